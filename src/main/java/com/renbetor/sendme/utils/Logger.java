package com.renbetor.sendme.utils;

/**
 * Logger whose calls do nothing in this build.
 */
public class Logger {

    /**
     * Both methods do nothing, so messages are never output, though callers still build their
     * arguments.
     */
    public static void d(String TAG, String msg) {
    }

    public static void i(String TAG, String msg){
    }
}
