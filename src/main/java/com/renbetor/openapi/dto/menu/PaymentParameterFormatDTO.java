/*
 * Realm-persisted input format of a payment parameter: the value type, input mask, mandatory flag
 * and a string-to-string options map. Realm cannot store the map, so it is marked @Ignore and kept
 * instead as JSON text in formatOptionString. That text must be written by setFormatOptionString
 * before saving, because getFormatOptions falls back to parsing it whenever the in-memory map is
 * missing, as it is on objects read back from Realm.
 */
package com.renbetor.openapi.dto.menu;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class PaymentParameterFormatDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("inputMask")
    private String inputMask;

    @Expose
    @SerializedName("mandatory")
    private Boolean mandatory;

    /**
     * Filled by Gson on a fresh parse but never saved by Realm, so after a reload it is null.
     */
    @Ignore
    @Expose
    @SerializedName("formatOptions")
    private HashMap<String, String> formatOptions;

    // Stored JSON form of the format options, since Realm cannot persist a map
    private String formatOptionString;

    public PaymentParameterFormatDTO() {
    }

    /**
     * Matches case-insensitively through the root locale, so "phone" becomes PHONE, and a null or
     * unknown type throws.
     */
    public Type getType() {
        return Type.valueOf(type.toUpperCase(Locale.ROOT));
    }

    public String getInputMask() {
        return inputMask;
    }

    public Boolean isMandatory() {
        return mandatory;
    }

    public void setFormatOptionString(final String anOptions) {
        formatOptionString = anOptions;
    }

    /**
     * A freshly parsed object returns its Gson map directly, while a stored object builds a new
     * map from the JSON on every call, so changes to the returned map are not saved. If no string
     * was set, Gson returns null.
     */
    public HashMap<String, String> getFormatOptions() {
        if (formatOptions != null) {
            return formatOptions;
        } else {
            return new Gson().fromJson(formatOptionString, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
    }

    public enum Type {
        NUMBER,
        CURRENCY,
        STRING,
        PHONE,
        DATE,
        LIST
    }
}
