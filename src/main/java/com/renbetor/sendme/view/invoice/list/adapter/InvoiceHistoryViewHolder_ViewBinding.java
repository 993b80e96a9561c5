/*
 * Connects InvoiceHistoryViewHolder's fields to the views of its row and wires the options button
 * to openOptions, and unbind undoes all of it. The optional lookups leave a field null when the id
 * is absent. The options button is required, and findRequiredView throws if it is missing.
 */
package com.renbetor.sendme.view.invoice.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class InvoiceHistoryViewHolder_ViewBinding implements Unbinder {
  private InvoiceHistoryViewHolder target;

  private View optionsButtonView;

  @UiThread
  public InvoiceHistoryViewHolder_ViewBinding(final InvoiceHistoryViewHolder target, View source) {
    this.target = target;

    target.statusView = source.findViewById(R.id.status_view);
    target.senderImageView = Utils.findOptionalViewAsType(source, R.id.invoice_sender_image_view, "field 'senderImageView'", ImageView.class);
    target.senderTextView = Utils.findOptionalViewAsType(source, R.id.invoice_sender_text_view, "field 'senderTextView'", TextView.class);
    target.statusPayedTextView = Utils.findOptionalViewAsType(source, R.id.invoice_status_textview, "field 'statusPayedTextView'", TextView.class);
    target.amountTextView = Utils.findOptionalViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.options_button, "field 'optionButton' and method 'openOptions'");
    target.optionButton = Utils.castView(view, R.id.options_button, "field 'optionButton'", ImageView.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    optionsButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.senderImageView = null;
    target.senderTextView = null;
    target.statusPayedTextView = null;
    target.amountTextView = null;
    target.optionButton = null;

    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;
  }
}
