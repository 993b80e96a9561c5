package com.renbetor.sendme.view.commission.model;

import com.renbetor.sendme.view.select.model.CustomSelectItem;

/**
 * A row of a commission screen. A non-empty id is the key of the screen the row opens.
 */
public class CommissionSelectItem extends CustomSelectItem {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the drawable name of the row.
     */
    public void setIcon(String icon) {
        this.iconName = icon;
    }
}
