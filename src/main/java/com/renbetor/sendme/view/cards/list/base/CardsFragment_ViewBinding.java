/*
 * Looks up the fragment's views in the inflated layout and assigns them to its fields, and routes
 * add-button clicks to onAddClicked through a debouncing listener. The constructor does all the
 * binding. unbind clears the fragment's fields and the click listener, then the base bindings. A
 * second unbind throws instead of silently passing.
 */
package com.renbetor.sendme.view.cards.list.base;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardsFragment target;

  private View addButtonView;

  @UiThread
  public CardsFragment_ViewBinding(final CardsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fr_cards__refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_cards__recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.fr_cards__emptylayout, "field 'emptyLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // addButtonView, so unbind can detach the listener after target.addButton is nulled.
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onAddClicked'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", FloatingActionButton.class);
    addButtonView = view;
    // The debouncing listener ignores a click that comes before it has reset from the previous
    // one, so a quick double tap opens a single registration screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a repeated call fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.addButton = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;

    super.unbind();
  }
}
