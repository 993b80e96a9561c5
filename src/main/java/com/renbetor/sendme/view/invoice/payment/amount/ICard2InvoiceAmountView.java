/*
 * Extends the payment amount view with two cardholder prompts, one for the source card and one for
 * the destination, each answering through an OnValueListener.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import android.support.annotation.NonNull;

import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

public interface ICard2InvoiceAmountView extends IPaymentAmountView {

    void showSourceCardholderDialog(final @NonNull OnValueListener listener);

    void showDestinationCardholderDialog(final @NonNull OnValueListener listener);
}
