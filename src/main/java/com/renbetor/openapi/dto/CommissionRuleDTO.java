/*
 * Lists a provider's commission rules for one currency, each rule tying a sum range to a
 * CommissionValueDTO. Gson fills the objects from JSON, and Serializable lets Java serialization
 * write the object with its rules.
 */
package com.renbetor.openapi.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommissionRuleDTO implements Serializable {

    @Expose
    @SerializedName("providerAlias")
    private String providerAlias;

    /**
     * Stays null, not empty, when the JSON has no "rule" key, so callers see null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("rule")
    private List<RuleDTO> rule = null;

    @Expose
    @SerializedName("currency")
    private String currency;

    public String getProviderAlias() {
        return providerAlias;
    }

    public String getCurrency() {
        return currency;
    }

    public List<RuleDTO> getRule() {
        return rule;
    }

    public static class RuleDTO implements Serializable {

        /**
         * The JSON keys "min-sum" and "max-sum" contain hyphens that cannot appear in Java names,
         * so SerializedName maps them.
         */
        @Expose
        @SerializedName("min-sum")
        private Long minSum;

        @Expose
        @SerializedName("max-sum")
        private Long maxSum;

        @Expose
        @SerializedName("commissionValue")
        private CommissionValueDTO commissionValue;

        public Long getMinSum() {
            return minSum;
        }

        public Long getMaxSum() {
            return maxSum;
        }

        /**
         * Returns 0 in place of a missing bound: a null minSum gives 0, and a minSum of 500 gives
         * 500.
         */
        @NonNull
        public Long getMinSumNonNull() {
            return minSum == null ? 0 : minSum;
        }

        /**
         * Also returns 0 for a missing bound, so an absent max-sum reads the same as an explicit
         * 0.
         */
        @NonNull
        public Long getMaxSumNonNull() {
            return maxSum == null ? 0 : maxSum;
        }

        public CommissionValueDTO getCommissionValue() {
            return commissionValue;
        }
    }
}
