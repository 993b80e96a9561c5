/*
 * A selectable mobile provider that carries a menu alias and a provider code on top of the base
 * title and icon, resolves its icon through ResourceUtils, and can be written to and rebuilt from
 * a Parcel.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import com.renbetor.sendme.view.select.model.CustomSelectItem;
import com.renbetor.sendme.view.utils.ResourceUtils;

public class MobileProvider extends CustomSelectItem {

    public final String alias;
    public final String provider;

    public MobileProvider(String alias, String icon, String provider, String title) {
        super(title, icon);
        this.alias = alias;
        this.provider = provider;
    }

    @Override
    public int getIconRes(Context context) {
        // The drawable getter below goes through this id, so both depend on the icon name.
        return ResourceUtils.getMobileProviderIconId(context, getIconName(), true);
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, getIconRes(context));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, then alias and provider; the Parcel constructor must read
        // them back in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.alias);
        dest.writeString(this.provider);
    }

    protected MobileProvider(Parcel in) {
        super(in);
        this.alias = in.readString();
        this.provider = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds each item through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MobileProvider> CREATOR = new Parcelable.Creator<MobileProvider>() {
        @Override
        public MobileProvider createFromParcel(Parcel source) {
            return new MobileProvider(source);
        }

        @Override
        public MobileProvider[] newArray(int size) {
            return new MobileProvider[size];
        }
    };
}
