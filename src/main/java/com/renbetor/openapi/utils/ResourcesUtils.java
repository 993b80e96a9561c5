package com.renbetor.openapi.utils;

import android.content.Context;

public class ResourcesUtils {

    /**
     * Looks up the name in the app's own package; getIdentifier returns 0 when there is no such
     * resource.
     */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * Получить String по имени ресурса
     * @param name имя ресурса
     * @return резутьтат или пустая строка
     */
    public static String getString(Context context, String name){
        int strId = getStringId(context, name);
        // 0 means the name was not found, so a missing resource gives an empty string.
        if (strId > 0)
            return context.getString(strId);
        else
            return "";
    }

    public static int getStringPluralId(Context context, String name) {
        return context.getResources().getIdentifier(name, "plurals", context.getPackageName());
    }

    /**
     * Получить String в зависимости от количества из pluralRes
     * @param pluralName имя ресурса
     * @param quantity кол-во
     * @return резутьтат
     */
    public static String getQuantityString(Context context, String pluralName, int quantity){
        int pluralId = getStringPluralId(context, pluralName);
        // The id is not checked; a missing plural name gives id 0, and getQuantityString then
        // throws Resources.NotFoundException.
        return context.getResources().getQuantityString(pluralId, quantity);
    }

    /**
     * получить id raw-ресурса по имени
     */
    public static int getRawId(Context context, String name) {
        // Returns 0 when no raw resource has this name.
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}
