/*
 * Models the server's reply during one card-registration step: a state value, attempt counters, a
 * token, and, when present, a final result and a redirect URL. Gson fills every field from JSON;
 * the nested CardResultDTO carries the outcome details and its own Status enum.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRegistrationStateDTO {

    @Expose
    @SerializedName("state")
    private State state;

    /**
     * Primitive int, so a counter missing from the JSON reads as 0.
     */
    @Expose
    @SerializedName("attemptsLeft")
    private int attemptsLeft;

    @Expose
    @SerializedName("failedAttempts")
    private int failedAttempts;

    @Expose
    @SerializedName("token")
    private String token;

    @SerializedName("result")
    private CardResultDTO result;

    /**
     * Filled from the JSON key "url".
     */
    @SerializedName("url")
    private String redirectUrl;

    public State getState() {
        return state;
    }

    public int getAttemptsLeft() {
        return attemptsLeft;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    public String getToken() {
        return token;
    }

    public CardResultDTO getResult() {
        return result;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * The server sends lowercase strings; the SerializedName values map, for example, "redirect"
     * to REDIRECT.
     */
    public static enum State {
        @SerializedName("in_progress")
        IN_PROGRESS,
        @SerializedName("confirmation")
        CONFIRMATION,
        @SerializedName("redirect")
        REDIRECT,
        @SerializedName("result")
        RESULT
    }

    /**
     * Outcome details of the registration; the primitive boolean and long fields read as false and
     * 0 when the JSON omits them.
     */
    public static class CardResultDTO {
        @Expose
        @SerializedName("status")
        private Status status;

        @Expose
        @SerializedName("extendedCode")
        private String extendedCode;

        @Expose
        @SerializedName("trxId")
        private String trxId;

        @Expose
        @SerializedName("amountReverted")
        private boolean amountReverted;

        @Expose
        @SerializedName("cardId")
        private String cardId;

        @Expose
        @SerializedName("responseCode")
        private String responseCode;

        @Expose
        @SerializedName("startedAt")
        private long startedAt;

        @Expose
        @SerializedName("finishedAt")
        private long finishedAt;

        public static enum Status {
            @SerializedName("SUCCESS")
            SUCCESS,
            @SerializedName("DECLINED")
            DECLINED,
            @SerializedName("FAILED")
            FAILED
        }

        public Status getStatus() {
            return status;
        }

        public String getExtendedCode() {
            return extendedCode;
        }

        public String getTrxId() {
            return trxId;
        }

        public boolean isAmountReverted() {
            return amountReverted;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public long getStartedAt() {
            return startedAt;
        }

        public long getFinishedAt() {
            return finishedAt;
        }

        public String getCardId() {
            return cardId;
        }

    }
}
