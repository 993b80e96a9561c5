/*
 * Turns a delay string of seconds into localized plural text, using whole minutes when there is at
 * least one and seconds otherwise, with or without wait wording.
 */
package com.renbetor.openapi.exceptions;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.utils.ResourcesUtils;

public class ExceptionStringUtils {

    public static String modifyDelay(Context context, String delay, boolean isWaitTextRequired) {
        if (!TextUtils.isEmpty(delay)) {
            // Non-numeric text makes parseInt throw NumberFormatException, which is not caught
            // here.
            int time = Integer.parseInt(delay);
            // Integer division drops leftover seconds: "150" gives 2 minutes, while "59" gives 0
            // and falls to the seconds branch.
            int min = time / 60;
            if (min > 0) {
                String stringRawId;
                if (isWaitTextRequired) {
                    stringRawId = "wait_minutes_strings";
                } else {
                    stringRawId = "minutes_strings";
                }
                return String.format(ResourcesUtils.getQuantityString(context, stringRawId, min), min + "");
            } else {
                String stringRawId;
                if (isWaitTextRequired) {
                    stringRawId = "wait_seconds_strings";
                } else {
                    stringRawId = "seconds_strings";
                }
                return String.format(ResourcesUtils.getQuantityString(context, stringRawId, time), time + "");
            }
        }

        // Null or empty input is returned unchanged.
        return delay;
    }
}
