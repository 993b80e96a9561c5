/*
 * Top-level payment-menu response from Gson, holding a version number and the root menu items. The
 * class itself is not a RealmObject, but its items are, so they can be copied into Realm.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class PaymentMenuDTO {

    @Expose()
    @SerializedName("version")
    private Long version;

    @Expose()
    @SerializedName("items")
    private RealmList<PaymentMenuItemDTO> items;

    public Long getVersion() {
        return version;
    }

    public RealmList<PaymentMenuItemDTO> getItems() {
        return items;
    }
}
