/*
 * Folds the values of several managed objects into one display value per property. Each merge gets
 * the result so far, the next value and count, which is the number of values already folded in. At
 * count zero the next value is taken as is; after that, a mismatch turns the result into a marker
 * for its type. Callers pass the running result back as first and raise count after each call.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.mofcli.client.types.AdministrativeStates;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.util.Date;

public class MergeUtils {
    
    static final int DIFFERENT_NUMBERS = -1;                
    static final String DIFFERENT_STRINGS = "DIFFERENT_VALUES"; //a.k.a. value if different
    static final Date DIFFERENT_DATES = new Date(0);
    static final AlarmSeverity DIFFERENT_SEVERITIES = null;  
    static final int MIN_DATE = 0;
    static final int MAX_DATE = 1;
    private static final char RDN_SEPARATOR = '-';
    private static final char DN_SEPARATOR = '/';

    
    /**
     * Uses the instance check, so the thread's interrupt flag stays set for the caller, unlike
     * Thread.interrupted().
     */
    static boolean isInterrupted() {
        Thread t = Thread.currentThread();
        return t.isInterrupted();
    }
        
    /**
     * Null-safe equality: two nulls are equal, and null against a non-null value is not.
     */
    static boolean equal(Object o1, Object o2) {
        boolean equal = (o1 == o2);        
        if (!equal && o1 != null) {
            equal = o1.equals(o2);          
        }
        return equal;        
    }
    
    /**
     * Once count > 0, any difference yields UNKNOWN, and from then on the result stays UNKNOWN
     * whatever follows.
     */
    static AdministrativeStates.State merge(
        AdministrativeStates.State first, AdministrativeStates.State second, int count) {
        AdministrativeStates.State merged = second;        
        if (count > 0 && !equal(first, second)) {
            merged = AdministrativeStates.UNKNOWN;
        }
        return merged;        
    }
        
    /**
     * No comparison is made: the last mode passed in wins, whatever count is.
     */
    static MaintenanceModes.Mode merge(MaintenanceModes.Mode first, MaintenanceModes.Mode second, int count) {
        return second;
    }

    /**
     * Keeps the start the two names share, cut back to a name boundary once a '/' has matched, and
     * appends " ..." when that is shorter than either name. For example, "a/b-c/d" and "a/b-c/e"
     * differ at index 6 and the backward scan meets '/' at 5, giving "a/b-c/ ..."; "a/b-c" and
     * "a/b-d" stop at '-' and give "a/b ...". Equal names, count zero or a null name return dn2.
     */
    static String mergeDistinguishedNames(String dn1, String dn2, int count) {
        String merged  = dn2;
        if (count > 0 && dn1 != null && dn2 != null) {
            int length = Math.min(dn1.length(), dn2.length());
            boolean separatorMatched = false;
            for (int i=0; i<length; i++) {
                if (dn1.charAt(i) == dn2.charAt(i)) {
                    if (dn1.charAt(i) == DN_SEPARATOR) {
                        separatorMatched =true;
                    }
                    continue;
                } else {
                    length = i;
                }
                
                if (separatorMatched) {
                    for (int j=i; j>0; j--) {
                        if (dn2.charAt(j) == DN_SEPARATOR) {
                            length = j + 1;
                            break;
                        } else if (dn2.charAt(j) == RDN_SEPARATOR) {
                            length = j;
                            break;
                        }                    
                    }
                    break;
                }
            }
            if (length < dn2.length() || length < dn1.length()) {
                merged = dn2.substring(0, length) + " ...";
            } 
        }
        return merged;        
    }    
    
    /**
     * After the first value a mismatch gives the localized different-values text, not the
     * DIFFERENT_STRINGS marker; null against a non-null value also counts as a mismatch.
     */
    static String merge(String first, String second, int count) {
        String merged = second;        
        if (count > 0 && !equal(first, second)) {
            merged = PropertiesHandler.getMessage(AlarmDetails.class, "HelpUtils.DifferentValues");
        }
        return merged;        
    }

    static AlarmSeverity merge(AlarmSeverity first, AlarmSeverity second, int count) {
        AlarmSeverity merged = second;
        if (count > 0 && !equal(first, second)) {
            merged = DIFFERENT_SEVERITIES;
        }
        return merged;        
    }
        
    static long merge(long first, long second, int count) {
        long merged = second;        
        if (count > 0 && first != second) {
            merged = DIFFERENT_NUMBERS;
        }
        return merged;        
    }
    
    /**
     * The first value is taken as is and later ones are ANDed in, so true, true, false gives
     * false.
     */
    static boolean merge(boolean first, boolean second, int count) {    
        return (count == 0 || first)  && second;
    }
    
    /**
     * Null becomes the empty string through define; the DIFFERENT_STRINGS marker is trimmed but
     * not replaced.
     */
    static String trim (String value) {
        String myValue = value;
        if (myValue == null) {
            myValue = define(null);
        } else {
            myValue = myValue.trim();
        }
        return myValue;
    }
    
    static String define(String value) {
        String myValue = value;
        if (myValue == null) {
            myValue = "";
        }
        else if (myValue.equals(DIFFERENT_STRINGS)) {
            myValue = PropertiesHandler.getMessage(AlarmDetails.class, "HelpUtils.DifferentValues");
        }
        return myValue;
    }
    
    /**
     * delimiter is a regular expression: the text before its first match gets text appended, so
     * "abc;def", "X", ";" gives "abcX", and a string without a match keeps all of it.
     */
    public static String merge(String mergeWith, String text, String delimiter) {
        String[] splitMerge = mergeWith.split(delimiter);
        return splitMerge[0] + text;
    }

}
