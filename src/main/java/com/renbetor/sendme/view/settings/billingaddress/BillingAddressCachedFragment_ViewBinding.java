/*
 * Connects the billing address fragment to its inflated view. The delete button is stored in the
 * fragment's field, and both it and the save button get debounced click listeners that call the
 * fragment's delete and add handlers. Both views are looked up as required, so the layout must
 * contain them.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class BillingAddressCachedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillingAddressCachedFragment target;

  /**
   * Held only so unbind can detach the delete button's listener; the next field does the same for
   * the save button.
   */
  private View view2131296397;

  private View view2131296654;

  @UiThread
  public BillingAddressCachedFragment_ViewBinding(final BillingAddressCachedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = view;
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__billing_address__button_save, "method 'onAddClicked'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillingAddressCachedFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException. Listeners are
    // removed before the base class releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;

    super.unbind();
  }
}
