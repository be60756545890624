/*
 * Wraps a role for display: a name that serves as its identity, presentation text shown by
 * toString, a description, a customized flag and, when built from a PEMRole, that role itself.
 * Roles are equal when their names match exactly.
 */
package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;

import java.io.Serializable;

public class PEMGUIRole implements Serializable {

	private String myName = null;

	private String myPresentation = null;

	private String myDescription = null;

	private boolean myIsCustomized;

	private PEMRole myPEMRole = null;

    /**
     * Leaves presentation, description and the wrapped role null, so toString returns an empty
     * string.
     */
    public PEMGUIRole(String name, boolean isCustomized) {
    	myName = name;
    	myIsCustomized = isCustomized;
    } // PEMGUIRole

	/**
	 * Copies the name, presentation text, description and customized flag from the given role, and
	 * keeps a reference to it for getPEMRole.
	 */
	public PEMGUIRole(PEMRole role) {
		myName = role.getName();
		myPEMRole = role;
		myPresentation = role.getPresentation().getPresentation();
		myDescription = role.getPresentation().getDescription();
		myIsCustomized = role.isCustomized();
	} // PEMGUIRole(PEMRole)


	public PEMGUIRole(String name, String presentation, String description, boolean isCustomized) {
		myName=name;
		myPresentation= presentation;
		myDescription=description;
		myIsCustomized = isCustomized;
	} // PEMGUIRole

	/** Returns the isCustomized flag kept by the object.
	 *
	 */
    public boolean isCustomized() {
    	return myIsCustomized;
    } // isCustomized


    public String getName() {
		return myName;
	} // getName

	public String getPresentation() {
		return myPresentation;
	} // getPresentation

	public String getDescription() {
		return myDescription;
	} // getDescription

	/**
	 * Null unless the object was built from a PEMRole.
	 */
	public PEMRole getPEMRole() {
		return myPEMRole;
	} // getPEMRole

	public boolean equals(Object o) {
		boolean eq = false;
		if ((o != null) && (o instanceof PEMGUIRole)) {
			PEMGUIRole role = (PEMGUIRole) o;
			if (myName.equals(role.myName)) {
				eq = true;
			}
		}
		return eq;
	} // equals

	public int hashCode() {
		// Equal names have equal lengths, so equal roles always hash alike.
		return this.getClass().hashCode() ^ myName.length();
	} // hashCode

	public String toString() {
		// A blank presentation such as "  " gives ""; any other text is returned untrimmed.
		return new String(myPresentation != null 
				&& !"".equals(myPresentation.trim()) ? myPresentation : "");
	}
} // PEMGUIRole
