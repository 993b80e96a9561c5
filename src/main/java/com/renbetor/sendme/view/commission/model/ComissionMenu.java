/*
 * Holds one commission map from string keys to untyped values, read and replaced whole through its
 * getter and setter.
 */
package com.renbetor.sendme.view.commission.model;

import java.util.HashMap;

public class ComissionMenu {
    HashMap<String, Object> commission;

    public HashMap<String, Object> getCommission() {
        return commission;
    }

    public void setCommission(HashMap<String, Object> commission) {
        this.commission = commission;
    }
}
