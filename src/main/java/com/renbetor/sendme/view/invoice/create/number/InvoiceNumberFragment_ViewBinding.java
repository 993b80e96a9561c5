/*
 * Binds the fragment's views by id, routes next-button clicks to clickOnNext, and clears those
 * references on unbind.
 */
package com.renbetor.sendme.view.invoice.create.number;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class InvoiceNumberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvoiceNumberFragment target;

  private View nextButtonView;

  @UiThread
  public InvoiceNumberFragment_ViewBinding(final InvoiceNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, using the quoted field
    // description in the message.
    target.lastInvoices = Utils.findRequiredView(source, R.id.layout_list_last_invoices, "field 'lastInvoices'");
    view = Utils.findRequiredView(source, R.id.fr_invoice_number__next_button, "field 'nextButton' and method 'clickOnNext'");
    target.nextButton = Utils.castView(view, R.id.fr_invoice_number__next_button, "field 'nextButton'", Button.class);
    // Kept so unbind can detach the click listener.
    nextButtonView = view;
    // The debouncing listener drops clicks that arrive too quickly after a handled one, limiting
    // repeated calls to clickOnNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOnNext();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceNumberFragment target = this.target;
    // Unbinding twice throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastInvoices = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
