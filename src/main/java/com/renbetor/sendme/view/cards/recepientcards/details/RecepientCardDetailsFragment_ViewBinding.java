/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again on unbind. The base binding runs first when binding and last when unbinding, so base
 * fields stay set while this class's fields are cleared.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class RecepientCardDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecepientCardDetailsFragment target;

  @UiThread
  public RecepientCardDetailsFragment_ViewBinding(RecepientCardDetailsFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fr_mycard_details__tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fr_mycard_details__viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecepientCardDetailsFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
