/*
 * Adds a device token to the session id inherited from SessionDTO; Gson fills the fields of both
 * classes when parsing into this type.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SessionConfirm2faDTO extends SessionDTO {

    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }
}
