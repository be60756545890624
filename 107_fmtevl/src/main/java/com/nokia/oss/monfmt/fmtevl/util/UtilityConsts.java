package com.nokia.oss.monfmt.fmtevl.util;

import org.openide.util.NbBundle;

/**
 * This class is a utility class contains the constants that commonly used across
 * the framework. 
 *
 */
public interface UtilityConsts {
    
    //Constants for String data type.
    
    public static final String EMPTY_STRING = "";                 
    public static final String PLUS_SEPARATOR = " + ";
    public static final String COMMA_SEPARATOR = ", ";
    public static final String OPENING_BRACE = "{";
    public static final String CLOSING_BRACE = "}";
    public static final String DOUBLE_QUOTES_SYMBOL =  "\"";
    public static final String SPACE_SEPARATOR = " ";
    /**
     * Both values are read from the bundle when the interface is initialised. A missing key makes
     * NbBundle throw MissingResourceException at that point.
     */
    public static final String AND_SEPARATOR = NbBundle.getMessage(
            UtilityConsts.class, "UtilityConsts.AndSeperator");
    public static final String QUICK_FILTER_SYMBOL = NbBundle.getMessage(
            UtilityConsts.class, "UtilityConsts.QuickFilter");
}
