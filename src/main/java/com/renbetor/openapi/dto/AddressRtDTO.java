/*
 * Carries an address to be created or changed from the app to the request. Values go in through
 * setters, and only id can be read back. Each field's JsonProperty name is the key it is sent
 * under, and these are the same names AddressDTO reads from responses.
 */
package com.renbetor.openapi.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request model of an address create or update, flattened into query fields by Converter. Null
 * fields are not sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddressRtDTO {

    /**
     * Under NON_NULL, an id left null is left out of the request entirely.
     */
    @JsonProperty("id")
    private String id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("country")
    private String country;

    @JsonProperty("countrySubdivision")
    private String countrySubdivision;

    @JsonProperty("city")
    private String city;

    @JsonProperty("streetAddress")
    private String streetAddress;

    @JsonProperty("postalCode")
    private String postalCode;

    @JsonProperty("name")
    private String name;

    @JsonProperty("phone")
    private String phone;

    /**
     * This is the only getter, so callers can check whether an id has been set.
     */
    public String getId() {
        return id;
    }

    /**
     * Setting null again removes id from the serialized form.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountrySubdivision(String countrySubdivision) {
        this.countrySubdivision = countrySubdivision;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
