/*
 * Two build types; CardsWorker reads raw bin file "bin_test" or "bin_prod" from the lowercased
 * name.
 */
package com.renbetor.openapi;

public enum BuildType {
    TEST,
    PROD,
    ;
}
