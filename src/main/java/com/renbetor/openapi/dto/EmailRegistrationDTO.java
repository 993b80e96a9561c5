/*
 * Reads a response carrying only a registration token; Gson sets the field, since the class has no
 * setter or constructor for it.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRegistrationDTO {

    @Expose
    @SerializedName("registrationToken")
    private String registrationToken;

    public String getRegistrationToken() {
        return registrationToken;
    }

}
