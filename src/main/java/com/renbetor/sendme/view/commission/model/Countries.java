package com.renbetor.sendme.view.commission.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Countries block of a commission screen: a title and the country names.
 */
public class Countries {
    private String title;
    private ArrayList<String> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * The names joined with ", ", or null without a list.
     */
    public String getListAsString() {
        return list != null ? TextUtils.join(", ", list) : null;
    }
}
