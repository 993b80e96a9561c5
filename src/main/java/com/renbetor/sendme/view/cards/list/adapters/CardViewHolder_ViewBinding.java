/*
 * Butter Knife binder for CardViewHolder. It assigns the root view and the default-card marker as
 * required views, and the text and image views as optional ones that become null when the layout
 * lacks them. unbind nulls every field once, and a second call fails.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  @UiThread
  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the item layout or the view has the wrong
    // type.
    target.rootView = Utils.findRequiredView(source, R.id.item_card__layout_root, "field 'rootView'");
    target.mainCard = Utils.findRequiredViewAsType(source, R.id.item_card__main_card, "field 'mainCard'", ImageView.class);
    // Optional lookups return null for an absent id, which matches the @Nullable fields in
    // CardViewHolder.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.item_card__text_title, "field 'titleTextView'", TextView.class);
    target.aliasTextView = Utils.findOptionalViewAsType(source, R.id.item_card__text_alias, "field 'aliasTextView'", TextView.class);
    target.expireDateTextView = Utils.findOptionalViewAsType(source, R.id.item_card__text_expiry, "field 'expireDateTextView'", TextView.class);
    target.brandImageView = Utils.findOptionalViewAsType(source, R.id.item_card__image_brand, "field 'brandImageView'", ImageView.class);
    target.bankImageView = Utils.findOptionalViewAsType(source, R.id.item_card__image_bank, "field 'bankImageView'", ImageView.class);
    target.statusTextView = Utils.findOptionalViewAsType(source, R.id.item_card__text_status, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the item's views.
    target.rootView = null;
    target.mainCard = null;
    target.titleTextView = null;
    target.aliasTextView = null;
    target.expireDateTextView = null;
    target.brandImageView = null;
    target.bankImageView = null;
    target.statusTextView = null;
  }
}
