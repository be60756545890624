package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;

public class PEMGUIMR implements Serializable {

	// ID of PEM MR object (group or user)
	private long myGlobalId;

	// Name of PEM MR
	private String myName;

	// Object instance
	private String myObjectInstance;

	public PEMGUIMR(long id, String name,String objInst) {
		myGlobalId = id;
		myName = name;
		myObjectInstance = objInst;
	}

	public String getName() {
		return myName;
	}

	public long getGlobalId() {
		return myGlobalId;
	}

	public String getObjectInstance() {
		return myObjectInstance;
	}

	public String toString() {
		return myName;
	}
}
