/*
 * Holds one address that Gson reads from a response and Realm stores. Fields are read through
 * getters, and five of them (country, city, street, postal code and phone) can also be changed
 * through setters. getFullAddress builds a one-line display string from three of the fields.
 */
package com.renbetor.openapi.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Billing address of the user, filled by Gson and stored by Realm with id as primary key. A new
 * address has no id until the server creates it.
 */
public class AddressDTO extends RealmObject {
    /**
     * Realm primary key, so no two stored addresses can share an id. This class has no setter for
     * it.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("countrySubdivision")
    private String countrySubdivision;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("streetAddress")
    private String streetAddress;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Realm and Gson need this no-argument constructor to create instances.
     */
    public AddressDTO() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Street, city and postal code joined by ", ", as the user typed them; empty parts are left
     * out.
     */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        // The order is fixed: street, then city, then postal code. Country, subdivision, name and
        // phone never appear in the result.
        for (String part : new String[]{streetAddress, city, postalCode}) {
            // TextUtils.isEmpty counts both null and "" as empty. For example, street "Main St 1",
            // city null and postal code "12345" give "Main St 1, 12345", and three empty parts
            // give "".
            if (!TextUtils.isEmpty(part)) {
                // The separator goes in only before the second and later non-empty parts, so the
                // result never starts or ends with a comma.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
