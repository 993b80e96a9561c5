/*
 * Realm-persisted node of the payment menu tree, where each node may hold child nodes in items
 * and, for leaf entries, a PaymentDTO. parent and version carry no Gson annotations, so JSON never
 * fills them and they must be set after parsing through setParent and setVersion. Those two fields
 * are still persisted by Realm, so each stored node can reach its parent and carry the menu
 * version.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class PaymentMenuItemDTO extends RealmObject implements Serializable {

    @Expose()
    @SerializedName("id")
    private Long id;

    @Expose()
    @SerializedName("alias")
    private String alias;

    @Expose()
    @SerializedName("title")
    private String title;

    @Expose()
    @SerializedName("hint")
    private String hint;

    @Expose()
    @SerializedName("shortDescription")
    private String shortDescription;

    @Expose()
    @SerializedName("fullTitle")
    private String fullTitle;

    @Expose()
    @SerializedName("description")
    private String description;

    @Expose()
    @SerializedName("icon")
    private String icon;

    @Expose()
    @SerializedName("tags")
    private RealmList<String> tags;

    @Expose()
    @SerializedName("payment")
    private PaymentDTO payment;

    @Expose()
    @SerializedName("newPayment")
    private Boolean newPayment;

    /**
     * Recursive children of the same type, so a parsed menu can be any depth deep.
     */
    @Expose()
    @SerializedName("items")
    private RealmList<PaymentMenuItemDTO> items;

    /**
     * Back-reference that is absent from the JSON, so it stays null until the caller walks the
     * tree and sets it on each child.
     */
    private PaymentMenuItemDTO parent;

    private Long version;

    public PaymentMenuItemDTO() {
    }

    public Long getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public PaymentDTO getPayment() {
        return payment;
    }

    /**
     * Unboxes the stored Boolean, so it relies on "newPayment" being present, and a missing value
     * throws NullPointerException instead of returning false.
     */
    public boolean isNewPayment() {
        return newPayment;
    }

    public RealmList<PaymentMenuItemDTO> getItems() {
        return items;
    }

    public PaymentMenuItemDTO getParent() {
        return parent;
    }

    public void setParent(final PaymentMenuItemDTO aParent) {
        parent = aParent;
    }

    /**
     * Treats an unset version as 0, so nodes saved before setVersion was called compare as the
     * oldest version.
     */
    public long getVersion() {
        return (version == null) ? 0 : version;
    }

    public void setVersion(long aVersion) {
        version = aVersion;
    }
}
