/*
 * A serializable value that links a source MOLite to a target MOLite under a string relationship
 * id, passed in collections to RelationshipManager. The constructor sets all three fields and no
 * setters exist. Equality and hashing use all three fields, so instances work as set elements or
 * map keys.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;

import java.io.Serializable;

public class Relationship implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String relationshipId;
	private MOLite sourceMOLite;
	private MOLite targetMOLite;
	
	public Relationship(String relationshipId, MOLite sourceMOLite,
			MOLite targetMOLite) {
		super();
		this.relationshipId = relationshipId;
		this.sourceMOLite = sourceMOLite;
		this.targetMOLite = targetMOLite;
	}


	public String getRelationshipId() {
		return relationshipId;
	}
	public MOLite getSourceMOLite() {
		return sourceMOLite;
	}
	public MOLite getTargetMOLite() {
		return targetMOLite;
	}

	/**
	 * This is the usual hash with a multiplier of 31, counting a null field as 0; with all three
	 * fields null it gives ((1*31)*31)*31 = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((relationshipId == null) ? 0 : relationshipId.hashCode());
		result = prime * result
				+ ((sourceMOLite == null) ? 0 : sourceMOLite.hashCode());
		result = prime * result
				+ ((targetMOLite == null) ? 0 : targetMOLite.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so a subclass instance never equals a Relationship even
		// when its fields match.
		if (getClass() != obj.getClass())
			return false;
		Relationship other = (Relationship) obj;
		// Each field is compared null-safely, so two null fields count as equal.
		if (relationshipId == null) {
			if (other.relationshipId != null)
				return false;
		} else if (!relationshipId.equals(other.relationshipId))
			return false;
		if (sourceMOLite == null) {
			if (other.sourceMOLite != null)
				return false;
		} else if (!sourceMOLite.equals(other.sourceMOLite))
			return false;
		if (targetMOLite == null) {
			if (other.targetMOLite != null)
				return false;
		} else if (!targetMOLite.equals(other.targetMOLite))
			return false;
		return true;
	}

}
