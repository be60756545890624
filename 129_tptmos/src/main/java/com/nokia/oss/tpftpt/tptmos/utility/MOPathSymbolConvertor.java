/*
 * Rewrites a path pattern that uses '*' and '?' as wildcards into one that uses the SQL LIKE
 * wildcards '%' and '_', one character at a time. toMOPathWildcards holds a one-character escape
 * flag: handleNonEscapeCharacters sets it on a backslash, and the next character then goes to
 * handleEscapeCharacters, which keeps that character literal. For example a\*b? becomes a*b_.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

public class MOPathSymbolConvertor {
    public final static char MULTIPLE_QUANTIFIER = '*'; // *
    public final static char SQL_MULTIPLE_QUANTIFIER = '%'; // %
    public final static char SINGLE_QUANTIFIER = '?'; // ?
    public final static char SQL_SINGLE_QUANTIFIER = '_'; // _
    public final static char ESCAPE_CHAR = '\\'; // back slash

    /**
     * No instances are created; every member is static.
     */
    private MOPathSymbolConvertor() {

    }

    /**
     * A null moPath throws NullPointerException at length(), and an empty path returns an empty
     * string.
     */
    public static String toMOPathWildcards(final String moPath) {
        final StringBuffer out = new StringBuffer(moPath.length());
        // Set when the previous character was a backslash that has not been used yet; it lasts
        // from one loop pass to the next, so it lives here and not in the helpers.
        boolean escape = false;

        for (final char c : moPath.toCharArray()) {
            if (escape) {
                handleEscapeCharacters(out, c);
                escape = false;
            } else {
                escape = handleNonEscapeCharacters(out, c);
            }
        }
        // A backslash at the very end has nothing to escape, so it is written as two backslashes.
        if (escape) {
            appendEscape(out);
        }
        return out.toString();
    }

    private static void appendEscape(final StringBuffer out) {
        out.append(ESCAPE_CHAR);
        out
            .append(ESCAPE_CHAR);
    }

    private static void handleEscapeCharacters(final StringBuffer out, final char c) {
        switch (c) {
        case MULTIPLE_QUANTIFIER:
            out.append(MULTIPLE_QUANTIFIER);
            break;
        case SINGLE_QUANTIFIER:
            out.append(SINGLE_QUANTIFIER);
            break;
        case ESCAPE_CHAR:
            appendEscape(out);
            break;
        // An escaped '_' or '%' is emitted as "\_" or "\%" so it stays escaped in the output.
        case SQL_SINGLE_QUANTIFIER:
        case SQL_MULTIPLE_QUANTIFIER:
            out.append(ESCAPE_CHAR);
            out.append(c);
            break;
        // Any other escaped character is written after two backslashes, so backslash-a becomes two
        // backslashes followed by a.
        default:
            appendEscape(out);
            out.append(c);
            break;
        }
    }

    /**
     * Returns true only for a backslash, and that branch appends nothing.
     */
    private static boolean handleNonEscapeCharacters(final StringBuffer out, final char c) {
        boolean escape = false;
        switch (c) {
        // Unescaped '_' and '%' are copied unchanged, so they act as wildcards just like '?' and
        // '*'.
        case SQL_SINGLE_QUANTIFIER:
            out.append(SQL_SINGLE_QUANTIFIER);
            break;
        case SINGLE_QUANTIFIER:
            out.append(SQL_SINGLE_QUANTIFIER);
            break;
        case SQL_MULTIPLE_QUANTIFIER:
            out.append(SQL_MULTIPLE_QUANTIFIER);
            break;
        case MULTIPLE_QUANTIFIER:
            out.append(SQL_MULTIPLE_QUANTIFIER);
            break;
        case ESCAPE_CHAR:
            escape = true;
            break;
        default:
            out.append(c);
            break;
        }
        return escape;
    }
}
