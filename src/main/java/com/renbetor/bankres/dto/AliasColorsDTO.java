package com.renbetor.bankres.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bank's colors as hex strings such as "#1E88E5"; the first one is its background color.
 */
public class AliasColorsDTO {

    @Expose
    @SerializedName("colors")
    private ArrayList<String> colors;

    public ArrayList<String> getColors() {
        return colors;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    /**
     * Returns null when the bank has no colors.
     */
    public String getBackgroudColor() {
        return colors != null && !colors.isEmpty() ? colors.get(0) : null;
    }
}
