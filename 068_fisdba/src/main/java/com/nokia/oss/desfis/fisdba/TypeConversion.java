package com.nokia.oss.desfis.fisdba;

import java.util.BitSet;

/**
 * This class provides methods for converting between different type used in
 * serialized selection criteria and DB specific information.
 *
 *
 */
public class TypeConversion {

    /**
     * According to common notation in regular expressions the escape character
     * is '\'.
     */
    static public final char ESCAPE_CHAR = '\\';

    /**
     * The single quantifier in Perl/common notation is '.'.
     */
    static public final char PERL_SINGLE_QUANTIFIER = '.';

    /**
     *  The corresponding Perl single quantifier in DEC/GUI is '?'.
     */
    static public final char SINGLE_QUANTIFIER = '?';

    /**
     * The multiple quantifier in common notation is '*'.
     */
    static public final char MULTIPLE_QUANTIFIER = '*';

    /**
     * In SQL the single quantifier is "_".
     */
    static public final char SQL_SINGLE_QUANTIFIER = '_';

    /**
     * In SQL the multiple quantifier is '%'.
     */
    static public final char SQL_MULTIPLE_QUANTIFIER = '%';

    /**
     * Converts a BitSet of at most 32 bits into an int.
     *
     * @param aBitSet
     * @return The converted bitSet
     * @throws IllegalArgumentException If BitSet is longer than 32bit
     */
    public static final int fromBitSetToInt(BitSet aBitSet) {

        int newBits = 0;

        // length() is the highest set bit plus one, so bit 31 is accepted and yields a negative
        // int.
        if (aBitSet.length() > 32) {
            throw new IllegalArgumentException("BitSet is longer than 32 bits");
        }

        for (int i = aBitSet.nextSetBit(0); i >= 0; i = aBitSet.nextSetBit(i + 1))
        {
            newBits = newBits | (0x1 << i);
        }

        return newBits;
    }

    /**
     * Converts an int into a BitSet.
     *
     * @param bits bits to be converted
     * @return The int converted to a BitSet
     */
    public static final BitSet fromIntToBitSet(int bits) {
        // All 32 positions are tested, so a negative int sets bit 31.
        BitSet aBitSet = new BitSet(32);

        for (int i = 0; i < 32; i++) {
            if ((bits & (0x1 << i)) != 0) {
                aBitSet.set(i);
            }
        }

        return aBitSet;
    }

    /**
    * This method converts a <code>BitSet</code> of 64 bits length to a
    * <code>long</code> value.
    */
    public static final long fromBitSetToLong(BitSet aBitSet) {

        // Bit 63 is accepted and yields a negative long.
        if (aBitSet.length() > 64) {
            throw new IllegalArgumentException("BitSet is longer than 64 bits");
        }

        long newBits = 0;
        for (int i = aBitSet.nextSetBit(0); i >= 0; i = aBitSet.nextSetBit(i+1)) {
            // The 1L literal is required; an int shift would only use the low five bits of i and
            // wrap.
            newBits |= 1L<<i;
        }
        return newBits;
    }

    /**
    * This method converts a <code>long</code> value to a <code>BitSet</code> value.
    */
    public static final BitSet fromLongToBitSet(long bits) {
        BitSet aBitSet = new BitSet();

        for (int i = 0; i < 64; i++) {
            if ((bits & (0x1L << i)) != 0) {
                aBitSet.set(i);
            }
        }
        return aBitSet;
    }

    /**
     * Converts an input String pattern that is using common notation to SQL
     * patterns.
     *
     * @param pattern
     * @return The SQL pattern
     */
    public static final String fromStandardToSqlWildcards(String pattern) {
        // Example: a?b*c_d becomes a_b%c\_d. A lone trailing backslash becomes two backslashes.
        StringBuffer result = new StringBuffer(pattern.length());

        // The previous character was escape character.
        boolean escapeChar = false;
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);

            if (escapeChar) {
                escapeChar = false;
                switch (ch) {
                    // escaped wildcards are kept as literal characters
                case SINGLE_QUANTIFIER:
                        result.append(SINGLE_QUANTIFIER);
                    break;
                case ESCAPE_CHAR:
                    // escape escape character
                    result.append(ESCAPE_CHAR);
                    result.append(ESCAPE_CHAR);
                    break;
                case MULTIPLE_QUANTIFIER:
                        result.append(MULTIPLE_QUANTIFIER);
                    break;
                // Any other escaped character becomes a doubled backslash followed by the
                // character itself.
                default:
                    // quote escape character
                    result.append(ESCAPE_CHAR);
                    result.append(ESCAPE_CHAR);
                    result.append(ch);
                    break;
                }
            } else {
                switch (ch) {
                    // escape character "_", "%" if not used as wildcard
                case SQL_SINGLE_QUANTIFIER:
                case SQL_MULTIPLE_QUANTIFIER:
                    result.append(ESCAPE_CHAR);
                    result.append(ch);
                    break;
                    // common wildcards map to SQL wildcards
                case SINGLE_QUANTIFIER:
                        result.append(SQL_SINGLE_QUANTIFIER);
                    break;
                case MULTIPLE_QUANTIFIER:
                        result.append(SQL_MULTIPLE_QUANTIFIER);
                    break;
                case ESCAPE_CHAR:
                    escapeChar = true;
                    break;
                default:
                    result.append(ch);
                    break;
                }
            }
        }

        if (escapeChar) {
            // trailing character (that must be escaped by itself) is escape
            result.append(ESCAPE_CHAR);
            result.append(ESCAPE_CHAR);
        }

        return result.toString();
    }
}
