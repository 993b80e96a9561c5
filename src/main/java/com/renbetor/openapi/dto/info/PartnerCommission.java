/*
 * Gson-mapped holder for a commission quote with the base amount, the commission, the currency and
 * the total, all kept as the strings received. It has no setters, so fields are filled only by
 * reflection, and because they carry no @Expose a Gson instance that requires @Expose leaves them
 * null.
 */
package com.renbetor.openapi.dto.info;

import com.google.gson.annotations.SerializedName;

public class PartnerCommission {

    @SerializedName("amount")
    private String amount;

    @SerializedName("commission")
    private String commission;

    @SerializedName("currency")
    private String currency;

    @SerializedName("totalAmount")
    private String totalAmount;

    public String getAmount() { return amount; }

    public String getCommission() { return commission; }

    public String getTotalAmount() { return totalAmount; }

    public String getCurrency() { return currency; }
}
