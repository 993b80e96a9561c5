/*
 * Realm-persisted entry naming one provider alias and the payment tool names it supports for a
 * payment, held in PaymentDTO's list of providers.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class PaymentProviderDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("providerAlias")
    private String providerAlias;

    /**
     * Realm stores a list of plain strings as a list of primitive values, so duplicates and order
     * are kept as received.
     */
    @Expose
    @SerializedName("paymentTools")
    private RealmList<String> paymentTools;

    public PaymentProviderDTO() {
    }

    public String getProviderAlias() {
        return providerAlias;
    }

    public RealmList<String> getPaymentTools() {
        return paymentTools;
    }
}
