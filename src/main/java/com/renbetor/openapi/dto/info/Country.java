package com.renbetor.openapi.dto.info;

/**
 * A country by its ISO alpha-3 code, with the name shown to the user.
 */
public class Country {

    private String iso3;

    private String name;

    public Country(String iso3, String name) {
        this.iso3 = iso3;
        this.name = name;
    }

    public String getIso3() { return iso3; }

    public String getName() { return name; }
}
