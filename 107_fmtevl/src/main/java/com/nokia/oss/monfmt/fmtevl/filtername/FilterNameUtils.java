package com.nokia.oss.monfmt.fmtevl.filtername;

/**
 * Helpers shared by the name evaluators, which build both names in parallel.
 */
final class FilterNameUtils {
    /**
     * Private constructor
     */
    private FilterNameUtils() {
    }
    /**
     * Append string to all name of Filter such as Filter name and Complete filter name.
     * @param appendingString the string to be append
     * @param namesToAppendString List with names to append
     */
    public static void appendString(String appendingString, StringBuilder... namesToAppendString) {
        // A null array is ignored. A null element inside it would throw.
        if (namesToAppendString != null) {
            for (StringBuilder name : namesToAppendString) {
                name.append(appendingString);
            }
        }
    }
    
    /**
     * Delete the last number of characters from all given Filter names
     * @param length the number of characters to be deleted
     * @param namesToChange Filter names to shorten
     */
    public static void deleteCharactersAtTheEnd(int length, StringBuilder... namesToChange) {
        // Each builder must hold at least length characters. Otherwise delete gets a negative
        // start and throws StringIndexOutOfBoundsException.
        if (namesToChange != null && length > 0) {
            for (StringBuilder name : namesToChange) {
                name.delete(name.length() - length, name.length());
            }
        }
    }
}
