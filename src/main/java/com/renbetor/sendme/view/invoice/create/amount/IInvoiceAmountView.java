/*
 * View contract the invoice amount presenter drives: source and destination labels with icons, the
 * amount field's text, hint, error and currency, and a message after sending.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.view.base.IBaseView;

public interface IInvoiceAmountView extends IBaseView {
    void setSource(String text, @DrawableRes int iconId);

    void setDestination(String text, @DrawableRes int iconId);

    /**
     * The args fill the format placeholders of the string resource named by errorResId.
     */
    void showAmountError(@StringRes int errorResId, Object... args);

    void setAmount(int amountValues);

    void setCurrency(CurrencyType currencyType);

    void showDeleteMessage(String phoneNumberPayer);

    void setAmountHint(String minAmount);
}
