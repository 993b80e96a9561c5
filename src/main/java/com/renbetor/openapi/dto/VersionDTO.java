/*
 * Holds the single version number that Gson reads from "version". It stays null when the field is
 * absent.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDTO {

    @Expose
    @SerializedName("version")
    private Long version;

    public Long getVersion() {
        return version;
    }
}
