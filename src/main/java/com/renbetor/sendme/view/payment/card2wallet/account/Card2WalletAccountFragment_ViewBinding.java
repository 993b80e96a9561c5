/*
 * Binds Card2WalletAccountFragment's toolbar title and Next button to its fields and sends Next
 * clicks to onNextClicked, on top of the base fragment bindings. The constructor finds the views
 * in the given root and fails if one is missing. unbind reverses this work and may only be called
 * once.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2WalletAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2WalletAccountFragment target;

  private View nextButtonView;

  @UiThread
  public Card2WalletAccountFragment_ViewBinding(final Card2WalletAccountFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The found view is kept in nextButtonView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops quick repeat clicks, so one tap does not run onNextClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2WalletAccountFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
