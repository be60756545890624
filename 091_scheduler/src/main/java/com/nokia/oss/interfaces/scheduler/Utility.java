package com.nokia.oss.interfaces.scheduler;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Utility class provides various reusable methods and they are invoked from
 * other classes.
 */
public final class Utility {
    /**
     * Returns a string form of the given map whose entries are ordered by the
     * natural order of the string form of their keys.
     */
    public static String toStringInNaturalOrderOfKeyString(Map toSortCriteria) {
        // Sort the keys according to the natural sequence of their strings
        final SortedMap sortedMapOfStringAndKey = getSortedMapOfStringVsObject(toSortCriteria.keySet());

        final Iterator sortedStringItrOfKeys = sortedMapOfStringAndKey.keySet().iterator();

        StringBuffer buf = new StringBuffer(50);
        buf.append('{');

        while (sortedStringItrOfKeys.hasNext()) {
            Object useableKey = sortedMapOfStringAndKey.get(sortedStringItrOfKeys.next());
            // The value is fetched with the original key object, not its string. For {B=2, A=1}
            // the result is "{ ('A' , '1'), ('B' , '2') }".
            buf.append(" (\'" + useableKey + "\' , \'" + toSortCriteria.get(useableKey) + "\'),");
        }

        // delete the last ','
        if (buf.charAt(buf.length() - 1) == ',') {
            buf.deleteCharAt(buf.length() - 1);
        }
        // An empty map leaves no trailing comma to delete and yields "{ }".
        buf.append(" }");

        return buf.toString();
    }

    /**
     * <table border="0" cellspacing="3" cellpadding="0">
     * <tr>
     * <td align="right" valign="top">Name:</td>
     * <td valign="top"><strong>getSortedMapOfStringVsObject</strong></td>
     * </tr>
     * <tr>
     * <td align="right" valign="top">Description:</td>
     * <td>Helper method that returns a sorted map that maps a value of Objects
     * and strings as key value pair.</td>
     * </tr>
     * </table>
     */
    private static SortedMap getSortedMapOfStringVsObject(final Set iterableKeys) {
        final SortedMap sortedKeyStrings = new TreeMap();
        final Iterator keyItr = iterableKeys.iterator();
        Object key = null;

        while (keyItr.hasNext()) {
            key = keyItr.next();

            // Creates a sorted Map of Strings to Keys. The ordering is
            // according to natural sequence
            sortedKeyStrings.put(key.toString(), key);
        }

        return sortedKeyStrings;
    }

    /**
     * Default constructor, no public instances of this class.
     */
    private Utility() {
        super();
    }

}
