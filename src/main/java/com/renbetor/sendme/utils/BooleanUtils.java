package com.renbetor.sendme.utils;

/**
 * Various utility methods helping to work with booleans.
 */
public class BooleanUtils {

    /**
     * Performs <b>and</b> (<b>&amp;</b>) operation on given arrays of booleans.
     *
     * @param booleans array of booleans to perform operation on.
     * @return value of operation.
     */
    public static boolean and(boolean... booleans) {
        // Starts at true, so an empty argument list yields true.
        boolean result = true;
        for (boolean b : booleans) {
            result = result & b;
        }
        return result;
    }

}
