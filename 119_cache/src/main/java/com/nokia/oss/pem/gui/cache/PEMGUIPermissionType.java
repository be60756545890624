package com.nokia.oss.pem.gui.cache;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Hand-made enumeration. The private constructor means OPERATION and AUTH_VALUE are the only
 * instances, so they can be compared with ==.
 */
public final class PEMGUIPermissionType implements Serializable {
	
	/*
	 * Instances of this, this class
	 */
	public static final PEMGUIPermissionType OPERATION = new PEMGUIPermissionType(0);
	public static final PEMGUIPermissionType AUTH_VALUE  = new PEMGUIPermissionType(1);
	
	private final int myType;
	
	
	/**
	 * Constructor of the class.
	 * 
	 * @param type	
	 */
	private PEMGUIPermissionType(int type) {
		this.myType = type;
	}
	
	
	
	/**
	 * 	This method's responsibility is to replace the on the wire (in serialized form)
	 *  enum value with the proper static instance, which is in the same VM, therefore adhering to the 
	 *  singleton design pattern while preserving the type safety of enum.
	 *	Using this technique, the Enum type behaves like any other normal Java object when it comes to serialization.
     *  Without it, anyone that deserializes a record that contains an Enum loses its identity,
     *  a new instance is created and the loaded object will have a different object identity
	 *  
	 *  @return ret instances of this, this class
	 */
	private Object readResolve() throws ObjectStreamException {

		Object ret = null;

		// Codes other than 0 or 1 resolve to null.
		if (this.myType == 0) {
			ret = PEMGUIPermissionType.OPERATION;
		}
		else if (this.myType == 1) {
			ret = PEMGUIPermissionType.AUTH_VALUE;
		}

		return ret;
	}

	/**
	 * Returns the String representation of this object. 
	 * 
	 * @return value
	 */
	public String toString() {
		
		String value = "";
		
		// Unknown codes yield an empty string.
		switch (this.myType) {

		case 0: value = "OPERATION";
				break;
		
		case 1: value = "AUTH_VALUE";
				break;

		}

		return value;
	}
	
}  // End of PEMGUIPermissionType
