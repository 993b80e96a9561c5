/*
 * Gson-mapped payload that pairs a resources version number with the list of bank entries. The
 * list sits under the JSON key colors, though each entry is a full BankInfoDTO.
 */
package com.renbetor.bankres.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BanksDTO {

    @Expose
    @SerializedName("version")
    private int version;

    @Expose
    @SerializedName("colors")
    private ArrayList<BankInfoDTO> colors;

    public BanksDTO(int version, ArrayList<BankInfoDTO> colors) {
        this.version = version;
        this.colors = colors;
    }

    public int getVersion() {
        return version;
    }

    public ArrayList<BankInfoDTO> getColors() {
        return colors;
    }
}
