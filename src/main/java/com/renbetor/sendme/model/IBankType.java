/*
 * Bank branding: drawable ids for the card icon and the logo, plus a color value.
 */
package com.renbetor.sendme.model;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public interface IBankType {

    @DrawableRes
    int getCardIcon();
    @DrawableRes
    public int getLogo();

    @ColorInt
    int getColor();
}
