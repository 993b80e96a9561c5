/*
 * Jackson holder for the state strategy options. Each option is written as a flat state.-prefixed
 * key holding the enum constant name, e.g. state.offer=on_demand, and NON_NULL drops any option
 * left unset.
 */
package com.renbetor.openapi.dto.request.startpayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Параметры стратегии ("state.") в запросах {@code StartPaymentRequest}.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StateRtDTO implements Serializable {

    @JsonProperty("state.in_progress")
    private EnumStateInProgress inProgress;

    @JsonProperty("state.offer")
    private EnumStateOffer offer;

    @JsonProperty("state.redirect")
    private EnumStateRedirect redirect;

    /**
     * Unlike the other options, this is a plain string, sent as given under state.result.
     */
    @JsonProperty("state.result") private String result;

    public EnumStateInProgress getInProgress() {
        return inProgress;
    }

    public void setInProgress(EnumStateInProgress inProgress) {
        this.inProgress = inProgress;
    }

    public EnumStateOffer getOffer() {
        return offer;
    }

    public void setOffer(EnumStateOffer offer) {
        this.offer = offer;
    }

    public EnumStateRedirect getRedirect() {
        return redirect;
    }

    public void setRedirect(EnumStateRedirect redirect) {
        this.redirect = redirect;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
