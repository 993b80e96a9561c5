/*
 * Sets and clears the two TextView fields of a BaseViewHolder. The constructor finds both views in
 * the source view by id and stores them on the target; unbind nulls them again. Each binding can
 * be unbound once, and a second call throws IllegalStateException.
 */
package com.renbetor.sendme.view.payment.custom.billpaymentparams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class BaseViewHolder_ViewBinding implements Unbinder {

    private BaseViewHolder target;

    @UiThread
    public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is not a TextView, and the quoted
        // field name appears in that error.
        target.paramName = Utils.findRequiredViewAsType(source, R.id.param_name, "field 'paramName'", TextView.class);
        target.paramValue = Utils.findRequiredViewAsType(source, R.id.param_value, "field 'paramValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before its fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.paramName = null;
        target.paramValue = null;
    }
}
