/*
 * Binds the list fragment's progress bar and content layout by id when constructed, failing if
 * either view is missing. unbind clears both before the base binding clears its own.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2WalletListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2WalletListFragment target;

  @UiThread
  public Card2WalletListFragment_ViewBinding(Card2WalletListFragment target, View source) {
    super(target, source);

    this.target = target;

    // The progress bar is checked to be a ProgressBar, and the content layout is accepted as any
    // View.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
  }

  @Override
  public void unbind() {
    Card2WalletListFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.fragmentLayout = null;

    super.unbind();
  }
}
