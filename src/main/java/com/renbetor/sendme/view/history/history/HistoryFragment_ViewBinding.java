package com.renbetor.sendme.view.history.history;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class HistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HistoryFragment target;

  private View view2131296557;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, naming the field in
    // the message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.fr_history__mainlayout, "field 'mainLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.fr_history__emptylayout, "field 'emptyLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fr_history__refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_history__recycler_list, "field 'recyclerView'", RecyclerView.class);
    view2131296557 = Utils.findRequiredView(source, R.id.fr_history__btn_emptylayout_todopayment, "method 'todoNewPayment'");
    // A debouncing listener suppresses rapid repeated clicks, so the main screen is not opened
    // twice.
    view2131296557.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todoNewPayment();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the button's reference to the fragment.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    // The superclass clears the base class bindings last.
    super.unbind();
  }
}
