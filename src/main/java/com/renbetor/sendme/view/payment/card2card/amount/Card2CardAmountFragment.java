/*
 * Amount-entry screen for a card-to-card transfer, built on BaseAmountFragment. It gets its
 * presenter by injection in onCreate and hands it to the base class through getPresenter. Once the
 * view exists it sets the title and makes the offer text open the offer URL. It also builds the
 * two dialogs the presenter asks for to collect the source or destination cardholder name. Each
 * dialog passes the name back through the listener only after the name passes validation.
 */
package com.renbetor.sendme.view.payment.card2card.amount;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.customview.SimpleTextWatcher;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

import javax.inject.Inject;

public class Card2CardAmountFragment extends BaseAmountFragment implements ICard2CardAmountView {


    /**
     * Set by injection in onCreate; it stays null until then, so getPresenter returns null if
     * called earlier.
     */
    @Inject
    protected Card2CardAmountPresenter presenter;

    public static Card2CardAmountFragment newInstance() {
        return new Card2CardAmountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter is in place before onViewCreated runs.
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText("С карты на карту");

        // From API 24 the one-argument Html.fromHtml is deprecated, so the legacy mode flag gives
        // the same rendering on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert), Html.FROM_HTML_MODE_LEGACY));
        } else {
            offerTextView.setText(Html.fromHtml(getString(R.string.card2card__offert)));
        }

        offerTextView.setOnClickListener(v -> {

            try {
                Uri uri = Uri.parse(getString(R.string.url_offer));
                // The analytics event is logged before startActivity, so a click is counted even
                // when no app can open the link.
                Application.applicationComponent().analytics().logClickEvent("offer_link_from_" + presenter.getPaymentId());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (
                    ActivityNotFoundException e) {
                // ActivityNotFoundException means no installed app handles ACTION_VIEW for the
                // offer URI; the click then only logs the trace.
                e.printStackTrace();
            }

        });
    }

    @NonNull
    @Override
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSourceCardholderDialog(@NonNull IPaymentAmountView.OnValueListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_enter_src_cardholder, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();

        final TextInputLayout cardholderInputLayout = (TextInputLayout) view.findViewById(R.id.cardholder_input_layout);
        final EditText cardholderEditText = (EditText) view.findViewById(R.id.cardholder_edit_text);
        final Button nextButton = (Button) view.findViewById(R.id.next_button);
        final Button cancelButton = (Button) view.findViewById(R.id.cancel_button);

        // AllCaps upper-cases the input as it is typed, and the length filter caps the whole name
        // at the cardholder__max_length resource value.
        cardholderEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length))});
        cardholderEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardholderInputLayout.setErrorEnabled(false);
            }
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        nextButton.setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty.
            CharSequence cardholderCs = cardholderEditText.getText().toString().trim();

            if (cardholderCs.length() == 0) {
                cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
                return;
            }

            String cardholder = StringUtils.replaceExtraSpaces(cardholderCs.toString());
            // The name must split into exactly two words on single spaces.
            String[] parts = cardholder.split(" ");

            // For example, "AB CDEF" gives word lengths 2 and 4 and is accepted. "A CDEF" fails on
            // the first word's length. A single word or three words take the else branch.
            if (parts.length == 2) {
                if ((parts[0].length() < 2 || parts[0].length() > 20) || (parts[1].length() < 2 || parts[1].length() > 20)) {
                    cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_wrong_length));
                } else {
                    listener.onValueEntered(cardholder);
                    dialog.dismiss();
                }
            } else {
                // Wrong word counts reuse the empty-name message rather than a separate one.
                cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
            }
        });
        // Requests the keyboard for the field once the dialog is on screen.
        dialog.setOnShowListener(dialogInterface -> showKeyboard(cardholderEditText));
        dialog.show();
    }

    @Override
    public void showDestinationCardholderDialog(@NonNull IPaymentAmountView.OnValueListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_enter_dst_cardholder, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();

        final TextInputLayout cardholderInputLayout = (TextInputLayout) view.findViewById(R.id.cardholder_input_layout);
        final EditText cardholderEditText = (EditText) view.findViewById(R.id.cardholder_edit_text);
        final Button nextButton = (Button) view.findViewById(R.id.next_button);
        final Button cancelButton = (Button) view.findViewById(R.id.cancel_button);

        cardholderEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length))});
        cardholderEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardholderInputLayout.setErrorEnabled(false);
            }
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        nextButton.setOnClickListener(v -> {
            CharSequence cardholderCs = cardholderEditText.getText().toString().trim();

            if (cardholderCs.length() == 0) {
                cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
                return;
            }

            String cardholder = StringUtils.replaceExtraSpaces(cardholderCs.toString());
            String[] parts = cardholder.split(" ");

            // Each of the two words must be 2 to 20 characters, the same limits as the source
            // dialog.
            if (parts.length == 2) {
                if ((parts[0].length() < 2 || parts[0].length() > 20) || (parts[1].length() < 2 || parts[1].length() > 20)) {
                    cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_wrong_length));
                } else {
                    listener.onValueEntered(cardholder);
                    dialog.dismiss();
                }
            } else {
                cardholderInputLayout.setError(getString(R.string.fr_payment_error_cardholder_empty));
            }
        });
        dialog.setOnShowListener(dialogInterface -> showKeyboard(cardholderEditText));
        dialog.show();
    }
}
