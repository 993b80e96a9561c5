/*
 * Card-entry screen for users who are not signed in, built on the shared source-card fragment.
 * Each time its view is created, it first empties the source, destination and parameters of the
 * inherited payment request, then runs the base setup. When the public static flag clearFields is
 * true, the next onResume empties all four card fields and moves focus to the card number field.
 * skipCvcValidation then swallows the one CVC focus loss that this refocusing causes, so the empty
 * CVC field is not checked.
 */
package com.renbetor.sendme.view.payment.main.unauth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;

/**
 * Фрагмент  для неавторизованных пользователей
 */
public class PaymentMainUnauthFragment extends BaseSrcCardFragment {

    /**
     * Shared by every instance; onResume resets it to false, so the fields are cleared only once
     * for each time it is set.
     */
    public static boolean clearFields;

    private boolean skipCvcValidation = false;

    public static PaymentMainUnauthFragment newInstance() {

        return new PaymentMainUnauthFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Clearing happens before the base class sets up the view, so the setup starts from an
        // emptied request.
        clearPaymentParameters();

        super.onViewCreated(view, savedInstanceState);

        // The login button stays hidden but keeps its listener, which starts AuthActivity with
        // null as the second argument.
        view.findViewById(R.id.login_button).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.login_button).setOnClickListener(v -> {

            startActivity(AuthActivity.createIntent(getContext(), null));
        });
    }

    private void clearPaymentParameters() {

        startPaymentRtDTO.setSrc(null);
        startPaymentRtDTO.setDst(null);
        startPaymentRtDTO.clearParameters();
    }

    @Override
    public void onResume() {

        super.onResume();

        if (clearFields) {

            this.panEditTextFormatted.getText().clear();
            expiryEditTextFormatted.getText().clear();
            cvcEditTextFormatted.getText().clear();
            cardholderEditText.getText().clear();

            skipCvcValidation = true;

            // Focus is requested through post, so it runs after the current UI pass; the CVC field
            // then loses focus and hits the skip flag.
            this.panEditTextFormatted.post(this.panEditTextFormatted::requestFocus);

            clearFields = false;
        }
    }

    @Override
    protected void onCvcFocusChanged(boolean hasFocus) {

        // Only a focus loss is swallowed, and only once; a focus gain still reaches the base
        // handler even while the flag is set.
        if (!hasFocus && skipCvcValidation) {

            skipCvcValidation = false;

            return;
        }

        super.onCvcFocusChanged(hasFocus);
    }

    @Override
    protected boolean needShowKeyboard() {

        return true;
    }
}
