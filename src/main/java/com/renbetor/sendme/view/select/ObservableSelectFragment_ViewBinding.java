/*
 * Binds the refresh layout needed by ObservableSelectFragment on top of the views bound by the
 * simple-select binding. On unbind it clears that field before the parent clears its own, and a
 * second unbind throws IllegalStateException.
 */
package com.renbetor.sendme.view.select;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class ObservableSelectFragment_ViewBinding extends SimpleSelectFragment_ViewBinding {
  private ObservableSelectFragment target;

  @UiThread
  public ObservableSelectFragment_ViewBinding(ObservableSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no refresh_layout id or that view is not a
    // SwipeRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ObservableSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.refreshLayout = null;

    super.unbind();
  }
}
