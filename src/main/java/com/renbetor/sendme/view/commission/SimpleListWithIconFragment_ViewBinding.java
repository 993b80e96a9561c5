/*
 * Wires the views of a SimpleListWithIconFragment layout into the fragment's fields, on top of the
 * base fragment binding. The constructor first lets the base class bind its own views, then looks
 * up each required view by id and assigns it. unbind reverses this, clearing these fields before
 * the base binding clears its own. A binding can be cleared once only.
 */
package com.renbetor.sendme.view.commission;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class SimpleListWithIconFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SimpleListWithIconFragment target;

  @UiThread
  public SimpleListWithIconFragment_ViewBinding(SimpleListWithIconFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tabbarTitle = Utils.findRequiredViewAsType(source, R.id.tabbar_title, "field 'tabbarTitle'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.header = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__header, "field 'header'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__footer, "field 'footer'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__ctypelist, "field 'listView'", RecyclerView.class);
    target.topListLine = Utils.findRequiredView(source, R.id.fr_commission_main__toplistline, "field 'topListLine'");
    target.btmListLine = Utils.findRequiredView(source, R.id.fr_commission_main_btmlistline, "field 'btmListLine'");
  }

  @Override
  public void unbind() {
    SimpleListWithIconFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabbarTitle = null;
    target.rootView = null;
    target.header = null;
    target.footer = null;
    target.listView = null;
    target.topListLine = null;
    target.btmListLine = null;

    // Runs last, so the base-class fields are released after this class's own.
    super.unbind();
  }
}
