/*
 * Binds a PaymentBillFragment to its layout. The bottom panel and container go into the fragment's
 * fields. The add-favorite, share and repeat buttons get debounced click listeners that call the
 * matching fragment methods, and each button is also kept here so unbind can remove its listener.
 * unbind clears fields and listeners, then hands over to the superclass, and may run once per
 * binding.
 */
package com.renbetor.sendme.view.payment.base.bill;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class PaymentBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentBillFragment target;

  private View addFavoriteClickView;

  private View shareClickView;

  private View repeatClickView;

  @UiThread
  public PaymentBillFragment_ViewBinding(final PaymentBillFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each of the three buttons; the per-button fields keep the references once it
    // moves on.
    View view;
    // The bottom panel must be a LinearLayout and the container a ViewGroup; a missing view or one
    // of another type fails with an error naming the field.
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.payment_bill_bottom_panel, "field 'bottomPanel'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.payment_bill_container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.payment_bill_button_add_favorite, "method 'onAddToFavoriteClicked'");
    addFavoriteClickView = view;
    // Each listener captures the final target, which is why unbind must detach the listener and
    // not only null the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_bill_button_share, "method 'onShareClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_bill_button_repeat, "method 'onRepeatClicked'");
    repeatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentBillFragment target = this.target;
    // A second unbind throws here, before the button fields, already null by then, would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomPanel = null;
    target.container = null;

    // Listeners are removed before the fields are nulled, since these fields are the only route to
    // the buttons in this class.
    addFavoriteClickView.setOnClickListener(null);
    addFavoriteClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    repeatClickView.setOnClickListener(null);
    repeatClickView = null;

    super.unbind();
  }
}
