/*
 * Base for fragments that live inside PaymentActivity. onAttach rejects any other host with an
 * IllegalStateException before the superclass sees the context, so the cast in getPaymentComponent
 * can rely on the activity type when it hands subclasses the activity's payment component.
 */
package com.renbetor.sendme.view.payment.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.sendme.dagger.component.IPaymentComponent;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.payment.PaymentActivity;

public abstract class BasePaymentChildFragment extends BaseCachedFragment implements IBaseView {

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof PaymentActivity)) {
            throw new IllegalStateException("PaymentFragment must be used only for PaymentActivity");
        }
        super.onAttach(context);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Returns no view at this level; concrete fragments such as BaseAmountFragment override
        // this to inflate their own layout.
        return null;
    }

    protected IPaymentComponent getPaymentComponent() {
        // Valid only while the fragment is attached, since getActivity supplies the host that
        // onAttach checked.
        PaymentActivity activity = (PaymentActivity) getActivity();
        return activity.getPaymentComponent();
    }
}
