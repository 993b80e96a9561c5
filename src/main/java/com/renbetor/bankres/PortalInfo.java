package com.renbetor.bankres;

/**
 * This class holds one constant and no state.
 */
public class PortalInfo {
    /* portal_type для получения URL ресурсов */
    public static final String PORTAL_TYPE = "mobile";
}
