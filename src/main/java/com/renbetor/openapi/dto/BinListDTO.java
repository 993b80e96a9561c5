package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The BIN list with the time of its last change, from the server or the bundled raw file.
 */
public class BinListDTO {

    @Expose
    @SerializedName("lastEditTimestamp")
    private long lastEditTimestamp;

    @Expose
    @SerializedName("bins")
    private List<BinDTO> bins;

    public long getLastEditTimestamp() {
        return lastEditTimestamp;
    }

    public List<BinDTO> getBins() {
        return bins;
    }
}
