/*
 * Reads a file from assets, or a raw resource looked up by name through ResourcesUtils, into a
 * String decoded as UTF-8. It returns null when opening or reading throws IOException.
 */
package com.renbetor.openapi.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class TextReaderUtils {

    /**
     * Загрузка ресурса из каталога assets
     * @param name ресурс
     */
    public static String loadFileFromAsset(Context context, String name){
        String resResult = null;

        try {
            InputStream is = context.getAssets().open(name);

            // The byte array is sized by the stream's available() count and filled by a single
            // read() call.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            resResult = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            resResult = null;
        }

        return resResult;
    }

    /**
     * Загрузка ресурса из каталога raw
     */
    public static String loadFileFromRaw(Context context, String name){
        String resResult = null;

        try {
            int textFileId = ResourcesUtils.getRawId(context, name);
            // getIdentifier returns 0 when no raw resource has that name, so an unknown name
            // returns null without any exception.
            if (textFileId > 0) {
                InputStream is = context.getResources().openRawResource(textFileId);
                int size = is.available();

                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                resResult = new String(buffer, "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
            resResult = null;
        }

        return resResult;
    }
}
