package com.renbetor.openapi.dto.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the payment history. totalCount counts all payments on the server, not just this
 * page.
 */
public class PaymentStateListDTO {

    @Expose
    @SerializedName("payments")
    private List<PaymentStateDTO> payments;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public List<PaymentStateDTO> getPayments() {
        return payments;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
