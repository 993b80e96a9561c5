/*
 * Fills one select row from an ICustomSelectItem, showing or hiding the icon, title, description,
 * value, arrow and underline on every call. Because each view's visibility is set on every call, a
 * recycled row carries nothing over from its previous item. The adapter calls setData on each bind
 * and routes clicks through setOnClickListener on the root view.
 */
package com.renbetor.sendme.view.select.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.select.model.ICustomSelectItem;
import com.renbetor.sendme.view.select.model.SelectItemWithArrow;

public class CustomRowViewHolder<T extends ICustomSelectItem> extends RecyclerView.ViewHolder{
    @BindView (R.id.icon) ImageView icon;
    @BindView (R.id.rootview) View rootview;
    @BindView (R.id.title) TextView title;
    @BindView (R.id.description) TextView description;
    @BindView (R.id.value) TextView value;
    @BindView(R.id.img_arrow) ImageView arrow;
    @BindView(R.id.underline) View underline;
    /**
     * Item from the latest setData call; the adapter's click handler reads it.
     */
    ICustomSelectItem item;

    public CustomRowViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields through CustomRowViewHolder_ViewBinding; a layout missing one
        // of the ids fails here.
        ButterKnife.bind(this, itemView);
    }



    public <T extends ICustomSelectItem> void setData (T iCard, boolean hideUnderline, Context context) {
        item = iCard;
        // Without an icon name or a context the icon is hidden. A resource id of zero or less
        // clears the image a reused row showed.
        if (TextUtils.isEmpty(item.getIconName()) || context == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            int id = item.getIconRes(context);
            if (id > 0) {
                icon.setImageResource(id);
            } else {
                icon.setImageDrawable(null);
            }
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }
        // A value wins over the arrow: the arrow appears only for a SelectItemWithArrow whose
        // value is empty.
        if (!TextUtils.isEmpty(item.getValue())) {
            value.setText(item.getValue());
            value.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.GONE);
        } else {
            value.setVisibility(View.GONE);
            arrow.setVisibility(item instanceof SelectItemWithArrow ? View.VISIBLE : View.GONE);
        }
        // An icon name also hides the arrow, even for a SelectItemWithArrow with no value, and
        // even when a null context left the icon itself hidden.
        if (!TextUtils.isEmpty(item.getIconName())) {
            arrow.setVisibility(View.GONE);
        }
        // The adapter passes true only for the last row, and only while showing its line is not
        // enabled.
        underline.setVisibility(hideUnderline ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener (View.OnClickListener clickListener){
        rootview.setOnClickListener(clickListener);
    }
}
