/*
 * Looks up each of BaseViewHolder's views by id in the row view and stores it in the matching
 * field; unbind later clears them all.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class BaseViewHolder_ViewBinding implements Unbinder {
  private BaseViewHolder target;

  @UiThread
  public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
    this.target = target;

    // statusView is a plain View, so no cast is needed; an id the layout lacks leaves the field
    // null.
    target.statusView = source.findViewById(R.id.status_view);
    // Optional lookup: returns null when the id is absent, and casts to ImageView otherwise; the
    // quoted field name is used only in the error for a view of the wrong type.
    target.senderImageView = Utils.findOptionalViewAsType(source, R.id.sender_image_view, "field 'senderImageView'", ImageView.class);
    target.senderImageBankIconView = Utils.findOptionalViewAsType(source, R.id.sender_image_bankicon_view, "field 'senderImageBankIconView'", ImageView.class);
    target.senderTextView = Utils.findOptionalViewAsType(source, R.id.sender_text_view, "field 'senderTextView'", TextView.class);
    target.recipientImageView = Utils.findOptionalViewAsType(source, R.id.recipient_image_view, "field 'recipientImageView'", ImageView.class);
    target.recipientImageBankIconView = Utils.findOptionalViewAsType(source, R.id.recipient_image_bankicon_view, "field 'recipientImageBankIconView'", ImageView.class);
    target.recipientTextView = Utils.findOptionalViewAsType(source, R.id.recipient_text_view, "field 'recipientTextView'", TextView.class);
    target.amountTextView = Utils.findOptionalViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
    target.dateTextView = Utils.findOptionalViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.optionsButton = Utils.findOptionalViewAsType(source, R.id.options_button, "field 'optionsButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the holder keeps no references to the row's
    // views.
    target.statusView = null;
    target.senderImageView = null;
    target.senderImageBankIconView = null;
    target.senderTextView = null;
    target.recipientImageView = null;
    target.recipientImageBankIconView = null;
    target.recipientTextView = null;
    target.amountTextView = null;
    target.dateTextView = null;
    target.optionsButton = null;
  }
}
