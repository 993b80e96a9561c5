/*
 * Connects CommissionMainFragment's view fields to views inside an inflated layout and clears them
 * again. The constructor lets BaseFragment_ViewBinding bind the base-class fields first, then
 * looks up each id under source; a missing id makes the lookup fail with the field name in its
 * message. unbind works once: it drops the target reference, nulls every field the constructor set
 * and then lets the base class clear its own.
 */
package com.renbetor.sendme.view.commission;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CommissionMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommissionMainFragment target;

  @UiThread
  public CommissionMainFragment_ViewBinding(CommissionMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    // backButton's id comes from the other R class, the same one the fragment's annotation uses
    // for this field.
    target.backButton = Utils.findRequiredViewAsType(source, com.renbetor.kgz.p2p.R.id.back_button, "field 'backButton'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__header, "field 'header'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__ctypelist, "field 'listView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fr_commission_main__footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.backButton = null;
    target.progressBar = null;
    target.header = null;
    target.listView = null;
    target.footer = null;

    super.unbind();
  }
}
