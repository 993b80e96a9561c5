/*
 * Connects the next button in Card2MobileNumberFragment's view to onNextClicked, on top of the
 * base fragment bindings, and disconnects it again in unbind.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2MobileNumberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2MobileNumberFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131296795;

  @UiThread
  public Card2MobileNumberFragment_ViewBinding(final Card2MobileNumberFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no next_button, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    view2131296795 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    super.unbind();
  }
}
