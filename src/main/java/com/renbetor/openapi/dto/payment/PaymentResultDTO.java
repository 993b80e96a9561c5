/*
 * Gson-bound model of the result object in a payment-state response. Fields hold raw JSON values,
 * and the getters turn the status string into the Status enum and a missing 3-D Secure flag into
 * false. A nested limit object carries the limit data.
 */
package com.renbetor.openapi.dto.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * Элемент объекта {@code result} из ответа о состоянии платежа.
 *
 */
public class PaymentResultDTO implements Serializable {

    /**
     * Constants match the upper-cased status string, so "interim_success" maps to INTERIM_SUCCESS.
     */
    public enum Status {
        SUCCESS,
        REFUND,
        INTERIM_SUCCESS,
        DECLINED,
        FAILED,
        UNKNOWN
    }

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("extendedCode")
    private String extendedCode;

    @Expose
    @SerializedName("responseCode")
    private String responseCode;

    @Expose
    @SerializedName("trxId")
    private String trxId;

    @Expose
    @SerializedName("rrn")
    private String rrn;

    @Expose
    @SerializedName("approvalCode")
    private String approvalCode;

    @Expose
    @SerializedName("transferCode")
    private String transferCode;

    @Expose
    @SerializedName("isWithout3dsAllowed")
    private Boolean isWithout3dsAllowed;

    @Expose
    @SerializedName("limit")
    private PaymentResultLimitDTO limit;

    /**
     * Returns null when status is absent. Any other value must match a constant name after
     * upper-casing in Locale.ROOT, or valueOf throws IllegalArgumentException.
     */
    public Status getStatus() {
        return (status == null)
                ? null
                : Status.valueOf(status.toUpperCase(Locale.ROOT));
    }

    public String getExtendedCode() {
        return extendedCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getTrxId() {
        return trxId;
    }

    public String getRrn() {
        return rrn;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public PaymentResultLimitDTO getLimit() {
        return limit;
    }

    /**
     * Never returns null: an absent flag reads as false.
     */
    public Boolean isWithout3dsAllowed() {
        return isWithout3dsAllowed == null ? false : isWithout3dsAllowed;
    }
}
