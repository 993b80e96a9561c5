/*
 * Screen data extending BaseScreen with one list of CommissionSelectItem entries, stored and
 * returned by reference.
 */
package com.renbetor.sendme.view.commission.model;

import java.util.ArrayList;

public class SimpleListWithIconScreen extends BaseScreen {

    private ArrayList<CommissionSelectItem> list;

    public ArrayList<CommissionSelectItem> getList() {
        return list;
    }

    public void setList(ArrayList<CommissionSelectItem> list) {
        this.list = list;
    }
}
