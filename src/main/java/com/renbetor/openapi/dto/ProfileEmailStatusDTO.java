/*
 * Carries an email address and whether it is confirmed; confirmed is a Boolean, so it stays null
 * when the JSON omits it.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileEmailStatusDTO {
    @Expose
    @SerializedName("confirmed")
    private Boolean confirmed;

    @Expose
    @SerializedName("email")
    private String email;

    public Boolean getConfirmed() {
        return confirmed;
    }

    public String getEmail() {
        return email;
    }
}
