/*
 * Gson-mapped holder for a URL read from the resourceUrl JSON key; it has a getter and no setter.
 */
package com.renbetor.bankres.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceUrlDTO {

    @Expose
    @SerializedName("resourceUrl")
    private String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }
}
