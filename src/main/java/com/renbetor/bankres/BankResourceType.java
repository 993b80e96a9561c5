/*
 * Bank resource kinds, each holding its lowercase string in name.
 */
package com.renbetor.bankres;

public enum BankResourceType {
    ICON("icon"), LOGO("logo"), BACK("back");

    public String name;

    BankResourceType(String name) {
        this.name = name;
    }
}
