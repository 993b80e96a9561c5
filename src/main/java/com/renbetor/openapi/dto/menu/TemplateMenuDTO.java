/*
 * Realm-persisted template menu for one language, keeping its version and the raw content string
 * as received, with setters so the caller can set or replace each field before saving. It has no
 * primary key, so Realm does not stop several rows for the same language from being stored.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class TemplateMenuDTO extends RealmObject {

    @Expose
    @SerializedName("version")
    private Long version;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("content")
    private String content;

    public String getLang() {
        return lang;
    }

    public void setLang(final String aLang) {
        lang = aLang;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(final Long aVersion) {
        version = aVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String aContent) {
        content = aContent;
    }
}
