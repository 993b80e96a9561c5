/*
 * Holds the reply to a recovery request: a token string plus flags saying whether an email and an
 * SMS were sent.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileRecoveryDTO {
    @Expose
    @SerializedName("recoveryToken")
    private String recoveryToken;

    /**
     * Both flags are primitive booleans, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName("emailSent")
    private boolean isEmailSent;

    @Expose
    @SerializedName("smsSent")
    private boolean smsSent;

    public String getRecoveryToken() {
        return recoveryToken;
    }

    public boolean isEmailSent() {
        return isEmailSent;
    }

    public boolean isSmsSent() {
        return smsSent;
    }
}
