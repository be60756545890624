/*
 * Holds an enumeration type's literals, name and flags, and finds a literal by its value or by its
 * id. Both lookups scan the array in order, return the first match, and throw
 * IllegalArgumentException when nothing matches. getEnumLiterals and toString treat an unset array
 * as empty.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EnumLiteral;
import com.nokia.oss.ods.odsmet.EnumTypeDef;

import java.io.Serializable;

public class EnumTypeDefImpl implements EnumTypeDef, Serializable {
	private boolean multiValued;
	private EnumLiteral[] enumLiterals;
    private String enumName;
    private boolean isDefaultValuePresent;

	/**
	 * Getter for enumLiterals.
	 * @return the literals, or an empty array if none are set
	 */
	public EnumLiteral[] getEnumLiterals() {
		return (enumLiterals == null ? new EnumLiteral[0] : enumLiterals);
	}

	public EnumLiteral getLiteralByValue( String value ) {
		EnumLiteral literal = null;
		// The loop stops at the first literal whose value equals the argument, so when values
		// repeat the earliest literal wins.
		for ( int i = 0; ( literal == null ) && ( i < enumLiterals.length ); i++ ) {
			if ( enumLiterals[i].getValue().equals( value ) ) {
				literal = enumLiterals[i];
			}
		}

		if ( literal == null ) {
			throw new IllegalArgumentException();
		}
		return literal;
	}

	public EnumLiteral getLiteralById( String id ) {
		EnumLiteral literal = null;
		// Uses the same first-match scan as getLiteralByValue, but compares ids with equals.
		for ( int i = 0; ( literal == null ) && ( i < enumLiterals.length ); i++ ) {
			if ( enumLiterals[i].getId().equals( id ) ) {
				literal = enumLiterals[i];
			}
		}

		if ( literal == null ) {
			throw new IllegalArgumentException();
		}
		return literal;
	}


	/**
	 * Setter for enumLiterals.
	 * @param literals
	 */
	public void setEnumLiterals(EnumLiteral[] literals) {
		enumLiterals = literals;
	}

	/**
	 * Getter for the multi-valued status
	 */
	public boolean isMultiValued() {
		return multiValued;
	}

	/**
	 * Setter for the multi-valued status.
	 * @param multiValued
	 */
	public void setMultiValued(boolean multiValued) {
		this.multiValued = multiValued;
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("EnumTypeDef [");

		buffer.append("multiValued=");
		buffer.append(multiValued);
		buffer.append(", enumLiterals=[ ");
		// Reads the literals through the getter, so an unset array prints no ids. For example, ids
		// A and B give "enumLiterals=[ A, B ]".
		EnumLiteral[] enumLiterals = getEnumLiterals();
		for ( int i = 0; i < enumLiterals.length; i++ ) {
			buffer.append( enumLiterals[i].getId() );
			// Puts a separator only between entries, never after the last one.
			if ( i < ( enumLiterals.length - 1 ) ) {
				buffer.append(", ");
			}
		}
		buffer.append(" ] ]");

		return buffer.toString();
	}

	public Class getJavaClass() {
		return null;
	}

    public void setName( String name ) {
        enumName = name;
    }

    /**
     * Provide the name of the Enum type
     */
    public String getName() {
        return enumName;
    }

    public boolean isDefaultValuePresent(){
        return isDefaultValuePresent;
    }
    
    public void setDefaultValuePresent( boolean defaultValuePresent ) {
        this.isDefaultValuePresent = defaultValuePresent;
    }
	
}
