/*
 * Abstract mutable holder for a relationship from one entity class to another. It also holds a
 * name, display name and description, plus flags for containment, multiplicity, hierarchy and
 * whether the relationship is required. Identity rests on the name alone: equals and hashCode both
 * use it, so two relationships with different ends but the same name count as equal.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.Relationship;

import java.io.Serializable;

public abstract class RelationshipImpl implements Serializable, Relationship {

	private String myName;
	private String myDisplayName;
	private EntityClass myFrom;
	private EntityClass myTo;
	private boolean isContainment;
	private boolean isMultiple;
	private boolean isHierarchical;
	private String myDescription;
	private boolean isRequired;

	public String getName() {
		return myName;
	}

	public void setFrom(EntityClass from) {
		myFrom = from;
	}

	public EntityClass getFrom() {
		return myFrom;
	}

	public EntityClass getTo() {
		return myTo;
	}

	/**
	 * Compares names against any Relationship implementation; both names must be set, since both
	 * sides are dereferenced.
	 */
	public boolean equals(Object o) {
		return o instanceof Relationship
				&& ((Relationship) o).getName().equals(myName);
	}

	/**
	 * Agrees with equals because both use only the name; renaming an instance held in a hash set
	 * or map leaves it under its old hash bucket.
	 */
	public int hashCode() {
		return myName.hashCode();
	}

	public java.lang.String getDisplayName() {
		return myDisplayName;
	}

	public boolean isContainment() {
		return isContainment;
	}

	public boolean isHierarchical() {
		return isHierarchical;
	}

	public boolean isMultiple() {
		return isMultiple;
	}

	public void setContainment(boolean containment) {
		isContainment = containment;
	}

	public void setHierarchical(boolean hierarchical) {
		isHierarchical = hierarchical;
	}

	public void setMultiple(boolean multiple) {
		isMultiple = multiple;
	}

	public void setDisplayName(String displayName) {
		myDisplayName = displayName;
	}

	public void setName(String name) {
		myName = name;
	}

	public void setTo(EntityClass to) {
		myTo = to;
	}

	public String getDescription() {
		return myDescription;
	}

	public void setDescription(String description) {
		myDescription = description;
	}

	/**
	 * @return Returns the isRequired.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	/**
	 * @param isRequired
	 *            The isRequired to set.
	 */
	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

}
