/*
 * Wraps one token string read from the JSON key "token"; with no setter, callers can only read it.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenDTO {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
