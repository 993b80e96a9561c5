/*
 * Screen where the user enters an amount to confirm card registration. Each onResume binds the
 * presenter and subscribes to the unmasked amount text, keeping Next enabled only while that text
 * is non-empty; onPause undoes both. Next truncates the entered amount to a whole number and sends
 * it to confirmCardRegistration. A back press opens a dialog whose Continue clears the fragment
 * stack, and the presenter calls showWarning while attempts remain.
 */
package com.renbetor.sendme.view.cards.registration.confirmation;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.rx.RxEditTextFormatted;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import javax.inject.Inject;

import rx.Subscription;

public class CardConfirmationFragment extends BaseCardRegistrationFragment implements ICardConfirmationView {

    @Inject
    ICardConfirmationPresenter presenter;

    public static CardConfirmationFragment newInstance() {
        return new CardConfirmationFragment();
    }

    @BindView(R.id.fr_card_confirmation__button_information)
    Button informationButton;
    @BindView(R.id.fr_card_confirmation__txtedit_amount)
    EditTextFormatted amountEditText;
    @BindView(R.id.fr_card_confirmation__button_next)
    Button nextButton;

    /**
     * Exists only between onResume and onPause; a new subscription is created on every resume.
     */
    Subscription subscription;
    private boolean allowBackPressed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onResume first uses presenter, which stays null until
        // this runs.
        CardsFragment.getCardRegistrationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ORs in the underline flag so the button's existing paint flags are kept.
        informationButton.setPaintFlags(informationButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public void onResume() {
        super.onResume();
        allowBackPressed = false;
        setActionBarTitle(R.string.toolbar_title_card_registration_confirmation);
        // Paired with unbindView in onPause; binding again also restarts a card-details check that
        // the pause interrupted.
        presenter.bindView(this);
        // TextUtils.isEmpty is true for both null and "", so either value disables Next.
        subscription = RxEditTextFormatted.textWithoutMaskChanges(amountEditText)
                .map(text -> TextUtils.isEmpty(text))
                .subscribe(empty -> {
                    nextButton.setEnabled(!empty);
                });
    }

    @Override
    public void onPause() {
        // Unbinds before super.onPause, so presenter results stop reaching this view while it is
        // paused.
        presenter.unbindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onPause();
    }


    /**
     * Always returns false, so the back press itself is consumed; only the dialog's Continue
     * clears the stack, and Cancel just dismisses it.
     */
    @Override
    public boolean allowBackPressed() {
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.fr_card_confirmation__close_warning_message))
                .setLeftButtonCaption(getString(R.string.dialog_button_continue))
                .setLeftButtonAction((DismissInterface d) -> {
                    clearFragmentStack();
                    d._dismiss();
                })
                .setRightButtonCaption(getString(R.string.dialog_button_cancel))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
        return false;
    }


    @OnClick(R.id.fr_card_confirmation__button_information)
    public void onInformationClicked() {
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.fr_card_confirmation__wherefore_dialog_message))
                .setLeftButtonCaption(getString(R.string.fr_card_confirmation__wherefore_dialog_button))
                .setLeftButtonAction(DismissInterface::_dismiss)
                .show();
    }

    @OnClick(R.id.fr_card_confirmation__button_next)
    public void onNextClicked() {
        presenter.confirmCardRegistration(getAmount());
    }


    /**
     * Parses the unmasked text as a float and truncates toward zero, so "12.7" gives 12 and "abc"
     * gives 0.
     */
    public long getAmount() {
        float amount;
        try {
            amount = Float.parseFloat(amountEditText.getTextWithoutMask());
        } catch (NumberFormatException e) {
            return 0;
        }
        return (long) amount;
    }


    @Override
    public void showWarning(CardRegistrationStateDTO state) {
        // With zero attempts left nothing is shown; otherwise the input is cleared before the
        // toast appears.
        if (state.getAttemptsLeft() > 0) {
            amountEditText.setText("");
            // The format takes the count plus a plural word chosen by that count, e.g. 2 selects
            // the plural form for two.
            String msg = getString(
                    R.string.fr_card_confirmation__warning_attempts_toast_msg,
                    state.getAttemptsLeft(),
                    getContext().getResources().getQuantityString(R.plurals.warning_attempts, state.getAttemptsLeft())
            );
            new ToastBuilder(getActivity())
                    .setMessage(msg)
                    .setErrorStatus()
                    .show();
        }
    }

}
