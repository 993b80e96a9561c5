/*
 * Enum of select-list options whose only data is one display string per constant. getTitle returns
 * that string, and every other ICustomSelectItem accessor returns null, or -1 for the icon
 * resource, so an option carries no description, value or icon.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renbetor.sendme.view.select.model.ICustomSelectItem;

public enum PassportFromEnum implements ICustomSelectItem {
    FROM_1("МВД РК"), FROM_2("МЮ РК");

    public final String value;

    PassportFromEnum(String value) {
        this.value = value;
    }

    @Override
    public String getTitle() {
        return value;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIconName() {
        return null;
    }

    @Override
    public int getIconRes(Context context) {
        return -1;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        return null;
    }
}
