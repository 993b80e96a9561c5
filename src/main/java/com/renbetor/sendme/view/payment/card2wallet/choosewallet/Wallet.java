/*
 * Wallet is a selectable list entry that carries a wallet alias and provider along with the
 * display name and icon name it passes to CustomSelectItem. Its icon resource id comes from
 * ResourceUtils.getWalletIconId with the stored icon name, and getIconDrawable loads the drawable
 * for that id.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.renbetor.sendme.view.select.model.CustomSelectItem;
import com.renbetor.sendme.view.utils.ResourceUtils;

public class Wallet extends CustomSelectItem {

    public final String alias;

    public final String provider;

    public Wallet(String alias, String iconName, String provider, String name) {
        super(name, iconName);
        this.alias = alias;
        this.provider = provider;
    }

    @Override
    public int getIconRes(Context context) {
        return ResourceUtils.getWalletIconId(context, getIconName(), true);
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        // The drawable is resolved through getIconRes, so a subclass that overrides getIconRes
        // also changes the drawable.
        return ContextCompat.getDrawable(context, getIconRes(context));
    }
}
