/*
 * Enum of identity-document types for a select list. Each constant holds a code, a display name
 * returned as its title, and a SeriesRequired flag with one of three states: REQUIRED, WITHOUT or
 * OPTIONAL. getByCode maps a code string back to its constant, and the remaining ICustomSelectItem
 * accessors return null or -1.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.renbetor.sendme.view.select.model.ICustomSelectItem;

public enum PassportType implements ICustomSelectItem {
    /**
     * Codes differ in length. TYPE_05 uses the two-character code "05" while the others use three,
     * so lookups must match the exact string, not a numeric value.
     */
    TYPE_001("001", "Паспорт гражданина Республики Казахстан", SeriesRequired.REQUIRED)
    , TYPE_002("002", "Удостоверение личности гражданина Республики Казахстан", SeriesRequired.WITHOUT)
    , TYPE_003("003", "Удостоверение лица без гражданства", SeriesRequired.WITHOUT)
    , TYPE_010("010", "Вид на жительство иностранного гражданина в Республике Казахстан", SeriesRequired.WITHOUT)
    , TYPE_011("011", "Заграничный паспорт", SeriesRequired.OPTIONAL)
    , TYPE_05("05", "Свидетельство о рождении", SeriesRequired.OPTIONAL)
    ;

    public final String code;
    public final String name;
    public final SeriesRequired required;

    PassportType(String code, String name, SeriesRequired required) {
        this.code = code;
        this.name = name;
        this.required = required;
    }

    /**
     * Per-document rule for the series: REQUIRED, WITHOUT or OPTIONAL.
     */
    public static enum SeriesRequired {
        REQUIRED, WITHOUT, OPTIONAL
    }

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Scans values() in declaration order with the null-safe TextUtils.equals and returns null
     * when nothing matches. For example, "011" yields TYPE_011, but "5" or "11" yield null.
     */
    public static PassportType getByCode(String code) {
        for (PassportType passportType : values()) {
            if (TextUtils.equals(passportType.code, code)) return passportType;
        }
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getIconName() {
        return null;
    }

    @Override
    public int getIconRes(Context context) {
        return -1;
    }

    @Override
    public Drawable getIconDrawable(Context context) {
        return null;
    }
}
