package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUINE implements Serializable {

	// Name of the NE object
	private String myName;

	// Global ID of the NE object
	private long myGlobalId;

	//Network Object instance
	private String myObjectInstance;

	//TODO: Do we really need this explicitly ?
	// NE Class 
	private String myClassName;

	//TODO: Do we really need this explicitly ?
	// NE Sub Class
	private String mySubClassName;

	//TODO: Do we really need this explicitly ?
	// Distinguished Name of the object
	private String myDN;

	public PEMGUINE(long globalId, String name, String objInst,
		String className, String subClassName, String dn) {
		// Null name, class, subclass and DN become "". The getters, and the comparator on the
		// name, never see null.
		if (name != null) {
			myName = name;
		} else {
			myName = "";
		}
		
		if (className != null) {
			myClassName = className;
		} else {
			myClassName = "";
		}
		
		if (dn != null) {
			myDN = dn;
		} else {
			myDN = "";
		}
		
		if (subClassName != null) {
			mySubClassName = subClassName;
		} else {
			mySubClassName = "";
		}

		myGlobalId = globalId;
		// The object instance is kept as given and may be null.
		myObjectInstance = objInst;
	}

	public String getName() {
		return myName;
	}

	public long getId() {
		return myGlobalId;
	}

	public String getDN() {
		return myDN;
	}

	public String getClassName() {
		return myClassName;
	}

	public String getSubClassName() {
		return mySubClassName;
	}

	public String getObjectInstance() {
		return myObjectInstance;
	}

	public String toString() {
		return myName;
	}
}
