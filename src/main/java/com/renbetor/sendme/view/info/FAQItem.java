package com.renbetor.sendme.view.info;

/**
 * One question of the FAQ JSON: the question as title and the answer as description.
 */
public class FAQItem {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
