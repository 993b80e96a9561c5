/*
 * Binds InfoDialogFragment's view fields to views found in the inflated layout and routes
 * close-button clicks to onCloseClicked; unbind undoes both. Each lookup throws if its view is
 * missing or of another type, so the layout must contain all four ids.
 */
package com.renbetor.sendme.view.customview.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class InfoDialogFragment_ViewBinding implements Unbinder {
  private InfoDialogFragment target;

  /**
   * Keeps the close button so unbind can remove the click listener from it.
   */
  private View view2131296362;

  @UiThread
  public InfoDialogFragment_ViewBinding(final InfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.infoAlert = Utils.findRequiredViewAsType(source, R.id.infoalert, "field 'infoAlert'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, com.renbetor.kgz.p2p.R.id.close_button, "field 'button' and method 'onCloseClicked'");
    target.button = Utils.castView(view, com.renbetor.kgz.p2p.R.id.close_button, "field 'button'", Button.class);
    view2131296362 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onCloseClicked once.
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
    InfoDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAlert = null;
    target.title = null;
    target.message = null;
    target.button = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
