/*
 * Gson-bound limit block of a payment result. Amounts, counts and the renewal time are read as
 * longs that stay 0 when the key is absent, while type and period stay strings until their getters
 * map them to enums.
 */
package com.renbetor.openapi.dto.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class PaymentResultLimitDTO implements Serializable {

    public enum LimitType {
        COUNT_BY_CUSTOMER,
        SUM_BY_CUSTOMER,
        COUNT_BY_SRC_PAN,
        SUM_BY_SRC,
        COUNT_BY_DST,
        SUM_BY_DST
    }

    public enum LimitPeriod {
        DAY,
        WEEK,
        MONTH
    }

    @Expose
    @SerializedName("maxAmount")
    private long maxAmount;

    @Expose
    @SerializedName("maxCount")
    private long maxCount;

    @Expose
    @SerializedName("remainingAmount")
    private long remainingAmount;

    @Expose
    @SerializedName("remainingCount")
    private long remainingCount;

    @Expose
    @SerializedName("timeToRenew")
    private long timeToRenew;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("period")
    private String period;

    /**
     * The type must be present and equal a LimitType name once upper-cased, e.g. "sum_by_dst"
     * gives SUM_BY_DST; otherwise valueOf throws.
     */
    public LimitType getType() {
        return LimitType.valueOf(type.toUpperCase(Locale.ROOT));
    }

    /**
     * Same mapping for period: "week" becomes WEEK.
     */
    public LimitPeriod getPeriod() {
        return LimitPeriod.valueOf(period.toUpperCase());
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public long getRemainingAmount() {
        return remainingAmount;
    }

    public long getRemainingCount() {
        return remainingCount;
    }

    public long getTimeToRenew() {
        return timeToRenew;
    }
}
