/*
 * Connects NfcScanDialogFragment's nfcLayout field and close button to views in the given root,
 * and unbind clears both.
 */
package com.renbetor.sendme.view.cards.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class NfcScanDialogFragment_ViewBinding implements Unbinder {
  private NfcScanDialogFragment target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View view2131296362;

  @UiThread
  public NfcScanDialogFragment_ViewBinding(final NfcScanDialogFragment target, View source) {
    this.target = target;

    View view;
    target.nfcLayout = Utils.findRequiredView(source, R.id.nfc_layout, "field 'nfcLayout'");
    view = Utils.findRequiredView(source, com.renbetor.kgz.p2p.R.id.close_button, "method 'onCloseClicked'");
    view2131296362 = view;
    // The debouncing listener calls onCloseClicked on each click it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NfcScanDialogFragment target = this.target;
    // The target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nfcLayout = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
