package com.nokia.oss.monfmt.fmtevl.util;

public class DNBasedString implements Comparable {

    private String dnBasedString;

    public DNBasedString(String aString) {
        dnBasedString = aString.trim();
    }

    /**
     * Get function for DNBasedString
     * 
     * @return String
     */
    public String getDnBasedString() {
        return dnBasedString;
    }

    /**
     * Compares with a DN string: -1 if this DN lies beneath it, 0 if equal,
     * 1 if it lies beneath this DN, 2 if they are unrelated.
     */
    public int compareTo(Object object) {

        // The argument must be a String, not a DNBasedString, or the cast throws. "/" is required
        // at the boundary, so "A/BC" against "A/B" gives 2.
        String some = ((String)object).trim();
        if (dnBasedString.startsWith(some + "/")) {
            return -1;
        }
        if (dnBasedString.equals(some)) {
            return 0;
        }
        if (some.startsWith(dnBasedString + "/")) {
            return 1;
        }
        return 2;
    }

}
