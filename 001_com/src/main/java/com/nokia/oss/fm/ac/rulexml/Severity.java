/*
 * Decodes a severity bit set into a space-separated list of severity names.
 */
package com.nokia.oss.fm.ac.rulexml;

/** This holds the permissible values for the iptuiSeverity field in the 
 * CorrelationRuleAttribute Strucure */
public class Severity {

    public static final int CRITICAL = 1;
    
    public static final int MAJOR = 2;
    
    public static final int MINOR = 4;
    
    public static final int WARNING = 8;
    
    private static final String[] VALUES = {  "CRITICAL ", "MAJOR ", "MINOR ", "WARNING " };
    
    private static final int LENGTH = 4;
    
    private static final int[] TO_BIT = { 0x0001, 0x0002, 0x0004, 0x0008 };
    
    /**
     * Checks bits 1, 2, 4 and 8 in that order; for example 5 gives "CRITICAL MINOR " with a
     * trailing space, and 0 gives the empty string.
     */
    public static String get(int bitset) {
        StringBuffer result = new StringBuffer(64);
        for (int i = 0; i < LENGTH; i++){
             if ((bitset & TO_BIT[i]) != 0){
                 result.append(VALUES[i]);
             }
        }
        return result.toString();
    }
}
