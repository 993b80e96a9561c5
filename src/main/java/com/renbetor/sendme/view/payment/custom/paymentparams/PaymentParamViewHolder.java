/*
 * Edit row for one payment parameter. setData stores the parameter and its position, then initView
 * sets up the title placement, input type, phone mask and length limits read from the format's
 * JSON options, and enables validation. A text watcher re-checks validity on every change. When
 * validity flips, it notifies the status callback and, if the unmasked text has reached maxLength,
 * asks nextCallback to advance. Losing focus runs validate, which shows the parameter description
 * as an error. isValide compares the unmasked text length with minLength and maxLength.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.customview.SimpleTextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentParamViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fr_customedittext_title)
    TextView title;
    @BindView(R.id.fr_customedittext_edtxt)
    EditTextFieldView editText;

    @Nullable
    protected FieldChangeValidStatusCallback callback;
    @Nullable
    protected PaymentParamsAdapter.GoNextCallback nextCallback;

    /**
     * Adapter position, set on each bind and reported through nextCallback.next.
     */
    int position = 0;
    /**
     * Last validity seen by checkFieldStatus; it starts false, so the first valid text counts as a
     * change.
     */
    boolean isFieldValide = false;
    private int minLength = 0;
    private int maxLength = 0;
    /**
     * False until the first initView completes, so text events raised while the first bind
     * configures the field are ignored; it stays true after that.
     */
    private boolean canValidate = false;
    private PaymentParameterDTO paymentParameter;
    private boolean withFirstTitle;

    public PaymentParamViewHolder(@Nullable FieldChangeValidStatusCallback callback, @Nullable PaymentParamsAdapter.GoNextCallback nextCallback, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        this.nextCallback = nextCallback;
        // The watcher and focus listener are attached once per holder and read whatever parameter
        // is current, so they keep working across rebinds.
        editText.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFieldStatus();
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkFieldChangeFocus();
            }
        });
    }

    public final void setData(PaymentParameterDTO paymentParameter, boolean withFirstTitle, boolean requestFocus, int position, String paramValue) {
        this.paymentParameter = paymentParameter;
        this.withFirstTitle = withFirstTitle;
        this.position = position;
        initView(requestFocus);
        // A null or empty stored value leaves the field's current text unchanged.
        if (!TextUtils.isEmpty(paramValue)) {
            editText.setText(paramValue);
        }
    }

    private void initView(boolean requestFocus) {
        // With withFirstTitle the title sits in a separate view above the field and the
        // description becomes a hint; otherwise the title is placed inside the field itself.
        if (withFirstTitle) {
            title.setVisibility(View.VISIBLE);
            title.setText(paymentParameter.getTitle());
            editText.setTextGravity(Gravity.START);
            editText.setHint(paymentParameter.getDescription());
            editText.setHintEnabled(true);
        } else {
            title.setVisibility(View.GONE);
            editText.setTitle(paymentParameter.getTitle());
        }
        switch (paymentParameter.getFormat().getType()) {
            case STRING:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setShowMaskInSilent(true);
                editText.setCharToMask("0");
                editText.setMask(paymentParameter.getFormat().getInputMask());
                editText.setMaskVisibility(true);
                break;
            // DATE only gets a numeric keyboard: no mask is set and isValide puts no limits on it.
            case DATE:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        // Limits are reset before parsing, so a parameter whose options lack them does not inherit
        // limits from the parameter this holder showed before.
        minLength = 0;
        maxLength = 0;
        try {
            // Example: {"minLength":"3","maxLength":"10"} gives a 3..10 range, and {"length":"12"}
            // gives min = max = 12. "length" is read only when "maxLength" is absent. getString
            // also accepts JSON numbers, but a non-numeric value makes Integer.valueOf throw
            // NumberFormatException, which is not caught here.
            JSONObject formatOptions = new JSONObject(paymentParameter.getFormat().getFormatOptions());
            if (formatOptions.has("minLength")) {
                String min = formatOptions.getString("minLength");
                if (!TextUtils.isEmpty(min)) {
                    minLength = Integer.valueOf(min);
                }
            }

            if (formatOptions.has("maxLength")) {
                String max = formatOptions.getString("maxLength");
                if (!TextUtils.isEmpty(max)) {
                    maxLength = Integer.valueOf(max);
                }
            } else if (formatOptions.has("length")) {
                String length = formatOptions.getString("length");
                if (!TextUtils.isEmpty(length)) {
                    maxLength = Integer.valueOf(length);
                    minLength = maxLength;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only unmasked fields with a positive maxLength get a hard length cap. Masked text is not
        // truncated here. A rebound holder drops the cap of the parameter it showed before.
        editText.getEditText().setFilters(new InputFilter[0]);
        if (maxLength > 0 && TextUtils.isEmpty(paymentParameter.getFormat().getInputMask())) {
            editText.addInputFilter(new InputFilter.LengthFilter(maxLength));
        }
        if (requestFocus) {
            requestFocus();
        }
        // Validation is enabled only after every setting above is applied.
        canValidate = true;
    }

    public void setParamValue(String value) {
        editText.setText(value);
    }

    private void checkFieldStatus() {
        if (canValidate) {
            // Validity changes are tracked only when nextCallback is set; without it,
            // isFieldValide never changes and the status callback never fires.
            if (isValide() != isFieldValide && nextCallback != null) {
                isFieldValide = !isFieldValide;
                if (callback != null) {
                    callback.onChangeStatus();
                }
                // The row advances only on the edit that flips validity and only at exactly
                // maxLength. Example: min = max = 10, typing the tenth digit turns the field valid
                // and calls next(position). With both limits 0, an empty field is valid, so a
                // first change that leaves it empty also flips status and calls next.
                if (editText.getTextWithoutMask().length() == maxLength) {
                    nextCallback.next(position);
                }
            }
        }
    }

    private void checkFieldChangeFocus() {
        if (canValidate) {
            validate();
        }
    }

    public void requestFocus() {
        editText.showKeyboard();
    }

    /**
     * An invalid field gets the parameter description as its error text; a valid field returns
     * true without touching any error already shown.
     */
    public boolean validate() {
        boolean isValide = isValide();
        if (!isValide) {
            editText.setError(paymentParameter.getDescription());
        }
        return isValide;
    }

    public boolean isValide() {
        boolean result = true;
        // Until the first initView, and for DATE or any type not listed, the field always counts
        // as valid.
        if (canValidate) {
            switch (paymentParameter.getFormat().getType()) {
                case STRING:
                case NUMBER:
                case PHONE:
                    // Lengths are taken from the unmasked text. Example: with min 3 and max 10,
                    // "12" fails, "123" passes and 11 characters fail; maxLength 0 removes the
                    // upper bound.
                    result = result && editText.getTextWithoutMask().length() >= minLength && (maxLength <= 0 || editText.getTextWithoutMask().length() <= maxLength);
                    break;
            }
        }
        return result;
    }

    /**
     * Unmasked text; this is the value getParamsForPayment sends for this parameter.
     */
    public String getText() {
        return editText.getTextWithoutMask();
    }

    /**
     * Only the status callback is dropped; nextCallback stays set.
     */
    public void onDestroyView() {
        //этот юзает фрагмент в onDestroyView
        callback = null;
    }
}
