/*
 * Binds the fragment's RecyclerView on top of the fields bound by BaseFragment_ViewBinding and
 * clears it in unbind, which may run only once per binding.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class PaymentParamsListFragment_ViewBinding extends BaseFragment_ViewBinding {

    private PaymentParamsListFragment target;

    @UiThread
    public PaymentParamsListFragment_ViewBinding(PaymentParamsListFragment target, View source) {
        // The base fields are bound first, then this fragment's own view.
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_payment_params__customfields, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaymentParamsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;

        // This fragment's field is cleared before the base unbind, the reverse of the binding
        // order.
        super.unbind();
    }
}
