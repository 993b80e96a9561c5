/*
 * Binds AuthMainFragment's views after the base binding has run. The more button is stored in
 * moreFavourites and its clicks go to onMoreFavoritesClicked, and the list and empty-text views
 * are looked up with a type check. unbind clears every field it set, then the click listener, and
 * then hands over to the base unbind.
 */
package com.renbetor.sendme.view.main.auth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.main.base.BaseMainFragment_ViewBinding;

public class AuthMainFragment_ViewBinding extends BaseMainFragment_ViewBinding {
  private AuthMainFragment target;

  private View view2131296790;

  @UiThread
  public AuthMainFragment_ViewBinding(final AuthMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.more_favourites, "field 'moreFavourites' and method 'onMoreFavoritesClicked'");
    target.moreFavourites = view;
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreFavoritesClicked();
      }
    });
    // findRequiredViewAsType also throws if the view found is not of the given class.
    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favourites_recycler_view, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.favoritesEmptyTextView = Utils.findRequiredViewAsType(source, R.id.favorites_empty_text_view, "field 'favoritesEmptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled to mark the binding as
    // released.
    AuthMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreFavourites = null;
    target.favoritesRecyclerView = null;
    target.favoritesEmptyTextView = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;

    super.unbind();
  }
}
