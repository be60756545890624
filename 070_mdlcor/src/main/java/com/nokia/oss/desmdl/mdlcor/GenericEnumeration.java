/*
 * Wraps the literals of a model enum type definition as enumeration values, each with an integer
 * id parsed from the literal's id and linked back to its owning enumeration. Instances are cached
 * in a static map keyed by the type definition's name. getEnumeration builds an instance on first
 * request and reuses it after that. addEnumeration builds a variant with a trailing not-set value
 * and replaces any cached entry. The string lookup only reads the map and returns null for an
 * unknown name.
 */
package com.nokia.oss.desmdl.mdlcor;

import com.nokia.oss.ods.odsmet.EnumLiteral;
import com.nokia.oss.ods.odsmet.EnumTypeDef;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass of Enumeration to capture enums defined in the model.
 */
public class GenericEnumeration extends Enumeration {

	 private GenericEnumeration(EnumTypeDef enumDef) {
		super(createValues(enumDef));
		// The values exist before super() finishes, so the back-link can only be set afterwards;
		// getAllValues copies the array but returns the same Value objects.
		EnumerationValue[] allvalues = getAllValues();
		for (int i=0; i<allvalues.length; i++) {
			Value value = (Value)allvalues[i];
			value.setEnumeration(this);
		}
	}
	 
    public GenericEnumeration(boolean add, EnumTypeDef enumDef) {
    	super(createValues(add, enumDef));
		EnumerationValue[] allvalues = getAllValues();
		for (int i=0; i<allvalues.length; i++) {
			Value value = (Value)allvalues[i];
			if (value != null)
				value.setEnumeration(this);
		}
	}

	 // Adds a trailing "not set" value after the model literals.
	 private static EnumerationValue[] createValues(boolean add, EnumTypeDef enumDef) {
	    EnumLiteral[] enumLits = enumDef.getEnumLiterals();
		Value[] values = new Value[enumLits.length+1];
		// The not-set entry goes last, at index enumLits.length, after every model literal.
		values[enumLits.length] = new Value(new NotSetEnumLiteral(-9999));
		for(int i = 0; i < enumLits.length; i++) {
			values[i] = new Value(enumLits[i]);
		}
		return values;
	}
	 
	 
	public static EnumerationIF getEnumeration(EnumTypeDef enumDef) {
		// The first read happens outside the lock and a candidate is built before locking; if
		// another thread stored one under the same name in the meantime, the candidate is dropped
		// and the stored one is returned.
		GenericEnumeration definedEnum = (GenericEnumeration) theEnumerations.get(enumDef.getName());
		if (definedEnum == null) {
			GenericEnumeration myEnum = new GenericEnumeration(enumDef);
			synchronized (theEnumerations) {
				definedEnum = (GenericEnumeration)theEnumerations.get(enumDef.getName());
				if (definedEnum == null) {
					theEnumerations.put(enumDef.getName(), myEnum);
				definedEnum = myEnum;
				}
			}  
		}
		return definedEnum;
	}
	 
	 private static Value[] createValues(EnumTypeDef enumDef) {
	    EnumLiteral[] enumLits = enumDef.getEnumLiterals();
		Value[] values = new Value[enumLits.length];
		for(int i = 0; i < enumLits.length; i++) {
			values[i] = new Value(enumLits[i]);
		}
		return values;
	}

	/*
	 * Enumeration value wrapping a model EnumLiteral.
	 * @see com.nokia.oss.ods.odsmet.EnumerationValue
	 */
	public static class Value extends Enumeration.Value {
		private Value(EnumLiteral enumLiteral) {
			 		// A non-numeric literal id makes Integer.parseInt throw NumberFormatException.
			 		// Every value passes GenericEnumeration.class as its enum class, so equals
			 		// treats values from two different model enums with the same id as equal.
			 		super(GenericEnumeration.class, Integer.parseInt(enumLiteral.getId()), enumLiteral.getValue());
				 	myLiteral = enumLiteral;
		}
		
		public void setEnumeration(GenericEnumeration enumeration) {
			myEnumeration = enumeration;
		}
		
		public String getValue() {
			return (myLiteral.getValue());
		}

		/**
		 * Returns the literal's value string directly and skips the resource bundle lookup of the
		 * base class.
		 */
		public String getDisplayName() {
			String name = null;
			if(name == null) {
				name = stringValue();
			}
		 	return name;
		}
		
		public EnumerationIF getEnumeration(){
			return (myEnumeration);
		}
		private EnumLiteral myLiteral;
		private EnumerationIF myEnumeration;
	}
	public static EnumerationIF addEnumeration(boolean add, EnumTypeDef enumDef) {
		GenericEnumeration myEnum = new GenericEnumeration(add,enumDef);
		// Overwrites any enumeration already cached under this name, so later getEnumeration calls
		// return this one.
		theEnumerations.put(enumDef.getName(), myEnum);
		return myEnum;
	}
	
	public static EnumerationIF getEnumeration(boolean add, String enumType) {
		return (GenericEnumeration) theEnumerations.get(enumType);
	}

	private static final Map theEnumerations = new HashMap();
}
