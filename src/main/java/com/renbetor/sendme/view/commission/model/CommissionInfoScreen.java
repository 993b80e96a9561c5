/*
 * Carries the data for a commission information screen, extending BaseScreen. It adds a transfer
 * direction, a list of selectable commission items, countries, supported cards, limits and a
 * warning text. Each field has a plain getter and setter with no checks, and the getters return
 * the stored objects themselves, so callers share the same lists and objects.
 */
package com.renbetor.sendme.view.commission.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class CommissionInfoScreen extends BaseScreen {
    private Direction direction;
    private ArrayList<CommissionSelectItem> commission;
    private Countries countries;
    private SupportedCards supported_cards;
    private Limits limits;
    /**
     * Only warning is marked nullable, so callers of getWarning must handle null. The other fields
     * are also null until their setters run.
     */
    @Nullable
    private String warning;

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public ArrayList<CommissionSelectItem> getCommission() {
        return commission;
    }

    public void setCommission(ArrayList<CommissionSelectItem> commission) {
        this.commission = commission;
    }

    public SupportedCards getSupported_cards() {
        return supported_cards;
    }

    public void setSupported_cards(SupportedCards supported_cards) {
        this.supported_cards = supported_cards;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public Countries getCountries() {
        return countries;
    }

    public void setCountries(Countries countries) {
        this.countries = countries;
    }

    public Limits getLimits() {
        return limits;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }
}
