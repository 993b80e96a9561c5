package com.renbetor.sendme.view.commission.model;

/**
 * Common part of the commission template screens: the title shown in the tab bar.
 */
public class BaseScreen {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
