/*
 * Holds a fixed array of enumeration values and resolves them by integer id or by string name. A
 * failed lookup logs a localized message at INFO and then throws IllegalArgumentException. Display
 * names are gathered from the values once and cached. The nested Value class bases equality on its
 * owning class plus id. It takes its display name from a resource bundle entry and keeps its raw
 * name when that lookup fails.
 */
package com.nokia.oss.desmdl.mdlcor;

import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class Enumeration implements EnumerationIF {

	 public Enumeration(EnumerationValue[] values) {
		// The array is copied, so later writes to the caller's array do not change this
		// enumeration, though the value objects themselves are shared.
		myValues = new EnumerationValue[values.length];
		System.arraycopy(values, 0, myValues, 0, values.length);
	}

	public String[] getAllDisplayNames() {
		// Filled on the first call and reused after that; the cached array itself is returned, so
		// a caller writing into it changes what later callers see.
		if(myDisplayNames == null) {
			myDisplayNames = new String[myValues.length];
			for(int i = 0; i < myValues.length; i++) {
				myDisplayNames[i] = myValues[i].getDisplayName();
			}
		}
		return myDisplayNames;
	}

	public EnumerationValue[] getAllValues() {
		EnumerationValue[] values = new EnumerationValue[myValues.length];
		System.arraycopy(myValues, 0, values, 0, myValues.length);
		return values;
	}

	public EnumerationValue getValue(int id) {
		EnumerationValue value = null;
		// Linear scan that stops at the first matching id, so with duplicate ids the earliest
		// value wins.
		for(int i = 0; value == null && i < myValues.length; i++) {
			if(myValues[i].intValue() == id) {
				value = myValues[i];
			}
		}
		if(value == null) {
			Object[] args = new Object[]{id, Utilities.getShortClassName(getClass())};
			String message = NbBundle.getMessage(Enumeration.class,
												 "Enumeration.BadId",
												 args);
			logger.log(Level.INFO, message);
			throw new IllegalArgumentException(message);
		}
		return value;
	}

	public EnumerationValue getValue(String name) {
		EnumerationValue value = null;
		for(int i = 0; value == null && i < myValues.length; i++) {
			// A null name matches nothing here and ends in the exception below.
			if(myValues[i].stringValue().equals(name)) {
				value = myValues[i];
			}
		}
		if(value == null) {		
			Object[] args = new Object[]{name, Utilities.getShortClassName(getClass())};
			String message = NbBundle.getMessage(Enumeration.class,
			 									 "Enumeration.BadName",
			 									 args);
			logger.log(Level.INFO, message);
			throw new IllegalArgumentException(message);
		}	
		return value;
	}

	public static class Value implements EnumerationValue {
		
		protected Value(Class enumClass, int id, String name) {
			myEnumClass = enumClass;
			myId = id;
			myName = name;
		}
		/**
		 * The comparision will be done alphabetically with case sensitivity. Digits are assumed
		 * to be sorted before letters. 
		 */
		public int compareTo(Object object) {
			return getDisplayName().compareTo(((Value) object).getDisplayName());
		}
		public boolean equals(Object object) {
			boolean equal = (this == object);
			if (!equal && (object instanceof Value)) {
				Value value = (Value) object;
				// The enum class is compared by identity together with the id; hashCode returns
				// the id alone, which keeps it consistent with this.
				equal = (myEnumClass == value.myEnumClass) && (myId == value.myId);
			}
			return equal;
		}
		public String getDisplayName() {
			String name = stringValue();
			try {
				// Any failure in the bundle lookup leaves the raw name in place and is reported at
				// informational level.
				name = NbBundle.getMessage(myEnumClass, getBundleTag());
			} catch (Exception e) {
				ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
			}
			return name;
		}
		
		public EnumerationIF getEnumeration(){
			throw new UnsupportedOperationException(myEnumClass.getName());
		}
		public int hashCode() {
			return myId;
		}
		public int intValue() {
			return myId;
		}
		public String stringValue() {
			return myName;
		}
		public String toString() {
			return stringValue();
		}
		private String getBundleTag() {
			String tag = myEnumClass.getName();
			// Keeps the text after the last dot and appends the value name, e.g. class a.b.Color
			// with name RED gives the key Color.RED.
			tag = tag.substring(tag.lastIndexOf('.') + 1);
			tag += '.' + stringValue();
			return tag;
		}
		private Class myEnumClass;
		private int myId;
		private String myName;
	}

	private String[] myDisplayNames;
	private EnumerationValue[] myValues;
	private static Logger logger = Logger.getLogger(Enumeration.class.getPackage().getName());
}
