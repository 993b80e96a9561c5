/*
 * Holds public string constants used as shared keys, each set to its own name so a stored or
 * logged key reads the same as the constant, and the class has no state or behavior beyond these
 * values.
 */
package com.renbetor.sendme.view.navigation;

public class Transit {
    public static final String MENU = "MENU";
    public static final String PAYMENT = "PAYMENT";
    public static final String TEMPLATE = "TEMPLATE";
    public static final String ACTION = "ACTION";
    public static final String AFTER_PAYMENT = "AFTER_PAYMENT";
    public static final String TOKEN = "TOKEN";
    public static final String TAB = "TAB";
    public static final String SCREEN = "SCREEN";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_OTP = "EXTRA_OTP";
    public static final String EXTRA_CARD_ID = "EXTRA_CARD_ID";
    public static final String EXTRA_MSISDN = "EXTRA_MSISDN";
}
