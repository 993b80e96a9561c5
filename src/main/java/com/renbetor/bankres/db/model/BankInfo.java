package com.renbetor.bankres.db.model;

import com.google.gson.JsonArray;
import com.renbetor.bankres.dto.BankInfoDTO;

import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Common bank information
 */
public class BankInfo extends RealmObject {

    /**
     * Indexed because BankInfoDAO filters rows by alias.
     */
    @Index
    private String alias;
    /**
     * The colour strings are kept as the text of one JSON array, since the model stores them in a
     * single string field.
     */
    private String colors;
    private int version;

    public BankInfo() {
    }

    public BankInfo(BankInfoDTO dto) {
        this.alias = dto.getAlias();
        this.version = dto.getVersion();
        this.setColors(dto.getColors());
    }

    public String getAlias() {
        return alias;
    }

    public String getColors() {
        return colors;
    }

    /**
     * Parses the stored JSON text back into a list of strings. Returns null for an empty array,
     * and also when the text cannot be parsed, after printing the stack trace.
     */
    public ArrayList<String> getColorArray() {
        ArrayList<String> colorArray = null;
        JSONArray json;
        try {
            json = new JSONArray(colors);

            if (json != null && json.length() > 0) {
                colorArray = new ArrayList<>(json.length());
            }

            String str;
            for (int i = 0; i < json.length(); i++) {
                str = json.getString(i);
                colorArray.add(str);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return colorArray;
    }

    /**
     * Serialises the list with Gson's JsonArray; for example, the colours red and blue become the
     * text ["red","blue"].
     */
    public void setColors(List<String> colors) {
        JsonArray jsonArray = new JsonArray();

        for (String color : colors) {
            jsonArray.add(color);
        }
        this.colors = jsonArray.toString();
    }

    public int getVersion() {
        return version;
    }
}
