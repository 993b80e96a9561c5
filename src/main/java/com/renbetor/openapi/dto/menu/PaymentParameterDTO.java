/*
 * Realm-persisted description of a single input parameter of a payment, giving its alias, title,
 * description and a PaymentParameterFormatDTO that fixes the value type, input mask and whether it
 * is mandatory.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PaymentParameterDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Nested Realm object holding the validation and display format, including the options map,
     * which is stored as JSON text.
     */
    @Expose
    @SerializedName("format")
    private PaymentParameterFormatDTO format;

    public PaymentParameterDTO() {
    }

    public String getAlias() {
        return alias;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public PaymentParameterFormatDTO getFormat() {
        return format;
    }
}
