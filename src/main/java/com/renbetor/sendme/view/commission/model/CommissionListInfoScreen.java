/*
 * Plain mutable holder for one list-with-info commission screen. Every field starts as null and is
 * filled through the setters; the title comes from BaseScreen.
 */
package com.renbetor.sendme.view.commission.model;

import java.util.ArrayList;

/**
 * Screen model of a "list_with_info" screen: header text, rows and footer text.
 */
public class CommissionListInfoScreen extends BaseScreen {
    private String header;
    /**
     * Null until set. The getter returns this same list object, so changes made to it through the
     * getter show in the screen.
     */
    private ArrayList<CommissionSelectItem> list;
    private String footer;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<CommissionSelectItem> getList() {
        return list;
    }

    public void setList(ArrayList<CommissionSelectItem> list) {
        this.list = list;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
