package com.renbetor.sendme.view.invoice.list;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class InvoicesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvoicesFragment target;

  private View view2131296291;

  private View view2131296576;

  @UiThread
  public InvoicesFragment_ViewBinding(final InvoicesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.fr_invoices__mainlayout, "field 'mainLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.fr_invoices__emptylayout, "field 'emptyLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fr_invoices__refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_invoices__recycler_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onAddClicked'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", FloatingActionButton.class);
    view2131296291 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap opens PaymentActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_invoices__btn_emptylayout_todopayment, "method 'todoNewPayment'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todoNewPayment();
      }
    });
  }

  @Override
  public void unbind() {
    InvoicesFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mainLayout = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.addButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
