package com.renbetor.openapi.dto.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to invoice creation: the id of the new invoice.
 */
public class InvoiceIdDTO {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
