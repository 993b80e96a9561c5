package com.renbetor.openapi.dto.info;

import com.google.gson.annotations.SerializedName;

/**
 * A city as received from JSON: its code, sent back as params.dstCity, and its display title.
 */
public class City {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    public String getCode() { return code; }

    public String getTitle() { return title; }
}
