/*
 * Supplies BaseViewHolder rows for a read-only list of payment parameters and their entered
 * values. setItems copies the parameter list and an alias-to-value map into the adapter's own
 * collections, then redraws the whole list. onBindViewHolder joins the two by looking up each
 * parameter's alias in that map. Every row uses one layout, which a subclass can replace through
 * inflateView.
 */
package com.renbetor.sendme.view.payment.custom.billpaymentparams;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPaymentParamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<PaymentParameterDTO> items = new ArrayList<>();
    /**
     * Values keyed by parameter alias; a parameter whose alias has no entry is bound with a null
     * value.
     */
    Map<String, String> paramsKeyValue = new HashMap<>();

    /**
     * Override hook for the row layout; the returned view must still contain param_name and
     * param_value, because BaseViewHolder binds both as required views.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_bill_payment_param, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflateView(inflater, parent);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having built a BaseViewHolder; a subclass that
        // creates another holder type would fail here.
        String alias = items.get(position).getAlias();
        ((BaseViewHolder) holder).setData(items.get(position).getTitle(), paramsKeyValue.get(alias), items.get(position).getFormat());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PaymentParameterDTO getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<PaymentParameterDTO> paymentParameters, Map<String, String> paramsPayment) {
        paramsKeyValue.clear();
        // Both collections are replaced rather than merged, and a null map or list makes these
        // calls throw a NullPointerException.
        paramsKeyValue.putAll(paramsPayment);
        clearItems();
        addItems(paymentParameters);
        // A full refresh is used because both the rows and their values may all have changed.
        notifyDataSetChanged();
    }

    private void clearItems() {
        this.items.clear();
    }

    private void addItems(@NonNull List<PaymentParameterDTO> items) {
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
    }
}
