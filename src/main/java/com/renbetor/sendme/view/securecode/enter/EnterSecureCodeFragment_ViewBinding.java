/*
 * Connects the entry fragment to its layout: finds the forgot-code view, stores it in the
 * fragment's field as a TextView and routes its clicks to clickOnForgetSecureCode, on top of the
 * base binding. unbind reverses this and may be called only once.
 */
package com.renbetor.sendme.view.securecode.enter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.securecode.BaseSecureCodeFragment_ViewBinding;

public class EnterSecureCodeFragment_ViewBinding extends BaseSecureCodeFragment_ViewBinding {
    /**
     * Held so unbind can clear the fragment's field; null after unbind.
     */
    private EnterSecureCodeFragment target;

    /**
     * Kept separately so unbind can detach the click listener.
     */
    private View forgotSecureCodeView;

    @UiThread
    public EnterSecureCodeFragment_ViewBinding(final EnterSecureCodeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fr_securecode__forgot_securecode, "field 'forgotSecureCodeTxt' and method 'clickOnForgetSecureCode'");
        target.forgotSecureCodeTxt = Utils.castView(view, R.id.fr_securecode__forgot_securecode, "field 'forgotSecureCodeTxt'", TextView.class);
        forgotSecureCodeView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a double tap does not open the auth screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnForgetSecureCode();
            }
        });
    }

    @Override
    public void unbind() {
        EnterSecureCodeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgotSecureCodeTxt = null;

        forgotSecureCodeView.setOnClickListener(null);
        forgotSecureCodeView = null;

        // This class's bindings are cleared before the base ones, the reverse of the order in the
        // constructor.
        super.unbind();
    }
}
