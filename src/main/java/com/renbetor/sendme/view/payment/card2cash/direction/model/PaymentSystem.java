/*
 * Lists the cash payout systems, each with a display title, an icon resource, a provider type and
 * a payment id, and maps a payment id back to its system.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import android.support.annotation.DrawableRes;

import com.renbetor.sendme.R;

public enum PaymentSystem {

    KAZPOST("КазПочта", R.drawable.logo_kazpost_icon,"kazpost","Card2Cash_KazPost"),
    WESTERN_UNION("Western Union", R.drawable.logo_wu,"",""),
    MONEYGRAM("MoneyGram", R.drawable.logo_moneygram,"","");

    public final String title;
    public final int iconRes;

    public final String type;
    public final String paymentId;

    PaymentSystem(String title, @DrawableRes int iconRes, String type, String paymentId) {
        this.title = title;
        this.iconRes = iconRes;
        this.type = type;
        this.paymentId = paymentId;
    }

    /**
     * Returns the first constant in declaration order whose paymentId equals the argument, or null
     * if none does; two constants share an empty id, so "" gives WESTERN_UNION.
     */
    public static PaymentSystem getPaymentSystemByPaymentId(String paymentId) {
        for (PaymentSystem val : PaymentSystem.values()) {
            if (val.paymentId.equals(paymentId))
                return val;
        }
        return null;
    }

}
