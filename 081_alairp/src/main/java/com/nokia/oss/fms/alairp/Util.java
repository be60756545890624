package com.nokia.oss.fms.alairp;

/**
 * Checks shared by the query value classes.
 */
public final class Util {

    private Util() {
    }

    /**
     * @return null where the array holds the string, else the message that it does not
     */
    public static String arrayContainsString(String[] array, String string) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(string)) {
                return null;
            }
        }
        return "\"" + string + "\" is none of the attributes " + java.util.Arrays.asList(array);
    }
}
