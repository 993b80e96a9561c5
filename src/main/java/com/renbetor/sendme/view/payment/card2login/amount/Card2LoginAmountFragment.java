/*
 * Shows the amount step of a card-to-login payment, where the recipient is a login formatted with
 * MsisdnFormFragment.formatMsisdn. The injected Card2LoginAmountPresenter drives the screen
 * through the base fragment. This class adds a fixed title and formats the destination. For three
 * server error types it replaces the base error dialog with its own: two let the user share a
 * prepared message, and one acknowledges a blocked recipient.
 */
package com.renbetor.sendme.view.payment.card2login.amount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountPresenter;

import javax.inject.Inject;

import rx.functions.Action1;

public class Card2LoginAmountFragment extends BaseAmountFragment {

    /**
     * Takes no arguments, because the payment data reaches the presenter through injection rather
     * than through a Bundle.
     */
    public static Card2LoginAmountFragment newInstance() {
        return new Card2LoginAmountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, after super.onCreate and before the view is used, because
        // getPresenter returns the injected field and that field is null until this line has run.
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set after super.onViewCreated, so this text wins over anything the base setup puts into
        // titleTextView.
        titleTextView.setText("По номеру телефона");
    }

    @Override
    public void showErrorDialog(OpenApiException e, Action1 callback) {
        // Read from the destination shown on screen, so every message below and the shared text
        // quote the recipient exactly as displayed.
        String destinationPan = destinationTextView.getText().toString();
        switch (e.getErrorType()) {
            case LOGIN_NOT_FOUND:
                // Not cancelable, so the user must pick a button. Neither button calls callback,
                // so the caller is not told when this dialog closes.
                new InfoDialogBuilder(getFragmentManager())
                        .makeDialogNotCancalable()
                        .makeDialogWarning()
                        .setMessage(getString(R.string.card2login_error_LOGIN_NOT_FOUND, destinationPan))
                        .setRightButtonCaption("Пригласить")
                        .setRightButtonAction((DismissInterface d) -> {
                            // Logged before the dialog is dismissed and the chooser opens; only
                            // this branch records an analytics event.
                            Application.applicationComponent().analytics().logClickEvent("invite_user_from_card2Login");

                            d._dismiss();
                            // Builds a plain-text ACTION_SEND intent holding the message, with the
                            // recipient and app name filled in. It is wrapped in a chooser titled
                            // with the app name, so any installed sharing app can send it.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.card2login_LOGIN_NOT_FOUND_invite_message, destinationPan, getString(R.string.app_name)));
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                        })
                        .setLeftButtonCaption("Отмена")
                        .setLeftButtonAction((DismissInterface d) -> d._dismiss())
                        .show();
                break;
            case CARD_NOT_FOUND:
                // Same share flow as the login-not-found case, but with a different message
                // resource and no analytics event.
                new InfoDialogBuilder(getFragmentManager())
                        .makeDialogNotCancalable()
                        .makeDialogWarning()
                        .setMessage(getString(R.string.card2login_error_CARD_NOT_FOUND, destinationPan))
                        .setRightButtonCaption("Сообщить")
                        .setRightButtonAction((DismissInterface d) -> {
                            d._dismiss();
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.card2login_CARD_NOT_FOUND_invite_message, destinationPan, getString(R.string.app_name)));
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                        })
                        .setLeftButtonCaption("Отмена")
                        .setLeftButtonAction((DismissInterface d) -> d._dismiss())
                        .show();
                break;
            case PROFILE_BLOCKED:
                // Handled here only when the error JSON marks the destination side. A missing
                // "side" key yields "", which, like any other value, falls through to the base
                // dialog.
                if ("DST".equals(e.getErrorJSON().optString("side", ""))) {
                    // Uses the child fragment manager, unlike the two dialogs above. The OK action
                    // calls callback with null before dismissing, so this is the only branch here
                    // that hands control back to the caller.
                    new InfoDialogBuilder(getChildFragmentManager())
                            .setMessage(getString(R.string.card2login_error_PROFILE_BLOCKED, destinationPan))
                            .setButtonCaption(getString(android.R.string.ok))
                            .setButtonAction((DismissInterface d) -> {
                                if (callback != null) callback.call(null);
                                d._dismiss();
                            })
                            .makeDialogWarning()
                            .show();
                } else super.showErrorDialog(e, callback);
                break;
            default:
                super.showErrorDialog(e, callback);
        }
    }

    /**
     * Filled by getPaymentComponent().inject in onCreate; getPresenter returns this field.
     */
    @Inject
    protected Card2LoginAmountPresenter presenter;

    @NonNull
    @Override
    protected IPaymentAmountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDestination(String destination, int iconId) {
        // Formats the raw login with formatMsisdn before the base class handles it. The presenter
        // passes the login with icon id 0.
        super.setDestination(MsisdnFormFragment.formatMsisdn(getContext(), destination), iconId);
    }
}
