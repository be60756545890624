package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIPermission implements Serializable {

	// Name of the object (class in UMTS, MO class in WMS)
	private String myObjectName = null;

	// Name of the operation
	private String myOperationName = null;

	// Object belongs to which NE type
	private String myNEType = null;

	// If the value is stereotype stereotype value
	private String myStereoTypeValue;

	// Flag that indicates wheather the value is a stereotype
	private boolean myIsStereoType;

	private int myAuthValue;
	
	private PEMGUIPermissionType myType;

	public PEMGUIPermission(String neType, String objectName, 
			String stereoTypeValue, String operationName) {
		myNEType = neType;
		myObjectName = objectName;
		myOperationName = operationName;
		myStereoTypeValue = stereoTypeValue;
		myIsStereoType = true;
		// An auth value of -1 marks an operation permission; equals relies on this.
		myAuthValue = -1;
		myType = PEMGUIPermissionType.OPERATION;
	} // PEMGUIPermission

	public PEMGUIPermission(String neType, String objectName, String operationName) {
		myNEType = neType;
		myObjectName = objectName;
		myOperationName = operationName;
		myStereoTypeValue = null;
		myIsStereoType = false;
		myAuthValue = -1;
		myType = PEMGUIPermissionType.OPERATION;
	} // PEMGUIPermission
	
	/**
	 * Constructor of the class with the following parameters:
	 * @param neType
	 * @param objectName
	 * @param stereoTypeValue
	 * @param authValue
	 */
	public PEMGUIPermission(String neType, String objectName, String stereoTypeValue, 
		int authValue) {
		myNEType = neType;
		myObjectName = objectName;
		myOperationName = null;
		myStereoTypeValue = stereoTypeValue;
		myIsStereoType = true;
		myAuthValue = authValue;
		// Auth-value permissions have no operation name; getOperationName returns null.
		myType = PEMGUIPermissionType.AUTH_VALUE;
	} // PEMGUIPermission
	
	/**
	 * Constructor of the class with the following parameters:
	 * @param neType
	 * @param objectName
	 * @param authValue
	 */
	public PEMGUIPermission(String neType, String objectName, int authValue) {
		myNEType = neType;
		myObjectName = objectName;
		myOperationName = null;
		myStereoTypeValue = null;
		myIsStereoType = false;
		myAuthValue = authValue;
		myType = PEMGUIPermissionType.AUTH_VALUE;
	} // PEMGUIPermission
	
	public String getNEType() {
		return myNEType;
	} // getNEType
	
	public String getName() {
		// Stereotype permissions are named by their stereotype value, all others by their object
		// name.
		if(myIsStereoType)
			return myStereoTypeValue;
		else
			return myObjectName;
	} // getName
	

	public String getObjectName() {
		return myObjectName;
	} // getObjectName

	public String getOperationName() {
		return myOperationName;
	} // getOperationName

	public String toString() {
		if (myIsStereoType)
			return new String(myNEType + ":" + myObjectName + ":" + myStereoTypeValue + ":" + myOperationName+":"+ myAuthValue);
		else
			return new String(myNEType + ":" + myObjectName + ":" + myOperationName+":"+myAuthValue);
	} // toString
	
	public boolean isStereoType() {
		return myIsStereoType;
	} // isStereoType

	public String getStereoTypeValue() {
		return myStereoTypeValue;
	} // getStereoTypeValue

	public boolean equals(Object o) {
		boolean eq = false;
		if ((o != null) && (o instanceof PEMGUIPermission)) {
			PEMGUIPermission perm = (PEMGUIPermission) o;
			// Auth values must match first. Then -1 picks the operation branch, which also
			// compares operation names; any other value skips them. All string matches ignore
			// case. For example, ("NE","Cell",5) equals ("ne","CELL",5) but not ("NE","Cell",6).
			if(myAuthValue==perm.myAuthValue){ //for type check
			if (myIsStereoType) {
				if(myAuthValue==-1)	{ //-1 signifies case of opers, not authvalues
					// Operation names must be non-null on this object.
					if ((myNEType.equalsIgnoreCase(perm.myNEType)) &&
							(myObjectName.equalsIgnoreCase(perm.myObjectName)) &&
							(myOperationName.equalsIgnoreCase(perm.myOperationName)) &&
							((myStereoTypeValue.equalsIgnoreCase(perm.myStereoTypeValue)))) {
						eq = true;
					}
				}else{ //authvalue case
					if ((myNEType.equalsIgnoreCase(perm.myNEType)) &&
							(myObjectName.equalsIgnoreCase(perm.myObjectName)) &&
							((myStereoTypeValue.equalsIgnoreCase(perm.myStereoTypeValue)))) {
						eq = true;
					}
				}
			} else {
				if(myAuthValue==-1)	{ //operation case
					if ((myNEType.equalsIgnoreCase(perm.myNEType)) &&
							(myObjectName.equalsIgnoreCase(perm.myObjectName)) &&
							(myOperationName.equalsIgnoreCase(perm.myOperationName))) {
						eq = true;
					}
				}else{ //authvalue case
					if ((myNEType.equalsIgnoreCase(perm.myNEType)) &&
							(myObjectName.equalsIgnoreCase(perm.myObjectName))) {
						eq = true;
					}
				}
			}
		  }
		}
		return eq;
	} // equals

	public int hashCode() {
		// Uses only the object name length; the object name must be non-null.
		return this.getClass().hashCode() ^ myObjectName.length();
	} // hashCode

	/**
	 * Returns the set authorization value
	 * @return an int value of auth 
	 */
	public int getAuthValue(){
		return myAuthValue;
	}

	/**
	 * Sets the auth value for this object
	 * @param authValue
	 */
	public void setAuthValue(int authValue){
		// Changing the auth value changes equality, but not getType, which is fixed by the
		// constructor.
		myAuthValue = authValue;
	}
	
	/**
	 * Returns the type of the authorization given in this object
	 * @return the permission type
	 */
	public PEMGUIPermissionType getType(){
		return myType;
	}
} // PEMGUIPermission
