package com.renbetor.sendme.view.commission.model;

/**
 * One end of a transfer direction: its title and the name of its drawable.
 */
public class DirectionItem {
    private Title title;
    private String icon;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * With value_type "String" the value is the text itself. Otherwise value_type names the
     * argument of the screen that holds the text.
     */
    public static class Title {
        private String value_type;
        private String value;

        public String getValue_type() {
            return value_type;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
