/*
 * Realm-persisted description of a single payment: its alias, description, risk flag, the
 * providers that can carry it, and the input parameters to collect. The amount field is described
 * by its own amountParameter, separate from the parameters list. A PaymentMenuItemDTO points to
 * one of these, so it is saved inside the menu tree.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class PaymentDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("risky")
    private Boolean risky;

    /**
     * Each provider lists its own payment tools, so this is a one-to-many list of nested Realm
     * rows.
     */
    @Expose
    @SerializedName("paymentProviders")
    private RealmList<PaymentProviderDTO> paymentProviders;

    @Expose
    @SerializedName("amountParameter")
    private PaymentParameterDTO amountParameter;

    @Expose
    @SerializedName("parameters")
    private RealmList<PaymentParameterDTO> parameters;

    public PaymentDTO() {
    }

    public String getAlias() {
        return alias;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the boxed value, so it is null when the JSON omitted "risky", and unboxing it into a
     * boolean then throws.
     */
    public Boolean isRisky() {
        return risky;
    }

    public RealmList<PaymentProviderDTO> getPaymentProviders() {
        return paymentProviders;
    }

    public PaymentParameterDTO getAmountParameter() {
        return amountParameter;
    }

    public RealmList<PaymentParameterDTO> getParameters() {
        return parameters;
    }
}
