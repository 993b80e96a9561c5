/*
 * Connects a BaseFragment's optional back_button to onBackButtonClicked. The binding is made in
 * the constructor and undone by unbind. After unbind has run once, it refuses a second call.
 */
package com.renbetor.sendme.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renbetor.kgz.p2p.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View view2131296320;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    // Layouts without a back_button leave the field null, matching the @Optional on the handler.
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      view2131296320 = view;
      // The debouncing listener drops rapid repeated clicks, so a double tap does not press back
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBackButtonClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first means a second unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaches the listener so the view no longer holds a reference back to the fragment.
    if (view2131296320 != null) {
      view2131296320.setOnClickListener(null);
      view2131296320 = null;
    }
  }
}
