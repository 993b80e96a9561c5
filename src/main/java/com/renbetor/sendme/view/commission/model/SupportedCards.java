package com.renbetor.sendme.view.commission.model;

import java.util.ArrayList;

/**
 * Supported cards block of a commission screen: a title and card brand names such as "VISA".
 */
public class SupportedCards {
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
}
