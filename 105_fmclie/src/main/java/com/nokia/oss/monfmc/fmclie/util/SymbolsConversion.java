package com.nokia.oss.monfmc.fmclie.util;

/**
 * This utility class provides methods to convert quantifiers 
 * used by the Wildcard Filtering tool to quantifiers used by SQL.
 * 
 */
public final class SymbolsConversion {
    public static final char ESCAPE_CHAR = '\\';
    /** The quantifier for one character */
    public static final char SINGLE_QUANTIFIER = '?';
    public static final char MULTIPLE_QUANTIFIER = '*';

    /** The quantifier for one character in a SQL query*/
    public static final char SQL_SINGLE_QUANTIFIER  = '_';
    public static final char SQL_MULTIPLE_QUANTIFIER  = '%';
    
    private SymbolsConversion() {
    }

    
    /**
     * 
     * @param pattern The string to convert
     * @return The converted string
     */
    public static String fromStandardToSqlWildcards(String pattern) {
        StringBuffer result = new StringBuffer(pattern.length());
        boolean escapeChar = false;
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (escapeChar) {
                escapeChar = false;
                handleEscapeCharacters(result, ch);
                
            }
            else {
                escapeChar = handleNonEscapeCharacters(result, ch);
            }
        }
        // A lone trailing backslash becomes an escaped backslash, so the result never ends in a
        // dangling escape.
        if (escapeChar) {
            result.append(ESCAPE_CHAR);
            result.append(ESCAPE_CHAR);
        }
        return result.toString();
    }


    private static void handleEscapeCharacters(StringBuffer strBuffer, char ch) {
        switch (ch) {
            case SINGLE_QUANTIFIER :
                // An escaped quantifier is written as a plain character, because ? and * are
                // ordinary characters in SQL.
                strBuffer.append(SINGLE_QUANTIFIER);
                break;
            case MULTIPLE_QUANTIFIER :
                strBuffer.append(MULTIPLE_QUANTIFIER);
                break;
            case ESCAPE_CHAR :
                strBuffer.append(ESCAPE_CHAR);
                strBuffer.append(ESCAPE_CHAR);
                break;
            default :
                // Not allowed, but we don't want to throw in case this data
                // is
                // coming from a previously saved user list. So, we just pass
                // it through.
                strBuffer.append(ESCAPE_CHAR);
                strBuffer.append(ESCAPE_CHAR);
                strBuffer.append(ch);
                break;
        }
    }

    /**
     * @return true if the character starts an escape sequence
     */
    private static boolean handleNonEscapeCharacters(StringBuffer strBuffer,
            char ch) {
        boolean escapeChar = false;
        switch (ch) {
            case MULTIPLE_QUANTIFIER :
                strBuffer.append(SQL_MULTIPLE_QUANTIFIER);
                break;
            case SINGLE_QUANTIFIER :
                strBuffer.append(SQL_SINGLE_QUANTIFIER);
                break;
            // SQL wildcards typed by the user are meant literally, so they are escaped.
            case SQL_MULTIPLE_QUANTIFIER :
            case SQL_SINGLE_QUANTIFIER :
                strBuffer.append(ESCAPE_CHAR);
                strBuffer.append(ch);
                break;
            case ESCAPE_CHAR :
                escapeChar = true;
                break;
            default :
                strBuffer.append(ch);
                break;
        }
        return escapeChar;
    }
}
