/*
 * Single-method listener that PaymentParamViewHolder and PaymentParamsAdapter call when a field's
 * validity flips, or when the field done with typing has no bound field after it.
 */
package com.renbetor.sendme.view.payment.custom.paymentparams;

public interface FieldChangeValidStatusCallback {

    void onChangeStatus();
}
