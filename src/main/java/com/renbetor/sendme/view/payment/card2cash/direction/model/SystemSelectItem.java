/*
 * Adapts a PaymentSystem to a selection list item, taking the title, the icon name and the icon
 * resource straight from the enum constant.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.renbetor.sendme.view.select.model.CustomSelectItem;

public class SystemSelectItem extends CustomSelectItem {

    public final PaymentSystem system;

    public SystemSelectItem(PaymentSystem system) {
        this.system = system;
    }

    @Override
    public String getTitle() {
        return system.title;
    }

    @Override
    public String getIconName() {
        return system.title;
    }

    @Override
    public int getIconRes(Context context) {
        return system.iconRes;
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        // Loads the drawable for the constant's iconRes; getIconRes ignores the context, so only
        // this call actually uses it.
        return ContextCompat.getDrawable(context, getIconRes(context));
    }
}
