/*
 * Holds a device id, device token and session id parsed by Gson; each stays null if its key is
 * absent. It declares its own sessionId instead of extending SessionDTO, so it cannot be passed
 * where a SessionDTO is expected.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegistrationConfirmDTO {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getSessionId() {
        return sessionId;
    }
}
