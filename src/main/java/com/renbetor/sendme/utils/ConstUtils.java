package com.renbetor.sendme.utils;

import android.content.Context;

import com.renbetor.sendme.R;

/**
 * Util methods for working with constants.
 */

public class ConstUtils {

    /**
     * Returns card name max length
     * @param context
     * @return maximum allowed length of card name
     */
    public static int getCardNameMaxLength(Context context){
        // Read from integer resources, so the value can differ per resource configuration.
        return context.getResources().getInteger(R.integer.cardname__max_length);
    }


    /**
     * Returns card name min length
     * @param context
     * @return minimum allowed length of of card name
     */
    public static int getCardNameMinLength(Context context){
        return context.getResources().getInteger(R.integer.cardname__min_length);
    }

}
