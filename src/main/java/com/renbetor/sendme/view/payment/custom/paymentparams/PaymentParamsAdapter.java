/*
 * Adapter for the editable payment parameter list shown by PaymentParamsListFragment. Each bind
 * records the holder under its position and the parameter alias against that position, so later
 * calls can reach live holders. focusOnNextField moves focus, setItemValue stores values by alias
 * and rebinds, and validateFields, isFieldsValide and getParamsForPayment walk the positions in
 * order. The status callback held at holder creation is handed to each new holder, and
 * onDestroyView clears it in the adapter and in the bound holders.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentParamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<PaymentParameterDTO> items = new ArrayList<>();

    private FieldChangeValidStatusCallback callback;
    /**
     * Position to the holder last bound there; a holder's entry moves when it is rebound elsewhere
     * and is not removed otherwise.
     */
    HashMap<Integer, RecyclerView.ViewHolder> viewHolderHashMap = new HashMap<>();
    /**
     * Alias to the position it was last bound at; this is filled only during binding, so
     * setItemValue cannot find rows that have never been bound.
     */
    HashMap<String, Integer> fieldPositionByName = new HashMap<>();
    /**
     * Values from setItemValue by position, handed to the holder on each bind; setItems does not
     * clear them.
     */
    HashMap<Integer, String> fieldValues = new HashMap<>();
    /**
     * Read each time row 0 binds; only that row is asked to take focus.
     */
    private boolean requestFocusOnFirst;

    protected View inflateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_custom_payment_edittext, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflateView(inflater, parent);
        // The callback is captured when the holder is created, so a callback set later does not
        // reach existing holders; nextCallback always points at focusOnNextField.
        return new PaymentParamViewHolder(callback, this::focusOnNextField, view);
    }

    public void focusOnNextField(int position) {
        int nextPosition = position + 1;
        // Example: the last row at position 4 reaches its length, next(4) finds no holder at 5,
        // and the status callback fires instead. This also happens when the next row is not bound,
        // and that branch needs a callback to be set.
        if (viewHolderHashMap.containsKey(nextPosition)) {
            ((PaymentParamViewHolder) viewHolderHashMap.get(nextPosition)).requestFocus();
        } else {
            callback.onChangeStatus();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Drops the holder's entry at its previous position, so one holder never appears under two
        // positions.
        viewHolderHashMap.values().remove(holder);
        viewHolderHashMap.put(position, holder);
        // Row 0 shows its title above the field only when the list has one or two items. Example:
        // with 2 items row 0 uses the separate title, and with 3 items every title sits inside its
        // field.
        fieldPositionByName.put(items.get(position).getAlias(), position);
        ((PaymentParamViewHolder) holder).setData(items.get(position), (items.size() <= 2 && position == 0), position == 0 ? requestFocusOnFirst : false, position, fieldValues.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PaymentParameterDTO getItem(int position) {
        return items.get(position);
    }

    /**
     * Only the item list is replaced; the position maps and stored values keep their old entries
     * until rebinds overwrite them.
     */
    public void setItems(List<PaymentParameterDTO> paymentParameters) {
        clearItems();
        addItems(paymentParameters);
        notifyDataSetChanged();
    }

    /**
     * Values are kept only for aliases whose row has a bound holder; other aliases are dropped.
     * Example: {"account":"123"} with account bound at 2 stores "123" for position 2, and
     * notifyItemChanged rebinds that row so setData shows it.
     */
    public void setItemValue(HashMap<String, String> paramsPayment) {
        for (String s : paramsPayment.keySet()) {
            Integer positionByName = fieldPositionByName.get(s);
            if (positionByName != null) {
                PaymentParamViewHolder viewHolder = (PaymentParamViewHolder) viewHolderHashMap.get(positionByName);
                if (viewHolder != null) {
                    fieldValues.put(positionByName, paramsPayment.get(s));
                    notifyItemChanged(positionByName);
                }
            }
        }
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * Appends without notifying RecyclerView; setItems adds that notification.
     */
    public void addItems(@NonNull List<PaymentParameterDTO> items) {
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
    }

    /**
     * The flag is not reset here, so row 0 requests focus on every later bind as well.
     */
    public void requestFocusOnFirst() {
        requestFocusOnFirst = true;
    }

    /**
     * Stops at the first invalid field, so only that field shows its error. Positions with no
     * bound holder are skipped.
     */
    public boolean validateFields() {
        boolean validResult = true;
        for (int i = 0; i < items.size(); i++) {
            PaymentParamViewHolder viewHolder = (PaymentParamViewHolder) viewHolderHashMap.get(i);
            if (viewHolder == null) {
                continue;
            }
            boolean validate = viewHolder.validate();
            if (!validate) {
                validResult = false;
                break;
            }
        }
        return validResult;
    }

    /**
     * Same walk as validateFields, but it uses isValide, so no error text appears; positions with
     * no bound holder count as valid.
     */
    public boolean isFieldsValide() {
        boolean validResult = true;
        for (int i = 0; i < items.size(); i++) {
            PaymentParamViewHolder viewHolder = (PaymentParamViewHolder) viewHolderHashMap.get(i);
            if (viewHolder == null) {
                continue;
            }
            boolean validate = viewHolder.isValide();
            if (!validate) {
                validResult = false;
                break;
            }
        }
        return validResult;
    }

    /**
     * Text is read from the holders bound at each position; rows with no bound holder use a stored
     * value, if any. Keys are aliases, so a duplicate alias keeps the last value.
     */
    public HashMap<String, Object> getParamsForPayment() {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            PaymentParamViewHolder viewHolder = (PaymentParamViewHolder) viewHolderHashMap.get(i);
            if (viewHolder != null) {
                params.put(items.get(i).getAlias(), viewHolder.getText());
            } else if (fieldValues.containsKey(i)) {
                params.put(items.get(i).getAlias(), fieldValues.get(i));
            }
        }
        return params;
    }

    public void setFieldChangeStatusCallback(@Nullable FieldChangeValidStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the callback in the adapter and in each holder. Positions with no bound holder are
     * skipped.
     */
    public void onDestroyView() {
        callback = null;
        for (int i = 0; i < items.size(); i++) {
            PaymentParamViewHolder viewHolder = (PaymentParamViewHolder) viewHolderHashMap.get(i);
            if (viewHolder != null) {
                viewHolder.onDestroyView();
            }
        }
    }

    /**
     * Receives the position of the row whose field is complete; the adapter's implementation
     * focuses position + 1.
     */
    public interface GoNextCallback {
        void next(int position);
    }
}
