/*
 * Adds nothing to CustomSelectItem; its type alone makes the row holder show an arrow when value
 * and icon name are empty.
 */
package com.renbetor.sendme.view.select.model;

public class SelectItemWithArrow extends CustomSelectItem {
    public SelectItemWithArrow() {
        super();
    }

    public SelectItemWithArrow(String iconName, String title, String description, String value) {
        super(iconName, title, description, value);
    }
}
