package com.nokia.oss.ods.odsmet;

import java.io.Serializable;

/**
 * This class contains a single non-negative int value.
 */
public class UnsignedInteger implements Serializable {

	private static final long serialVersionUID = 5554853049735303819L;
	
	/**
	 * The value of this UnsignedInteger object
	 */
	private int value;
	
	public UnsignedInteger(int unsignedInt) {
		// Zero is accepted; only negative values are rejected.
		if (unsignedInt <0) {
			throw new IllegalArgumentException("Not a positive number");
		}
		this.value = unsignedInt;
	}
		
	public UnsignedInteger(String unsignedInt) {
		// Text that is not a number, or is outside the int range, throws NumberFormatException.
		// "-1" parses, then fails the sign check.
		this(Integer.parseInt(unsignedInt));
	}
	
	/**
	 * Returns the value of this object.
	 *
	 * @return An <code>int</code> that contains the value of this <code>UnsignedInteger</code> object.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns the string representation of the value of this object.
	 *
	 * @return A <code>String</code> that contains the  value of this <code>UnsignedInteger</code> object.
	 */
	public String toString() {
		return String.valueOf(value);
	}
}
