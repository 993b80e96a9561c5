package com.renbetor.sendme.view.commission.model;

import java.util.ArrayList;

/**
 * Limits block of a commission screen: a title and one row per limit.
 */
public class Limits {
    private String title;
    private ArrayList<CommissionSelectItem> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<CommissionSelectItem> getList() {
        return list;
    }

    public void setList(ArrayList<CommissionSelectItem> list) {
        this.list = list;
    }
}
