/*
 * Builds drawables and looks up drawable ids for the UI. Icons are found by name at run time, by
 * joining a fixed prefix with a server-supplied code, with optional default icons when no such
 * name exists.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;

public class ResourceUtils {

    public static Drawable getDrawableWithChangesBg(Context context, int drawableId, int colorId) {
        // Mutating first gives this drawable its own state, so the color filter does not tint
        // other users of the same resource. MULTIPLY darkens the drawable's pixels by the given
        // color.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        int colorFilter = ContextCompat.getColor(context, colorId);

        drawable.setColorFilter(colorFilter, PorterDuff.Mode.MULTIPLY);

        return drawable;
    }

    public static Drawable getDrawableWithChangesBg(Context context, int drawableId, String hexColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one without a leading #.
        int colorFilter = Color.parseColor(hexColor);

        drawable.setColorFilter(colorFilter, PorterDuff.Mode.MULTIPLY);

        return drawable;
    }

    public static int getIconIdForPayment(Context context, PaymentMenuItemDTO item) {
        int result = 0;
        if (item != null) {
            // getIdentifier returns 0 when no drawable has that name, so callers get 0 both for a
            // null item and for an unknown icon.
            result = context.getResources().getIdentifier("icon_payment_" + item.getIcon(), "drawable", context.getPackageName());
        }
        return result;
    }

    public static int getMobileProviderIconId(Context context, String code, boolean needDefault) {
        // The code X looks up icon_mobile_operator_X. The default icon is used only when the
        // lookup fails and needDefault is true, otherwise 0 is returned.
        int id = context.getResources().getIdentifier(getMobileProviderIconFirstPartName() + code, "drawable", context.getPackageName());
        if ((id == 0) && needDefault) {
            id = R.drawable.icon_mobile_operator_default;
        }
        return id;
    }

    public static int getWalletIconId(Context context, String code, boolean needDefault) {
        int id = context.getResources().getIdentifier(getWalletIconFirstPartName() + code, "drawable", context.getPackageName());
        if ((id == 0) && needDefault) {
            id = R.drawable.icon_wallet_default;
        }
        return id;
    }

    public static String getMobileProviderIconFirstPartName() {
        return "icon_mobile_operator_";
    }

    public static String getWalletIconFirstPartName() {
        return "icon_wallet_";
    }
}
