/*
 * Child fragment that hosts a RecyclerView of editable payment parameters and passes its parent's
 * calls for parameters, values, validation, collected values and the status callback straight to
 * PaymentParamsAdapter. The adapter is created with the fragment and outlives view recreation.
 * onViewCreated attaches it and asks for focus on the first row, and onDestroyView clears its
 * callbacks.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseChildFragment;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.HashMap;
import java.util.List;

public class PaymentParamsListFragment extends BaseChildFragment implements IBaseView {

    @BindView(R.id.fr_payment_params__customfields)
    RecyclerView recyclerView;

    /**
     * One adapter per fragment instance; its items and stored values survive a view rebuild, but
     * the callback cleared in onDestroyView must be set again.
     */
    PaymentParamsAdapter adapter = new PaymentParamsAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_params_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before the adapter is attached, so the first bind of row 0 already sees
        // it.
        adapter.requestFocusOnFirst();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the status callback in the adapter and in every holder it still maps.
        adapter.onDestroyView();
    }

    public void setPaymentParameters(List<PaymentParameterDTO> paymentParameters) {
        adapter.setItems(paymentParameters);
    }

    /**
     * Call this after the rows are bound, because the adapter drops values for rows that have no
     * holder yet.
     */
    public void setPaymentParamValues(HashMap<String, String> paramsPayment) {
        adapter.setItemValue(paramsPayment);
    }

    public boolean validateFields() {
        return adapter.validateFields();
    }

    public boolean isFieldsValide() {
        return adapter.isFieldsValide();
    }

    public HashMap<String, Object> getParamsForPayment() {
        return adapter.getParamsForPayment();
    }

    /**
     * Must be called before rows are created for their holders to receive the callback.
     */
    public void setFieldChangeStatusCallback(FieldChangeValidStatusCallback callback) {
        adapter.setFieldChangeStatusCallback(callback);
    }
}
