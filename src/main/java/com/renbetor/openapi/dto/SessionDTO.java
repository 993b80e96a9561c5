/*
 * Holds only a session id parsed by Gson and is the base class for the session types that add
 * further fields.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SessionDTO {
    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
