/*
 * Wires PaymentCountryViewHolder's fields to views found by id in the row layout, and clears them
 * again on unbind.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class PaymentCountryViewHolder_ViewBinding implements Unbinder {
  private PaymentCountryViewHolder target;

  @UiThread
  public PaymentCountryViewHolder_ViewBinding(PaymentCountryViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing, or the view is not of the requested class,
    // ButterKnife throws and names the field in its message.
    target.rootview = Utils.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconVisa = Utils.findRequiredViewAsType(source, R.id.icon_visa, "field 'iconVisa'", ImageView.class);
    target.iconMastercard = Utils.findRequiredViewAsType(source, R.id.icon_mastercard, "field 'iconMastercard'", ImageView.class);
    target.iconMaestro = Utils.findRequiredViewAsType(source, R.id.icon_maestro, "field 'iconMaestro'", ImageView.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws instead of running again.
    PaymentCountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootview = null;
    target.title = null;
    target.iconVisa = null;
    target.iconMastercard = null;
    target.iconMaestro = null;
    target.underline = null;
  }
}
