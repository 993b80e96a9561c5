/*
 * Holds the inputs of one commission: a percent as Double and fixed and minimum amounts as Long.
 * All three are boxed, so a value the JSON omits is null. Serializable because CommissionDTO and
 * CommissionRuleDTO.RuleDTO, both Serializable, contain it.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionValueDTO implements Serializable {

    @Expose
    @SerializedName("percentValue")
    private Double percentValue;

    @Expose
    @SerializedName("addValue")
    private Long addValue;

    @Expose
    @SerializedName("minValue")
    private Long minValue;

    public Double getPercentValue() {
        return percentValue;
    }

    public Long getAddValue() {
        return addValue;
    }

    public Long getMinValue() {
        return minValue;
    }
}
