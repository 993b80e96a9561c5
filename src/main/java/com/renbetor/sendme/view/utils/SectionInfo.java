package com.renbetor.sendme.view.utils;

/**
 * Text of a list section header.
 */
public class SectionInfo {

    private String title;

    public SectionInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
