/*
 * Reads a color resource through the call each Android version offers: Context.getColor from M
 * (API 23) on, Resources.getColor before it.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;

/**
 * Calls that differ between Android versions.
 */
public class ApiDefiner {

    public static int getColor(Context context, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }
}
