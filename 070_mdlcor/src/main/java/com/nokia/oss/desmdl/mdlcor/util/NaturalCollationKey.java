package com.nokia.oss.desmdl.mdlcor.util;

import java.text.CollationKey;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.openide.util.NbBundle;

/**
 * An abstract class that provides a "natural" collation. <code>Collator</code>,
 * say if we are given the string "Node 12", the <code>Collator</code> will
 * return a <code>CollationKey</code> for that string based on treating all the
 * characters as textual, ignoring the semantics of the embedded numeric value
 * "12". A "natural" collation would treat numeric values as numbers and sort
 * them in the following order when given an array of string values like
 * {"Node 1", "Node 11", "Node 111", "Node 2", "Node 22"}: "Node 1", "Node 2",
 * "Node 11", "Node 22", "Node 111"
 */
public abstract class NaturalCollationKey implements Comparable {

    /**
     * A factory method to construct a <code>NaturalCollationKey</code> based on
     * the information provided.
     * 
     * @param collator
     *            the <code>Collator</code> to use for <code>String</code> type
     *            segments
     * @param value
     *            the <code>String</code> value to be keyed
     * @param format
     *            the <code>DecimalFormat</code> used to parse the numeric
     *            segments
     * @return the <code>NaturalCollationKey</code> equivalent to the given
     *         information
     */
    public static NaturalCollationKey create(Collator collator, String value,
            DecimalFormat format) {

        // The decimal separator in these symbols lets a separator that is followed by a digit
        // count as part of a number.
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();

        // idx is the start of the first numeric run, or value.length() when there is none.
        int idx = nextIndex(value, true, 0, symbols);

        // No numeric segment at all: the whole string is a single text segment.
        if (idx == value.length()) {
            // An empty string also ends here, because idx and the length are then both 0.
            CollationKey key = collator.getCollationKey(value);
            return new SimpleKey(value, key);
        }

        List segments = new ArrayList(10);
        // Each segment is at least one character long, so value.length() bounds the segment count.
        // Only the first getSegmentCount() entries are used.
        int[] segmentLengths = new int[value.length()];

        int prev = 0;
        // When the string starts with a number, the first segment is numeric, and idx must move to
        // the end of that number instead of staying at 0.
        boolean lookingForNumber = (idx == 0);

        if (lookingForNumber)
            idx = nextIndex(value, false, 0, symbols);

        int count = 0;

        while (prev < value.length()) {
            // Segments alternate strictly between text runs and numeric runs. For "Node 12" they
            // are "Node " and "12".
            String segment = value.substring(prev, idx);
            segmentLengths[count++] = segment.length();

            if (lookingForNumber) {
                try {
                    // DecimalFormat.parse returns a Long or a Double. A run it cannot parse is
                    // kept as text, so the key is still built.
                    segments.add(format.parse(segment));
                }
                catch (ParseException e) {
                    segments.add(collator.getCollationKey(segment));
                }
            }
            else {
                segments.add(collator.getCollationKey(segment));
            }

            lookingForNumber = !lookingForNumber;

            prev = idx;
            // After the flip, a numeric segment ends at the next non-numeric character and a text
            // segment ends at the next numeric one, hence the negated flag. When nothing matches,
            // idx becomes value.length() and the loop ends after that last segment.
            idx = nextIndex(value, !lookingForNumber, idx, symbols);
        }

        // Only a string made of a single numeric run, such as "42", reaches here with one segment.
        if (segments.size() == 1) {
            return new SimpleKey(value, (Comparable) segments.get(0));
        }

        Comparable[] keys = (Comparable[]) segments.toArray(new Comparable[segments
                .size()]);

        return new CompoundKey(value, keys, segmentLengths);
    }

    /**
     * A character counts as numeric if it is a digit, or if it is the decimal separator directly
     * followed by a digit. So ".5" is one number, but a trailing separator is text.
     */
    private static boolean isDigit(char c, char next,
            DecimalFormatSymbols symbols) {

        boolean isNumber = Character.isDigit(c);

        if (!isNumber && Character.isDigit(next))
            isNumber = (c == symbols.getDecimalSeparator());

        return isNumber;
    }

    /**
     * Returns the first index at or after index whose numeric state equals findANumber, or
     * str.length() if there is none. '\r' stands for the character past the end because it is
     * never a digit.
     */
    private static int nextIndex(String str, boolean findANumber, int index,
            DecimalFormatSymbols symbols) {

        int endIndex = str.length();
        // next is preloaded so that c equals str.charAt(i) on every pass.
        char next = (index < str.length()) ? str.charAt(index) : '\r';

        for (int i = index; i < endIndex; i++) {
            char c = next;
            next = (i + 1 < str.length()) ? str.charAt(i + 1) : '\r';

            if (isDigit(c, next, symbols) == findANumber) {
                // endIndex is also the loop bound, so this assignment ends the scan at the first
                // match.
                endIndex = i;
            }
        }

        return endIndex;
    }

    private String mySourceString;

    private NaturalCollationKey(String sourceString) {
        mySourceString = sourceString;
    }

    /**
     * Compares this <code>NaturalCollationKey</code> with another. The segments
     * will be compared in order. If one segment is numeric and the other
     * segment is text, the numeric segment always sorts first. If the class of
     * this segment value is assignable from the class of the other segment
     * value, the segments are compared using
     * {@link Comparable#compareTo(Object)}; for numeric segments that compare
     * equal, the <code>String</code> length of each segment is compared and the
     * shorter of the two segments sorts first. Otherwise, both segments are
     * assumed to be numeric and are compared as doubles. If all compared
     * segments are equal, the key with fewer segments sorts first.
     * 
     * @param o
     *            the <code>Object</code> to be compared
     * @return a negative value if this <code>NaturalCollationKey</code> sorts
     *         first, 0 if they are equal, a positive value if <code>o</code>
     *         sorts first
     */
    public int compareTo(Object o) {
        // Any object that is not a NaturalCollationKey causes a ClassCastException here.
        NaturalCollationKey that = (NaturalCollationKey) o;

        int retValue = 0;
        int count = Math.min(getSegmentCount(), that.getSegmentCount());

        for (int i = 0; retValue == 0 && i < count; i++) {
            boolean thisIsNum = isNumericSegment(i);
            boolean thatIsNum = that.isNumericSegment(i);

            if (thisIsNum == thatIsNum) {
                Comparable thisValue = getSegmentValue(i);
                Comparable thatValue = that.getSegmentValue(i);

                // Two CollationKeys, or two numbers of the same class, compare directly. A Long
                // against a Double falls through to the double comparison.
                if (thisValue.getClass().isAssignableFrom(thatValue.getClass())) {
                    retValue = thisValue.compareTo(thatValue);

                    if (thisIsNum && retValue == 0) {
                        // Equal numeric values are ordered by source length, so "7" sorts before
                        // "007".
                        retValue = getSegmentLength(i) - that.getSegmentLength(i);
                    }
                }
                else {
                    double thisDouble = ((Number) thisValue).doubleValue();
                    double thatDouble = ((Number) thatValue).doubleValue();

                    retValue = (thisDouble < thatDouble) ? -1
                            : ((thisDouble == thatDouble) ? 0 : 1);
                }
            }
            else {
                // A numeric segment sorts before a text segment at the same position.
                retValue = (thatIsNum) ? 1 : -1;
            }
        }

        if (retValue == 0) {
            // When every shared segment is equal, the key with fewer segments sorts first. For
            // example, "a1" precedes "a1b".
            retValue = getSegmentCount() - that.getSegmentCount();
        }

        return retValue;
    }

    /**
     * Returns the number of segments.
     * 
     * @return the number of segments
     */
    public abstract int getSegmentCount();

    /**
     * Returns the length of the given segment.
     * 
     * @param index
     *            the segment of interest
     * @return the length of the segment
     */
    public abstract int getSegmentLength(int index);

    /**
     * Returns the value of the given segment.
     * 
     * @param index
     *            the segment of interest
     * @return the segment value
     */
    public abstract Comparable getSegmentValue(int index);

    /**
     * Returns the source string value for this <code>NaturalCollationKey</code>.
     * 
     * @return the source string value
     */
    public String getSourceString() {
        return mySourceString;
    }

    /**
     * Returns if the given segment is numeric.
     * 
     * @param index
     *            the segment of interest
     * @return <code>true</code> if the segment is numeric
     */
    public abstract boolean isNumericSegment(int index);

    /**
     * Holds one key per segment. mySegmentLengths may be longer than myKeys, and only indexes
     * below myKeys.length are meaningful.
     */
    private static class CompoundKey extends NaturalCollationKey {

        private Comparable[] myKeys;
        private int[] mySegmentLengths;

        private CompoundKey(String sourceString, Comparable[] keys,
                int[] segmentLengths) {
            super(sourceString);

            myKeys = keys;
            mySegmentLengths = segmentLengths;
        }

        public int getSegmentCount() {
            return myKeys.length;
        }

        public int getSegmentLength(int index) {
            return mySegmentLengths[index];
        }

        public Comparable getSegmentValue(int index) {
            return myKeys[index];
        }

        public boolean isNumericSegment(int index) {
            return (myKeys[index] instanceof Number);
        }
    }

    /**
     * A key with exactly one segment: either a CollationKey for the whole string or a Number for
     * an all-numeric string. Index 0 is the only valid segment.
     */
    private static class SimpleKey extends NaturalCollationKey {

        private Comparable myKey;

        private SimpleKey(String sourceString, Comparable key) {
            super(sourceString);

            myKey = key;
        }

        public int getSegmentCount() {
            return 1;
        }

        public int getSegmentLength(int index) {
            if (index != 0) {
                // The message parameters are the requested index and the only valid index, 0.
                Object[] params = new Object[] { new Integer(index),
                        new Integer(0) };
                String msg = NbBundle.getMessage(NaturalCollationKey.class,
                        "NaturalCollationKey.IndexOutOfBounds", params);
                throw new IndexOutOfBoundsException(msg);
            }

            // The one segment spans the whole source string.
            return getSourceString().length();
        }

        public Comparable getSegmentValue(int index) {
            if (index != 0) {
                Object[] params = new Object[] { new Integer(index),
                        new Integer(0) };
                String msg = NbBundle.getMessage(NaturalCollationKey.class,
                        "NaturalCollationKey.IndexOutOfBounds", params);
                throw new IndexOutOfBoundsException(msg);
            }

            return myKey;
        }

        public boolean isNumericSegment(int index) {
            // The index is not checked here, so the answer is the same for any index.
            return (myKey instanceof Number);
        }
    }
}
