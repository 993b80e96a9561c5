/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up three
 * required views, stores each in the fragment and in this object, and routes their clicks to the
 * fragment's handlers. unbind reverses all of it exactly once.
 */
package com.renbetor.sendme.view.payment.direction;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class PaymentDirectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PaymentDirectionFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still detach listeners after
     * clearing those fields.
     */
    private View toCardClickView;
    private View toCashClickView;
    private View toMobileClickView;

    @UiThread
    public PaymentDirectionFragment_ViewBinding(final PaymentDirectionFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, using the quoted text
        // to name the field and method in the message.
        view = Utils.findRequiredView(source, R.id.to_card_view, "field 'toCardView' and method 'onToCardClicked'");
        target.toCardView = view;
        toCardClickView = view;
        // The debouncing listener suppresses repeat taps arriving in quick succession, so a burst
        // of clicks does not invoke the handler and its analytics event each time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_cash_view, "field 'toCashView' and method 'onToCashClicked'");
        target.toCashView = view;
        toCashClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToCashClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_mobile_view, "field 'toMobileView' and method 'onToMobileClicked'");
        target.toMobileView = view;
        toMobileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToMobileClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentDirectionFragment target = this.target;
        // A second unbind fails here because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toCardView = null;
        target.toCashView = null;
        target.toMobileView = null;

        toCardClickView.setOnClickListener(null);
        toCardClickView = null;
        toCashClickView.setOnClickListener(null);
        toCashClickView = null;
        toMobileClickView.setOnClickListener(null);
        toMobileClickView = null;

        super.unbind();
    }
}
