/*
 * Describes one selectable row: an icon given as resource id, drawable or name, plus title,
 * description and value texts that the row holder shows only when not empty.
 */
package com.renbetor.sendme.view.select.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

public interface ICustomSelectItem {
    @DrawableRes int getIconRes(Context context);
    @Nullable Drawable getIconDrawable(Context context);
    @Nullable String getIconName();
    String getTitle ();
    String getDescription ();
    String getValue ();
}
