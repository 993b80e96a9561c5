/*
 * Connects a Card2CardBillingAddressFragment to its layout with ButterKnife. The constructor finds
 * the description text view and wires the next button to onNextClicked, and unbind clears both.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2CardBillingAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2CardBillingAddressFragment target;

  /**
   * Kept so that unbind can remove the click listener from the next button.
   */
  private View view2131296795;

  @UiThread
  public Card2CardBillingAddressFragment_ViewBinding(final Card2CardBillingAddressFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.descrSettingsTextView = Utils.findRequiredViewAsType(source, R.id.fr_card2card__billing_address_settings_descr, "field 'descrSettingsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    view2131296795 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap should
    // not call onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2CardBillingAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.descrSettingsTextView = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    super.unbind();
  }
}
