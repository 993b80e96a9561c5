package com.renbetor.openapi.db.model;

import com.renbetor.openapi.dto.menu.TemplateMenuDTO;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A template menu stored under its page name, which is the Realm primary key.
 */
public class TemplateMenuItem extends RealmObject {

    @PrimaryKey
    private String name;

    private TemplateMenuDTO menu;

    public TemplateMenuItem() {
    }

    public TemplateMenuItem(String name, TemplateMenuDTO menu) {
        this.name = name;
        this.menu = menu;
    }

    public String getName() {
        return name;
    }

    public TemplateMenuDTO getMenu() {
        return menu;
    }
}
