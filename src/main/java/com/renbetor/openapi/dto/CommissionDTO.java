/*
 * Describes the commission one provider charges in one currency: the configured CommissionValueDTO
 * inputs and the parts the server has already calculated. Gson fills both from JSON. The outer
 * class and its nested type implement Serializable, as does CommissionValueDTO, so Java
 * serialization can write the whole object graph.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionDTO implements Serializable {

    @Expose
    @SerializedName("providerAlias")
    private String providerAlias;

    /**
     * Configured percent, fixed and minimum values; see CommissionValueDTO.
     */
    @Expose
    @SerializedName("commissionValue")
    private CommissionValueDTO commissionValue;

    /**
     * Amounts the server has already computed, kept separate from the configured values above.
     */
    @Expose
    @SerializedName("calculatedCommission")
    private CommissionCalculatedDTO calculatedCommission;

    @Expose
    @SerializedName("currency")
    private String currency;

    public String getProviderAlias() {
        return providerAlias;
    }

    public CommissionValueDTO getCommissionValue() {
        return commissionValue;
    }

    public CommissionCalculatedDTO getCalculatedCommission() {
        return calculatedCommission;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Holds each computed part and the total as boxed Longs, so any part the JSON leaves out is
     * null rather than 0.
     */
    public static class CommissionCalculatedDTO implements Serializable {
        @Expose
        @SerializedName("percentPart")
        private Long percentPart;

        @Expose
        @SerializedName("addPart")
        private Long addPart;

        @Expose
        @SerializedName("minPart")
        private Long minPart;

        @Expose
        @SerializedName("calculatedCommission")
        private Long calculatedCommission;

        public Long getPercentPart() {
            return percentPart;
        }

        public Long getAddPart() {
            return addPart;
        }

        public Long getMinPart() {
            return minPart;
        }

        public Long getCalculatedCommission() {
            return calculatedCommission;
        }
    }

}
