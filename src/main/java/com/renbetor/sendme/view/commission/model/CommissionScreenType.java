package com.renbetor.sendme.view.commission.model;

import com.google.gson.JsonObject;

/**
 * One entry of the commission map: the kind of screen and its JSON, which is parsed into the
 * model of that kind.
 */
public class CommissionScreenType {
    private String screen_type;
    private JsonObject screen;

    public String getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public JsonObject getScreen() {
        return screen;
    }

    public void setScreen(JsonObject screen) {
        this.screen = screen;
    }
}
