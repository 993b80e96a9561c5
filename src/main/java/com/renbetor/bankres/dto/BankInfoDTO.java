/*
 * Carries one bank's alias and resource version, with Gson mapping the alias and version JSON keys
 * onto these fields. The colour accessors used by BankInfo are inherited from AliasColorsDTO.
 */
package com.renbetor.bankres.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bank's information for saving it in special DB
 */
public class BankInfoDTO extends AliasColorsDTO {

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("version")
    private int version;

    public String getAlias() {
        return alias;
    }

    public int getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
