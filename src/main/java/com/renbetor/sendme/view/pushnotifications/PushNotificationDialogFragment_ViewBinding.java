/*
 * Butter Knife binding for PushNotificationDialogFragment. The constructor looks up the title and
 * message text views in the source view and wires the close button to onCloseClicked through a
 * debouncing listener. unbind undoes this once, clearing the fragment's fields and the listener; a
 * second call throws.
 */
package com.renbetor.sendme.view.pushnotifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class PushNotificationDialogFragment_ViewBinding implements Unbinder {
  private PushNotificationDialogFragment target;

  private View view7f0a009b;

  @UiThread
  public PushNotificationDialogFragment_ViewBinding(final PushNotificationDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    // The close button's id is taken from a different R class than the two text views.
    view = Utils.findRequiredView(source, com.renbetor.kgz.p2p.R.id.close_button, "method 'onCloseClicked'");
    // The button is kept so unbind can remove its click listener.
    view7f0a009b = view;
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
    PushNotificationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.title = null;
    target.message = null;

    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
  }
}
