/*
 * Mutable holder for an operator's name, display name, arity and visibility, whose repository key
 * is derived from the name.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.OperatorKey;

public class OperatorImpl implements Operator {

	private static final long serialVersionUID = 3257846588851434804L;
	private String myName;
	private String myDisplayName;
	private int myArity;
	private boolean isVisible;
	private OperatorKey myKey;

	public int getArity() {
		return myArity;
	}

	public String getDisplayName() {
		return myDisplayName;
	}

	/**
	 * The key is built from the name on the first call and cached, so a later setName does not
	 * change it, and a call before setName caches a key made from null.
	 */
	public OperatorKey getKey() {
		if (myKey == null)
			myKey = new OperatorKeyImpl(getName());
		return myKey;
	}

	public String getName() {
		return myName;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setArity(int arity) {
		myArity = arity;
	}

	public void setDisplayName(String displayName) {
		myDisplayName = displayName;
	}

	public void setName(String name) {
		myName = name;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * Uses the same constructor as getKey, so it builds a matching key for a given name.
	 */
	public static OperatorKey makeKeyFromName(String name) {
		return new OperatorKeyImpl(name);
	}

}
