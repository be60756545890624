package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIGroup implements Serializable {
	
	// Gid Number of the group
	private int myGidNumber;
	
	// Name of the group
	private String myName;
	
	// Flag that defines whether the group is a power group or not
	private boolean myIsPowerGroup;
	
	// Flag that defines whether default group or not
	private boolean myIsDefaultGroup;
	
	public PEMGUIGroup(String name, int gidNumber, 
					boolean isPowerGroup,boolean isDefaultGroup) {
		myName = name;
		myGidNumber = gidNumber;
		myIsPowerGroup = isPowerGroup;
		myIsDefaultGroup = isDefaultGroup;
	}
	
	public int getGidNumber() {
		return myGidNumber;
	}
	
	public String getName() {
		return myName;
	}
	
	public boolean isPowerGroup() {
		return myIsPowerGroup;		
	}
	
	public boolean isDefaultGroup() {
		return myIsDefaultGroup;		
	}
	
	/**
	 * Comparison method used in contains, indexOf etc. methods of list.
	 * just compares the group name to identify the uniqueness  
	 */
	public boolean equals(Object o) {
		boolean eq = false;
		if ((o != null) && (o instanceof PEMGUIGroup)) {
			PEMGUIGroup group = (PEMGUIGroup) o;
			if (myName.equals(group.myName)) {
				eq = true;
			}
		}
		return eq;
	}
	
	public int hashCode() {
		// Depends only on the name length, so equal names give equal hashes. The name must be
		// non-null.
		return this.getClass().hashCode() ^ myName.length();
	}
	
	public String toString() {
		// Format is name:gid
		return myName + ":" + myGidNumber;
	}
	
}
