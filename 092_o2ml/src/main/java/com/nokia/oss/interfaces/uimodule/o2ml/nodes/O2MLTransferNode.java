package com.nokia.oss.interfaces.uimodule.o2ml.nodes;

import java.io.Serializable;

/**
 * Serializable snapshot of a domain node's identifiers and key. equals and hashCode both use only
 * the key values, which keeps the two consistent.
 */
public class O2MLTransferNode implements O2MLDomainNodeIF, Serializable {

	private static final long serialVersionUID = 6747935041404763722L;

	private String myAdaptation;
	private String myClass;
	private String myRelease;
	private String[] myKeys;

	/**
	 * Creates a new transfer node.
	 * 
	 * @param node
	 *            the node to create the transfer node from.
	 */
	public O2MLTransferNode(O2MLDomainNodeIF node) {
		this(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId(), node.getKey());
	}

	/**
	 * Creates a new transfer node from the given identifiers and key values.
	 * 
	 * @param adaptation
	 *            the adaptation identifier of the node to create. Never null.
	 * @param release
	 *            the adaptation release of the node to create. Never null.
	 * @param classDef
	 *            the class definition identifier of the node to create. Never
	 *            null.
	 * @param keys
	 *            the keys of the node to create. Never null. Must be in the
	 *            same order as the array returned by the classdef.
	 */
	public O2MLTransferNode(String adaptation, String release, String classDef, String[] keys) {
		// The key array is copied, so later changes to the caller's array do not reach this node.
		// A null array or a null element throws NullPointerException.
		myKeys = new String[keys.length];
		for (int i = 0; i < myKeys.length; ++i) {
			// Interning makes equal key strings share one instance across transfer nodes.
			myKeys[i] = keys[i].intern();
		}
		// A null identifier throws NullPointerException here.
		myAdaptation = adaptation.intern();
		myRelease = release.intern();
		myClass = classDef.intern();
	}

	public boolean equals(Object obj) {
		boolean result = (this == obj);
		if (!result && obj instanceof O2MLTransferNode) {
			O2MLTransferNode other = (O2MLTransferNode) obj;
			// Keys of different length are never equal. The loop stops at the first element that
			// differs.
			result = myKeys.length == other.myKeys.length;
			for (int i = 0; result && i < myKeys.length; ++i) {
				result = myKeys[i].equals(other.myKeys[i]);
			}
		}
		return result;
	}

	public String getAdaptationId() {
		return myAdaptation;
	}

	public String getAdaptationRelease() {
		return myRelease;
	}

	public String getClassDefId() {
		return myClass;
	}

	public String[] getKey() {
		return myKeys.clone();
	}

	public int hashCode() {
		int code = 43;
		for (int i = 0; i < myKeys.length; ++i) {
			// Example: keys {"a"} give 43 * 17 + 97 = 828, and an empty key gives 43. Overflow
			// wraps silently.
			code = code * 17 + myKeys[i].hashCode();
		}
		return code;
	}

}
