/*
 * Extends SessionDTO with a device id, so one Gson parse gives both the session id and the device
 * id.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionDeviceIdDTO extends SessionDTO {
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
