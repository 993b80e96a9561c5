/*
 * Looks up the form's views in the inflated layout and assigns them to the fragment's BindView
 * fields. It also wires the switch's checked-change events to onCheckedUseByDefault. The
 * constructor runs on the UI thread and fails if a required view is missing or of the wrong type.
 * unbind reverses this by clearing the fragment's view fields and the switch listener. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.renbetor.sendme.view.forms.billingaddress;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFieldView;

public class BillingAddressFormFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BillingAddressFormFragment target;

    /**
     * Keeps the switch apart from the fragment field, so unbind can still remove its listener
     * after that field is nulled.
     */
    private View useByDefaultSwitch;

    @UiThread
    public BillingAddressFormFragment_ViewBinding(final BillingAddressFormFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fr_form_billing_address_title, "field 'titleTextView'", TextView.class);
        target.streetEditText = Utils.findRequiredViewAsType(source, R.id.fr_form_billing_address__edtxt_street, "field 'streetEditText'", EditTextFieldView.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.fr_form_billing_address__edtxt_city, "field 'cityEditText'", EditTextFieldView.class);
        target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.fr_form_billing_address__edtxt_zipcode, "field 'zipCodeEditText'", EditTextFieldView.class);
        target.useByDefaultLayout = Utils.findRequiredView(source, R.id.fr_form_billing_address__use_by_default_layout, "field 'useByDefaultLayout'");
        // The switch is looked up once and serves both as a field and as a listener source, so the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.fr_form_billing_address__use_by_default_switch, "field 'useByDefaultSwitchView' and method 'onCheckedUseByDefault'");
        target.useByDefaultSwitchView = Utils.castView(view, R.id.fr_form_billing_address__use_by_default_switch, "field 'useByDefaultSwitchView'", SwitchCompat.class);
        useByDefaultSwitch = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        // p1 is the new checked state, forwarded unchanged.
                        target.onCheckedUseByDefault(p1);
                    }
                });
    }

    @Override
    public void unbind() {
        BillingAddressFormFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail fast.
        this.target = null;

        target.titleTextView = null;
        target.streetEditText = null;
        target.cityEditText = null;
        target.zipCodeEditText = null;
        target.useByDefaultLayout = null;
        target.useByDefaultSwitchView = null;

        ((CompoundButton) useByDefaultSwitch).setOnCheckedChangeListener(null);
        useByDefaultSwitch = null;

        // Base bindings are released after this class's own.
        super.unbind();
    }
}
