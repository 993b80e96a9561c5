/*
 * Connects a Card2CardCountriesFragment to its layout with ButterKnife by looking up the toolbar
 * title, back button, search field, search background and recycler view. Each of these is
 * required, so the lookup throws if one is missing. unbind clears all five references and then the
 * base bindings, and it throws IllegalStateException if called twice.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2CardCountriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, and it also serves as the marker that the bindings were cleared.
   */
  private Card2CardCountriesFragment target;

  @UiThread
  public Card2CardCountriesFragment_ViewBinding(Card2CardCountriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The back button id comes from com.renbetor.kgz.p2p.R, while the other ids come from
    // com.renbetor.sendme.R.
    target.backButton = Utils.findRequiredViewAsType(source, com.renbetor.kgz.p2p.R.id.back_button, "field 'backButton'", ImageButton.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'searchView'", SearchView.class);
    // Looked up as a plain View, so no type cast is checked for the search background.
    target.searchBg = Utils.findRequiredView(source, R.id.toolbar_search_bg, "field 'searchBg'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_payment_c2c_int_countries_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Card2CardCountriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toolbarTitle = null;
    target.backButton = null;
    target.searchView = null;
    target.searchBg = null;
    target.recyclerView = null;
    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
