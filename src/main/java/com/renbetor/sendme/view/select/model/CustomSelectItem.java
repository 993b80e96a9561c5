/*
 * Select-list item whose four strings (icon name, title, description, value) are returned by the
 * getters as stored and travel through a Parcel in a fixed order. The icon is resolved at call
 * time: getIconRes turns the name into a drawable id in the app's package, and getIconDrawable
 * loads that id, each giving 0 or null when nothing is found.
 */
package com.renbetor.sendme.view.select.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * Plain select item holding its texts and the name of its drawable. Subclasses override what they
 * compute from their own data.
 */
public class CustomSelectItem implements ICustomSelectItem, Parcelable {

    /**
     * The name of a drawable resource, not its id; it is resolved again on each getIconRes call.
     */
    protected String iconName;
    protected String title;
    protected String description;
    protected String value;

    public CustomSelectItem() {
    }

    /**
     * Leaves description and value null.
     */
    public CustomSelectItem(String title, String iconName) {
        this.title = title;
        this.iconName = iconName;
    }

    public CustomSelectItem(String iconName, String title, String description, String value) {
        this.iconName = iconName;
        this.title = title;
        this.description = description;
        this.value = value;
    }

    /**
     * The icon is the drawable named by iconName; 0 when there is none.
     */
    @Override
    public int getIconRes(Context context) {
        if (TextUtils.isEmpty(iconName)) {
            return 0;
        }
        // getIdentifier returns 0 when no drawable has this name, so an unknown name gives 0 just
        // as an empty one does.
        return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        int id = getIconRes(context);
        // Only a positive id is loaded; 0 from getIconRes gives null instead of a resource lookup.
        return id > 0 ? ContextCompat.getDrawable(context, id) : null;
    }

    @Override
    public String getIconName() {
        return iconName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(this.iconName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.value);
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; a null written comes back as
     * null.
     */
    protected CustomSelectItem(Parcel in) {
        this.iconName = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.value = in.readString();
    }

    /**
     * Rebuilds parcelled items, always as the base CustomSelectItem, never as a subclass.
     */
    public static final Parcelable.Creator<CustomSelectItem> CREATOR = new Parcelable.Creator<CustomSelectItem>() {
        @Override
        public CustomSelectItem createFromParcel(Parcel source) {
            return new CustomSelectItem(source);
        }

        @Override
        public CustomSelectItem[] newArray(int size) {
            return new CustomSelectItem[size];
        }
    };
}
