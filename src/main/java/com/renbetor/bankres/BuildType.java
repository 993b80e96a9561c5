/*
 * Maps each build environment to a base URL; every constant except PROD reuses TEST's host.
 */
package com.renbetor.bankres;

public enum BuildType {
    TEST("https://resource-provider-test.bankres.example/"),
    DEV(TEST.host),
    API(TEST.host),
    PREPROD(TEST.host),
    PROD("https://resource-provider.bankres.example/");

    public String host;

    BuildType(String host) {
        this.host = host;
    }
}
