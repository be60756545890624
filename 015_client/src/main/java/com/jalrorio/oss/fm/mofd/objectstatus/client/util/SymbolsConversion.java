package com.jalrorio.oss.fm.mofd.objectstatus.client.util;

/**
 * The Class SymbolsConversion.
 */
public final class SymbolsConversion {

    /** The Constant ESCAPE_CHAR. */
    public static final char ESCAPE_CHAR = '\\';

    /** The Constant SINGLE_QUANTIFIER. */
    public static final char SINGLE_QUANTIFIER = '?';

    /** The Constant MULTIPLE_QUANTIFIER. */
    public static final char MULTIPLE_QUANTIFIER = '*';

    /** The Constant SQL_SINGLE_QUANTIFIER. */
    public static final char SQL_SINGLE_QUANTIFIER = '_';

    /** The Constant SQL_MULTIPLE_QUANTIFIER. */
    public static final char SQL_MULTIPLE_QUANTIFIER = '%';

    /**
     * Prevents instantiation of this utility class.
     */
    private SymbolsConversion() {}

    /**
     * From standard to sql wildcards.
     * 
     * @param pattern the pattern
     * 
     * @return the string
     */
    public static String fromStandardToSqlWildcards(String pattern) {
        // A null pattern fails here with NullPointerException. An empty pattern gives an empty
        // string.
        StringBuffer result = new StringBuffer(pattern.length());

        boolean escapeChar = false;

        // For example, "a*b?" becomes "a%b_", "50%" becomes "50\%", and "\*" becomes a literal
        // "*". A backslash at the very end only sets the flag, so it does not appear in the
        // result.
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (escapeChar) {
                escapeChar = false;
                handleEscapeCharacters(result, ch);
            } else {
                escapeChar = handleNonEscapeCharacters(result, ch);
            }
        }

        return result.toString();
    }

    /**
     * Handle escape characters.
     *
     * @param result the result
     * @param ch the ch
     */
    private static void handleEscapeCharacters(StringBuffer result, char ch) {
        // After a backslash, * and ? are emitted as plain literals. A doubled backslash stays
        // doubled. Any other character keeps its backslash, so "\x" stays "\x".
        switch (ch) {
        case MULTIPLE_QUANTIFIER : result.append(MULTIPLE_QUANTIFIER); break;
        case SINGLE_QUANTIFIER   : result.append(SINGLE_QUANTIFIER);   break;
        case ESCAPE_CHAR         : result.append(ESCAPE_CHAR)
                                         .append(ESCAPE_CHAR);         break;
        default                  : result.append(ESCAPE_CHAR)
                                         .append(ch);                  break;
        }
    }

    /**
     * Handle non escape characters.
     *
     * @param result the result
     * @param ch the ch
     * @return true, if the next character is escaped
     */
    private static boolean handleNonEscapeCharacters(StringBuffer result, char ch) {
        boolean escapeChar = false;

        switch (ch) {
        case MULTIPLE_QUANTIFIER     : result.append(SQL_MULTIPLE_QUANTIFIER);   break;
        case SINGLE_QUANTIFIER       : result.append(SQL_SINGLE_QUANTIFIER);     break;
        case SQL_MULTIPLE_QUANTIFIER : // we need to escape % to avoid error in sql query
                                       // no break is intentional
        case SQL_SINGLE_QUANTIFIER   : result.append(ESCAPE_CHAR)
                                             .append(ch);                        break;
        // The backslash itself is not appended here. What gets emitted depends on the character
        // that follows it.
        case ESCAPE_CHAR             : escapeChar = true;                        break;
        default                      : result.append(ch);                        break;
        }

        return escapeChar;
    }
}
