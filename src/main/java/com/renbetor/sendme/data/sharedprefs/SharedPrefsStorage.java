/*
 * Thin wrapper over one private SharedPreferences file. Reads use fixed defaults: "" for strings,
 * false for booleans unless a default is given, and 0 for ints. Every write is committed
 * synchronously.
 */
package com.renbetor.sendme.data.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStorage {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public SharedPrefsStorage(Context context, String storageName) {
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        // One editor is made here and reused by every write. Each write commits right away, so no
        // change waits for a later call.
        editor = prefs.edit();
    }

    public String getString(String name) {
        return prefs.getString(name, "");
    }

    public void saveString(String name, String value) {
        editor.putString(name, value).commit();
    }

    public void deleteString(String name) {
        editor.remove(name).commit();
    }

    public boolean getBoolean(String name) {
        return prefs.getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return prefs.getBoolean(name, defValue);
    }

    public void saveBoolean(String name, boolean value) {
        editor.putBoolean(name, value);
        editor.commit();
    }

    public int getInt(String name) {
        return prefs.getInt(name, 0);
    }

    public void saveInt(String name, int value) {
        editor.putInt(name, value).commit();
    }

    /**
     * Removing a key works for any value type, so deleteInt and deleteString act the same.
     */
    public void deleteInt(String name) {
        editor.remove(name).commit();
    }

}
