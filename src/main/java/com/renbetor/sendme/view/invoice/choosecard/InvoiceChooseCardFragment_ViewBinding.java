/*
 * Connects the fragment's injected view fields and click handler to the inflated layout and
 * disconnects them again on unbind. The constructor looks up the required views and fills in the
 * target's fields. unbind clears those references and may only be called once.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class InvoiceChooseCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvoiceChooseCardFragment target;

  private View addButton;

  @UiThread
  public InvoiceChooseCardFragment_ViewBinding(final InvoiceChooseCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: it fails with an error naming the field if the layout has no
    // recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddClicked'");
    addButton = view;
    // A debouncing listener drops rapid repeat taps instead of calling onAddClicked once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceChooseCardFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addButton.setOnClickListener(null);
    addButton = null;

    super.unbind();
  }
}
