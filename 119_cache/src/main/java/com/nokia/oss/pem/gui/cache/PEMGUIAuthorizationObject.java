package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PEMGUIAuthorizationObject implements Serializable {
	private static final long serialVersionUID = 1L;

	// Name of the object (class in UMTS, MO class in WMS)
	private String myObjectName = null;

	// Object belongs to which NE type
	private String myNEType =null;

	// If the value is stereotype stereotype value
	private String myStereoTypeValue;

	// Collection that holds the possible operations
	private Collection<PEMGUIAuthorizedOperation> myOperations = null;

	// Flag that indicates wheather the value is a stereotype
	private boolean myIsStereoType;

	/**
	 * Both limits are -1 unless a constructor or setter supplies them.
	 */
	private int myAuthMinValue;
	private int myAuthMaxValue;

	/**
	 * Constructor method. Takes an NE type, an object name, a stereotype value
	 * and a collection of authorized operations.
	 */
	public PEMGUIAuthorizationObject(String neType, String objectName, String stereoTypeValue, Collection operations) {
		myObjectName = objectName;
		myOperations = operations != null ? operations : new ArrayList<PEMGUIAuthorizedOperation>();
		myNEType = neType;
		myStereoTypeValue = stereoTypeValue;
		myIsStereoType = true;
		myAuthMaxValue = -1;
		myAuthMinValue = -1;
	}

	/**
	 * Constructor method. Takes an NE type, an object name and a collection of
	 * authorized operations.
	 */
	public PEMGUIAuthorizationObject(String neType, String objectName,
		Collection<PEMGUIAuthorizedOperation> operations) 
	{
		myObjectName = objectName;
		myOperations = operations;
		myNEType = neType;
		myIsStereoType = false;
		myStereoTypeValue = null;
		// A null collection becomes an empty list. getType then reports AUTH_VALUE.
		myOperations =  operations != null ? operations : new ArrayList<PEMGUIAuthorizedOperation>();
		myAuthMaxValue = -1;
		myAuthMinValue = -1;
	}
	
	/** 
	 * Constructor method of the class. Takes an NE type, an object name, a
	 * collection of operations and the initialisation parameters authMinValue and authMaxValue
	 * @param neType
	 * @param objectName
	 * @param operations
	 * @param authMinValue - specifies the minimum value for this facet 
	 * @param authMaxValue - specifies the max value for this facet
	 */
	public PEMGUIAuthorizationObject(String neType, String objectName,
		Collection operations,
		int authMinValue,
		int authMaxValue) 
	{
		myObjectName = objectName;
		myOperations = operations;
		myNEType = neType;
		myIsStereoType = false;
		myStereoTypeValue = null;
		myOperations =  operations != null ? operations : new ArrayList<PEMGUIAuthorizedOperation>();
		Iterator iter = myOperations.iterator();
		while(iter.hasNext()){
			PEMGUIAuthorizedOperation operation = (PEMGUIAuthorizedOperation)iter.next();
		}
		// The limits are stored as given; this constructor does not check that the minimum is
		// below the maximum.
		myAuthMaxValue = authMaxValue;
		myAuthMinValue = authMinValue;
	}

	/** 
	 * Constructor method of the class. Takes an NE type, an object name, a
	 * stereotype value, a collection of operations and the initialisation
	 * parameters authMinValue and authMaxValue
	 * @param neType
	 * @param objectName
	 * @param stereoTypeValue
	 * @param operations
	 * @param authMinValue - specifies the minimum value for the facet
	 * @param authMaxValue - specifies the max value for the facet
	 */
	public PEMGUIAuthorizationObject(String neType, String objectName,
		String stereoTypeValue,
		Collection operations, 
		int authMinValue,
		int authMaxValue) 
	{
		myObjectName = objectName;
		myOperations = operations != null ? operations : new ArrayList<PEMGUIAuthorizedOperation>();
		myNEType = neType;
		myStereoTypeValue = stereoTypeValue;
		myIsStereoType = true;
		myAuthMaxValue = authMaxValue;
		myAuthMinValue = authMinValue;
	}

	/**
	 * Accessor to object name.
	 *
	 */
	public String getObjectName() {
		return myObjectName;
	}

	/**
	 * Returns the stereotype value. This has a valid value only when isStereoType
	 * returns true
	 *
	 */
	public String getStereoTypeValue() {
		return myStereoTypeValue;
	}

	/**
	 * Accessor to operations list.
	 *
	 */
	public List getOperations() {
		// A copy is returned, so changes to the list do not reach this object.
		return new ArrayList(myOperations);
	}

	/**
	 * Accessor to NE type.
	 *
	 */
	public String getNEType() {
		return myNEType;
	}

	public boolean isStereoTypeValue() {
		return myIsStereoType;
	}

	/**
	 * Comparison method used in contains, indexOf etc. methods of list.
	 * Checks if there are two similar objects.
	 *
	 */
	public boolean equals(Object o) {
		// Equality needs the same stereotype flag, NE type and object name, plus the same
		// stereotype value for stereotypes. Matching is case-sensitive; operations and limits are
		// ignored.
		boolean eq = false;
		if ((o != null) && (o instanceof PEMGUIAuthorizationObject)) {
			PEMGUIAuthorizationObject object = (PEMGUIAuthorizationObject) o;
			if (myIsStereoType == object.myIsStereoType) {
				if (myIsStereoType) {
					// The stereotype value must be non-null on this object.
					if ((myNEType.equals(object.myNEType)) && (myObjectName.equals(object.myObjectName)) &&
							(myStereoTypeValue.equals(object.myStereoTypeValue))) {
						eq = true;
					}
				} else {
					if ((myNEType.equals(object.myNEType)) && (myObjectName.equals(object.myObjectName))) {
						eq = true;
					}
				}
			}
		}
		return eq;
	}

	/**
	 * Hash code method used in hash tables.
	 *
	 */
	public int hashCode() {
		// The hash depends only on the object name's length, so equal objects share it. For
		// example, "Cell" and "Site" both mix in 4. The name must be non-null.
		return this.getClass().hashCode() ^ myObjectName.length();
	}
	
	/**
	 * Overridden method to present as string.
	 *
	 */
	public String toString() {
		// The auth limits are printed even when they are the -1 defaults.
		List opers = new ArrayList(myOperations);
		if (myIsStereoType) {
			return new String(myNEType + ":" + myObjectName + ":" + myStereoTypeValue + ":" + opers.toString() + 
				":" + myAuthMinValue + ":" + myAuthMaxValue);
		} else {
			return new String(myNEType + ":" + myObjectName + ":" + opers.toString() + ":" + myAuthMinValue
				+ ":" + myAuthMaxValue);
		}
	}

	/**
	 * Returns the defined max value for this object
	 */
	public int getAuthMaxValue() {
		return myAuthMaxValue;
	}

	/**
	 * Returns the defined min value for this object 
	 */
	public int getAuthMinValue() {
		return myAuthMinValue;
	}
	
	/**
	 * Sets the defined max value to this object
	 * @param maxValue
	 */
	public void setAuthMaxValue(int maxValue){
		myAuthMaxValue = maxValue;
	}
	
	/**
	 * Sets the defined min value to this object
	 * @param minValue
	 */
	public void setAuthMinValue(int minValue){
		myAuthMinValue = minValue;
	}
	
	/**
	 * Returns the type of the authorization given in this object
	 * @return OPERATION if there are operations, AUTH_VALUE otherwise
	 */
	public PEMGUIPermissionType getType(){
		PEMGUIPermissionType permType = PEMGUIPermissionType.OPERATION;
		// An empty operations collection means the object carries auth limits instead of
		// operations.
		if(myOperations.size() <= 0){
			permType = PEMGUIPermissionType.AUTH_VALUE;
		}
		return permType;
	}
}
