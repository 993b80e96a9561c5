/*
 * Reads a whole asset file into a string, decoding its bytes as UTF-8.
 */
package com.renbetor.sendme.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonUtils {

    /**
     * Reads a UTF-8 text file from the assets. Returns null when the file can't be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the stream,
            // so a file of any size is read whole; an empty file gives an empty string.
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
