package com.renbetor.sendme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

public class DisplayUtils {

    /**
     * Converts dp to whole pixels for the context's display.
     */
    public static int dppx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Height of the part of the window not covered by system bars or the keyboard.
     */
    public static int getVisibleViewHeight(Activity activity) {
        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame.height();
    }

    /**
     * True when the device shows the navigation buttons on screen.
     */
    public static boolean hasDigitalNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
