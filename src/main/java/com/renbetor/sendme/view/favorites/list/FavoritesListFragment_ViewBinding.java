/*
 * Binds the list fragment's refresh layout and recycler view after the base class binds its own
 * views. unbind clears those two fields first and then lets the base class clear its part. A
 * second unbind throws because target is already null.
 */
package com.renbetor.sendme.view.favorites.list;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class FavoritesListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoritesListFragment target;

  @UiThread
  public FavoritesListFragment_ViewBinding(FavoritesListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the fragment's layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Runs last, so the base class's bindings are cleared after this class's fields.
    super.unbind();
  }
}
