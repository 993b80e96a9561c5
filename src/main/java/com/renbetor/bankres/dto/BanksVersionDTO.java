/*
 * Realm model that also serves as a Gson DTO for the banks resources version. Because version is
 * the primary key, saving a number that is already stored updates that row instead of adding
 * another.
 */
package com.renbetor.bankres.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Save current version number of banks resources in special DB
 */
public class BanksVersionDTO extends RealmObject {

    @PrimaryKey
    @Expose
    @SerializedName("version")
    private int version;

    public BanksVersionDTO() {
    }

    public BanksVersionDTO(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
