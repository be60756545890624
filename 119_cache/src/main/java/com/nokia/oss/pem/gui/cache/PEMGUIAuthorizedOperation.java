/*
 * Holds one authorized operation: its name, classification, scope dependency flag and allowed MO
 * classes, all fixed at construction. Equality rests on the name alone, so lists and hash sets
 * treat two operations with the same name as one, whatever their other fields.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class PEMGUIAuthorizedOperation implements Serializable {
	
	private String myRuiAuthOperationName;	
	private String myRuiClassification;	
	private boolean myRuiIsScopeDependent;	
	private Collection myRuiAllowedMOClasses;
	
	public PEMGUIAuthorizedOperation(String name,
									 String classification,
									 boolean isScopeDependent,
									 Collection allowedMOClasses) {
		
		
		myRuiAuthOperationName = name;
		myRuiClassification = classification; 
		myRuiIsScopeDependent = isScopeDependent;		
		// A null collection becomes an empty list, so getAllowedMOClasses never returns null.
		myRuiAllowedMOClasses = allowedMOClasses == null ? new ArrayList() : allowedMOClasses;
		
	}
	
	public Collection getAllowedMOClasses() {
		return myRuiAllowedMOClasses;
	}
	
	public String getName() {
		return myRuiAuthOperationName;
	}
	
	public String getClassification() {
		return myRuiClassification;
	}
	
	public boolean isScopeDependent() {
		return myRuiIsScopeDependent;
	}
	
	public boolean equals(Object o) {
		boolean eq = false;
		if ((o != null) && (o instanceof PEMGUIAuthorizedOperation)) {
			PEMGUIAuthorizedOperation operation = (PEMGUIAuthorizedOperation) o;
			// The name match is case-sensitive; a null name in this object throws
			// NullPointerException here.
			if (myRuiAuthOperationName.equals(operation.myRuiAuthOperationName)) {
				eq = true;
			}
		}
		return eq;
	}
	
	public int hashCode() {
		// Equal names have equal lengths, so equal operations always share a hash code.
		return this.getClass().hashCode() ^ myRuiAuthOperationName.length();
	}
	
	public String toString() {
		return new String(myRuiAuthOperationName + ":" + myRuiClassification + ":" +
			myRuiIsScopeDependent + ":" + myRuiAllowedMOClasses);
	} 
}
