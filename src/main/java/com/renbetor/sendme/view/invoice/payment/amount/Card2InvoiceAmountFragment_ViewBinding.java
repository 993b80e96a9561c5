/*
 * Connects the fragment layout's next_button to onNextClicked through a debouncing click listener,
 * on top of the bindings the base class makes, and undoes both in unbind.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment_ViewBinding;

public class Card2InvoiceAmountFragment_ViewBinding extends BaseAmountFragment_ViewBinding {
  private Card2InvoiceAmountFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296795;

  @UiThread
  public Card2InvoiceAmountFragment_ViewBinding(final Card2InvoiceAmountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This binding's listener is cleared before super.unbind releases the base class's bindings.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    super.unbind();
  }
}
