/*
 * Sets the title TextView and EditTextFieldView of a PaymentParamViewHolder from its item view by
 * id, and clears them in unbind. Each binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFieldView;

public class PaymentParamViewHolder_ViewBinding implements Unbinder {

    private PaymentParamViewHolder target;

    @UiThread
    public PaymentParamViewHolder_ViewBinding(PaymentParamViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.fr_customedittext_title, "field 'title'", TextView.class);
        // The holder's constructor uses editText right after binding, so a missing or mistyped
        // view fails here, during holder creation.
        target.editText = Utils.findRequiredViewAsType(source, R.id.fr_customedittext_edtxt, "field 'editText'", EditTextFieldView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentParamViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes a repeated unbind detectable.
        this.target = null;

        target.title = null;
        target.editText = null;
    }
}
