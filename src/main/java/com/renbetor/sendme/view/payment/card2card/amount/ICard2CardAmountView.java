/*
 * View contract for the card-to-card amount screen, adding dialogs that ask for the source or
 * destination cardholder name and return it through a listener.
 */
package com.renbetor.sendme.view.payment.card2card.amount;

import android.support.annotation.NonNull;

import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

public interface ICard2CardAmountView extends IPaymentAmountView {
    void showSourceCardholderDialog(@NonNull IPaymentAmountView.OnValueListener listener);
    void showDestinationCardholderDialog(@NonNull IPaymentAmountView.OnValueListener listener);
}
