/*
 * Binds QuestionDialogFragment's view fields to views in the inflated layout and wires button1
 * clicks to onLeftClicked and button2 clicks to onRightClicked. unbind clears the fields and
 * detaches both click listeners. Each lookup throws if its id is missing or the view is of another
 * type, so the layout must contain all five ids.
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

public class QuestionDialogFragment_ViewBinding implements Unbinder {
  private QuestionDialogFragment target;

  /**
   * Together with the next field, holds button1 and button2 so unbind can remove the click
   * listeners attached to them.
   */
  private View view2131296333;

  private View view2131296334;

  @UiThread
  public QuestionDialogFragment_ViewBinding(final QuestionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.infoAlert = Utils.findRequiredViewAsType(source, R.id.infoalert, "field 'infoAlert'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onLeftClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    view2131296333 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onRightClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view2131296334 = view;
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
    QuestionDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAlert = null;
    target.title = null;
    target.message = null;
    target.button1 = null;
    target.button2 = null;

    // Detaching the listeners stops the buttons from calling into the fragment after its fields
    // have been cleared.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
