package com.renbetor.bankres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bank images kept as PNG files under the app's files folder: one folder per bank alias and
 * version, one file per resource type and size. Paths built here are relative to that folder
 * until getFullResourceFilePath makes them absolute.
 */
public class StoreUtils {

    private static final String ROOT_FOLDER = "bankres";

    private static File fileDirectory;

    /**
     * Must run before any full path is built.
     */
    public static void initFileDirectory(Context context) {
        fileDirectory = context.getFilesDir();
    }

    /**
     * For example, alias "bank1" and version 2 give "bankres/bank1/2".
     */
    public static String getResourceFolderPath(String bankAlias, int version) {
        return ROOT_FOLDER + File.separator + bankAlias + File.separator + version;
    }

    /**
     * For example, "bankres/bank1/2/logo_0x64.png".
     */
    public static String getResourceFilePath(String bankAlias, int version, String resourceType, int width, int height) {
        return getResourceFolderPath(bankAlias, version) + File.separator
                + resourceType + "_" + width + "x" + height + ".png";
    }

    public static String getFullResourceFilePath(String relativePath) {
        return new File(fileDirectory, relativePath).getAbsolutePath();
    }

    public static boolean isImageExist(String fullFilePath) {
        return new File(fullFilePath).isFile();
    }

    /**
     * Returns null when the file is missing or does not decode.
     */
    public static Bitmap getStoredImage(String fullFilePath) {
        if (!isImageExist(fullFilePath)) {
            return null;
        }
        return BitmapFactory.decodeFile(fullFilePath);
    }

    /**
     * Creates the missing folders; the image is written beside the file and then renamed to it, so
     * a reader never finds a partial file, and a failed write leaves none behind.
     */
    public static void storeImage(Bitmap bitmap, String fullFilePath) {
        File file = new File(fullFilePath);
        file.getParentFile().mkdirs();
        File part = null;
        try {
            part = File.createTempFile(file.getName(), ".part", file.getParentFile());
            try (FileOutputStream out = new FileOutputStream(part)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG compression failed");
                }
            }
            if (!part.renameTo(file)) {
                part.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (part != null) {
                part.delete();
            }
        }
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteFolder(String fullFolderPath) {
        deleteRecursive(new File(fullFolderPath));
    }

    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
