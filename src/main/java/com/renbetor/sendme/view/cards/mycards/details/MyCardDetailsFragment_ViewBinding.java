/*
 * Butter Knife binding for MyCardDetailsFragment. It finds the title, tab layout and pager views
 * by id and assigns them to the fragment's fields, failing if any is missing or has the wrong
 * type. unbind nulls those fields so the fragment stops referencing the destroyed views.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MyCardDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyCardDetailsFragment target;

  @UiThread
  public MyCardDetailsFragment_ViewBinding(MyCardDetailsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fr_mycard_details__tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fr_mycard_details__viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCardDetailsFragment target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
