package com.renbetor.sendme.utils;

/**
 * Various utility methods helping to work with strings.
 */
public class StringUtils {

    /**
     * Pattern to use to remove extra spaces in string like "ASD    ASD" --> "ASD ASD"
     */
    public static final String PATTERN_NO_EXTRA_SPACES = "\\s{2,}";

    /**
     * Pattern to use to remove extra hyphen in string like "ASD----ASD" --> "ASD-ASD"
     */
    public static final String PATTERN_NO_EXTRA_HYPHEN = "-{2,}";

    /**
     * Trim string and replace extra spaces from string.
     * Like: "ASD   ASD      AKAKA" --> "ASD ASD AKAKA"
     *
     * @param string String which need to edit.
     * @return String which trim and remove extra spaces.
     */
    public static String replaceExtraSpaces(String string) {
        // A null string throws. Only runs of two or more whitespace characters are collapsed, so a
        // single tab stays a tab.
        return string.trim().replaceAll(StringUtils.PATTERN_NO_EXTRA_SPACES, " ");
    }

    /**
     * Returns first word in string.
     *
     * @param string to extract first word from.
     * @return first word in string.
     */
    public static String getFirstWord(String string) {
        String[] arrayStrings = StringUtils.splitByAnySpace(string);

        // Leading whitespace makes the first element empty: "  ab cd" returns "". Null input
        // returns null.
        return StringUtils.arrayNoNull(arrayStrings) ? arrayStrings[0] : null;
    }

    /**
     * Split String by any space.
     *
     * @param string text which need to split.
     * @return Array which contains each word.
     */
    public static String[] splitByAnySpace(String string) {
        // split drops trailing empty strings but keeps a leading one.
        return string != null ? string.split("\\s+") : null;
    }

    /**
     * Check array for null and length > 0;
     *
     * @param array array which need to check.
     * @return true - array isn't null and have length > 0
     */
    public static <T> boolean arrayNoNull(T[] array) {
        return array != null && array.length > 0;
    }

    /**
     * Joins non-null objects into a string, putting the separator after each one except the last.
     * A trailing "_" is removed.
     *
     * @param separator    separate string.
     * @param objArray     objects to join.
     * @return string with added objects.
     */
    public static String joinObjectsToStrins(String separator, Object... objArray) {
        String string = "";

        if(objArray!=null){
            for (int i = 0; i < objArray.length; i++) {
                if(objArray[i]!=null){
                    // Null entries are skipped entirely and add no separator.
                    string+=objArray[i];

                    // The separator is skipped only at the last index, so a null last element
                    // leaves a trailing separator: ("-", "a", null) -> "a-".
                    if(i<objArray.length-1){
                        string+=separator;
                    }
                }
            }
            // Strips just one trailing "_": ("_", "a", "b", null) -> "a_b_" -> "a_b".
            return string.endsWith("_") ? string.substring(0,string.length()-1) : string;
        } else {
            return string;
        }
    }


}
