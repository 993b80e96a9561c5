/*
 * Extends the amount view with a title setter and a lookup from a wallet icon name, possibly null,
 * to a drawable id.
 */
package com.renbetor.sendme.view.payment.card2wallet.amount;

import android.support.annotation.DrawableRes;

import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

public interface ICard2WalletAmountView extends IPaymentAmountView {
    void setTitle(String title);

    @DrawableRes
    int getWalletIconId(String iconName);
}
