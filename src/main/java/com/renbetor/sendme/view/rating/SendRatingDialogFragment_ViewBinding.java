/*
 * Butter Knife binding for SendRatingDialogFragment. The constructor finds the title and message
 * text views and the left and right buttons, and stores them in the fragment's fields. Each button
 * also gets a debouncing listener: the left one calls onLeftClicked and the right one
 * onRightClicked. unbind clears the target reference first, then the four fields and both
 * listeners; calling it again throws IllegalStateException.
 */
package com.renbetor.sendme.view.rating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class SendRatingDialogFragment_ViewBinding implements Unbinder {
  private SendRatingDialogFragment target;

  private View view7f0a00e2;

  private View view7f0a00e3;

  @UiThread
  public SendRatingDialogFragment_ViewBinding(final SendRatingDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    // The button view is looked up once and used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.button_left, "field 'buttonLeft' and method 'onLeftClicked'");
    target.buttonLeft = Utils.castView(view, R.id.button_left, "field 'buttonLeft'", Button.class);
    // Kept so unbind can remove this button's listener.
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onRightClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", Button.class);
    // Kept so unbind can remove this button's listener.
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRatingDialogFragment target = this.target;
    // The null check makes unbind work only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.buttonLeft = null;
    target.buttonRight = null;

    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
  }
}
