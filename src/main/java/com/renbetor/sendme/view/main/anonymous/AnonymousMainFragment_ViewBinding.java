/*
 * Wires the login button of a bound AnonymousMainFragment to its onLoginClicked method, on top of
 * what the base binding sets up, and removes that listener again on unbind.
 */
package com.renbetor.sendme.view.main.anonymous;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.main.base.BaseMainFragment_ViewBinding;

public class AnonymousMainFragment_ViewBinding extends BaseMainFragment_ViewBinding {
  private AnonymousMainFragment target;

  private View view2131296767;

  @UiThread
  public AnonymousMainFragment_ViewBinding(final AnonymousMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no login_button; the description string names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginClicked'");
    view2131296767 = view;
    // DebouncingOnClickListener forwards clicks to doClick and suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    super.unbind();
  }
}
