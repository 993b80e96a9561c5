/*
 * Butter Knife binder for CardsTabsFragment: it lets the base binder bind first, then looks up the
 * tab layout and view pager in the inflated view and assigns them to the fragment. unbind clears
 * both fields before handing off to the base unbind.
 */
package com.renbetor.sendme.view.cards.list;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CardsTabsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardsTabsFragment target;

  @UiThread
  public CardsTabsFragment_ViewBinding(CardsTabsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fr_tabs_cards__tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fr_tabs_cards__viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardsTabsFragment target = this.target;
    // Nulling the target makes a second unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
