/*
 * Binds CustomRowViewHolder's seven view fields to views of a row by id and clears them again on
 * unbind. The constructor is marked to run on the UI thread. Each lookup is required, so any row
 * layout lacking one of these ids fails to bind.
 */
package com.renbetor.sendme.view.select.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class CustomRowViewHolder_ViewBinding implements Unbinder {
  private CustomRowViewHolder target;

  @UiThread
  public CustomRowViewHolder_ViewBinding(CustomRowViewHolder target, View source) {
    this.target = target;

    // Typed lookups also check the view's class, so an id found on a view of another type fails as
    // well.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rootview = Utils.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrow'", ImageView.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRowViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.rootview = null;
    target.title = null;
    target.description = null;
    target.value = null;
    target.arrow = null;
    target.underline = null;
  }
}
