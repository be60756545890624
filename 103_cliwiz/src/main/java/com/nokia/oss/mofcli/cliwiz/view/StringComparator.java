package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desmdl.mdlcor.util.NaturalCollationKey;

import java.io.Serializable;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * This comparator class compares Strings that contain numbers using natural
 * collation keys.
 *
 */
public class StringComparator implements Comparator, Serializable {
	
	private DecimalFormat myDecimalFormat;
	private transient Collator myStringCollator;

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 * Compare two objects for order. For performance reasons, do not want to create a new
	 * instance of every time compare method is called. Therefore creating a DecimalFormat object
	 * and a Collator object once, and using the same object each time compare is called.
	 */
	public int compare(Object o1, Object o2) {
		// Both arguments must be Strings; anything else fails with a ClassCastException. Natural
		// collation keys order embedded numbers by value, e.g. "cell2" before "cell10".
		Comparable v1 = (Comparable) o1;
		Comparable v2 = (Comparable) o2;
		Comparable nc1 = NaturalCollationKey.create(getStringCollator(), (String)v1, getDecimalFormat());
		Comparable nc2 = NaturalCollationKey.create(getStringCollator(), (String)v2, getDecimalFormat());
		return nc1.compareTo(nc2);
	}
	
	/**
	 * @return An instance of Collator using the default locale. Returns the same
	 * instance every time this method is called.
	 */
	Collator getStringCollator() {
		// Created on first use without synchronization. The locale in effect at that moment is
		// kept for the comparator's lifetime.
		if (myStringCollator == null) {
			myStringCollator = Collator.getInstance(Locale.getDefault());
		}
		return myStringCollator;
	}
	
	/**
	 * @return An instance of DecimalFormat using the default locale. Returns the same
	 * instance every time this method is called.
	 */
	DecimalFormat getDecimalFormat() {
		if (myDecimalFormat == null) {
			myDecimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
		}
		return myDecimalFormat;
	}
}
