package com.nokia.oss.monfmt.fmtevl.util;

import java.util.Collection;

/**
 * This is a helper class for group of utility operations.
 * <p>This class need to be used for adding utility operations that can be 
 * used by various classes in the module. This class wont have any defined 
 * instance variables/attributes. Operations that are specific to a framework like 
 * Swing component related operations need to be wont kept in this class.  
 * This class won't have any user interface related operations.
 * 
 */
public final class UtilitiesHelper {
    
    /**
     * This is the regex escape for a line feed, used with replaceAll. The carriage return below is
     * a literal character, which matches itself as a regex.
     */
    private static final String NEWLINE_CHAR = "\\n";
    private static final String CARRIAGE_RETURN_CHAR = "\r";
    private static final String SPACE_CHAR = " ";    
    
    /**
     * This class should not be instantiated as it is a utility class
     * containing only static utility methods which are general in nature.
     */
    private UtilitiesHelper() {
    }
    
    /**
     * This method checks for a Collection is null or empty.
     * @param collection
     * the collection whose initialization is to be checked.
     * @return
     * <code> true </code> if the passed collection is not null and not empty.
     * <code> false </code> if the passed collection is null or empty.
     */
    public static boolean isNonNullNonEmptyCollection(Collection<? extends Object> collection){
        // A null collection gives false.
        return (collection != null) ? !collection.isEmpty() : false;
    }
    
    
    
    /**
     * This method removes the carriage returns (\r) and replaces the new line
     * characters (\n) with spaces in the given text, then trims it.
     * @param  text
     *        The string need to remove new line characters.
     * @return text
     *        A string with out new line characters.
     */
    public static String removeNewLineCharacters(String text) {
        String result = text;
        if (result != null) {
            // Skips the regex replacement when the text has no carriage return.
            if (result.contains(CARRIAGE_RETURN_CHAR)) {
                result = result.replaceAll(CARRIAGE_RETURN_CHAR, "");
            }
            
    
            // Example: "a\r\nb\n" becomes "a\nb\n", then "a b ", then "a b" after trim. A null
            // input is returned as null.
            result = result.replaceAll(NEWLINE_CHAR, SPACE_CHAR).trim();
        }
        return result;
    }
}
