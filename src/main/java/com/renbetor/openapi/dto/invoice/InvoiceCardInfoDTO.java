/*
 * Realm-persisted brand name and country code of the card an invoice is paid to, embedded in
 * InvoiceDTO through its payToCard link.
 */
package com.renbetor.openapi.dto.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class InvoiceCardInfoDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("brandName")
    private String brandName;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Realm and Gson both create instances reflectively, so this no-argument constructor must
     * stay.
     */
    public InvoiceCardInfoDTO() {
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
