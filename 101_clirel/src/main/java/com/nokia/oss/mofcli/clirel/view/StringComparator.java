/*
 * Orders objects as strings by turning each into a natural collation key, built from a
 * default-locale Collator and DecimalFormat, and then comparing the keys. Both helpers are created
 * lazily and reused for later calls.
 */
package com.nokia.oss.mofcli.clirel.view;

import com.nokia.oss.desmdl.mdlcor.util.NaturalCollationKey;

import java.io.Serializable;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Compares strings by their natural collation keys in the default locale.
 */
public class StringComparator implements Comparator, Serializable {
    private DecimalFormat myDecimalFormat;
    /**
     * Transient, so after deserialization it is null and getStringCollator builds a new one on
     * first use.
     */
    private transient Collator myStringCollator;

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Strings, and anything else fails with ClassCastException at these
        // casts.
        Comparable v1 = (Comparable) o1;
        Comparable v2 = (Comparable) o2;

        v1 = NaturalCollationKey.create(getStringCollator(), (String) v1, getDecimalFormat());
        v2 = NaturalCollationKey.create(getStringCollator(), (String) v2, getDecimalFormat());

        return v1.compareTo(v2);
    }

    DecimalFormat getDecimalFormat() {
        if (myDecimalFormat == null) {
            myDecimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        }
        return myDecimalFormat;
    }

    Collator getStringCollator() {
        if (myStringCollator == null) {
            myStringCollator = Collator.getInstance(Locale.getDefault());
        }
        return myStringCollator;
    }
}
