/*
 * Declares what a payment amount screen shows: the source and destination with icons, amounts,
 * currency, commission and its terms, a commission progress state, errors and an offer. It also
 * declares a CVC prompt whose entered text is returned through the nested OnValueListener
 * callback.
 */
package com.renbetor.sendme.view.payment.base.amount;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.view.base.IBaseView;

public interface IPaymentAmountView extends IBaseView {
    void setSource(String source, @DrawableRes int drawableRes);

    void setDestination(String destination, @DrawableRes int drawableRes);

    void setAmount(int amount);

    void setTotalAmount(int totalAmount);

    void setCurrency(CurrencyType currency);

    void setCommission(int commission);

    /**
     * The commission is described as a percent together with a fixed part and a minimum.
     */
    void setCommissionInfo(double commissionPercent, int commissionFixedValue, int commissionMinValue);

    void showCommissionProgress();

    void hideCommissionProgress();

    void showCvcDialog(@NonNull final OnValueListener valueListener);

    /**
     * Takes both a string resource and a plain message, so an error can be given in either form.
     */
    void showAmountError(@StringRes int errorRes, String errorMessage);

    void showOffer(int amount, int commission, CurrencyType currency);

    interface OnValueListener {
        /**
         * Receives the text the user entered in the dialog opened by showCvcDialog.
         */
        void onValueEntered(String value);
    }
}
