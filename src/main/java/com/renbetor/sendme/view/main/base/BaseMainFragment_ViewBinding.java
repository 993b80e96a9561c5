package com.renbetor.sendme.view.main.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

/**
 * Attaches click handlers to the two payment buttons of a BaseMainFragment's view and removes them
 * on unbind; the base binding handles the parent class's views. The debouncing listener drops a
 * second tap that arrives before the first one is handled, so one double tap cannot start two
 * payment screens.
 */
public class BaseMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseMainFragment target;

  private View view2131296860;

  private View view2131296859;

  @UiThread
  public BaseMainFragment_ViewBinding(BaseMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.payment_international, "method 'onUAClicked'");
    view2131296860 = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUAClicked();
        }
      });
    view = Utils.findRequiredView(source, R.id.payment_domestic, "method 'onRUClicked'");
    view2131296859 = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRUClicked();
        }
      });
  }

  @Override
  public void unbind() {
    // A second unbind throws. target is cleared first so that any later call fails here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
