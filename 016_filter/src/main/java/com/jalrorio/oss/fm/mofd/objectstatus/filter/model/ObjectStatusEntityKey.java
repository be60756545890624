/*
 * Composite key that identifies a filter entity by type, DN, id and include-children flag.
 * Equality, the hash and the '#'-joined string form are all built from these four values.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

public class ObjectStatusEntityKey extends DomainEntityKey {

	private static final int PRIME_NUMBER1 = 59;
	private static final int PRIME_NUMBER2 = 71;
	private String type;
	private String dn;
	private Long id;
	private Boolean includeChildren;

	public ObjectStatusEntityKey(String type, String dn, Long id, Boolean includeChildren) {
		this.type = type;
		this.dn = dn;
		this.id = id;
		this.includeChildren = includeChildren;
	}

	/**
	 * Joins the four fields with '#', so type "T", dn "a/b", id 5 and true give "T#a/b#5#true"; a
	 * null field appears as "null".
	 */
	public String stringify() {

		StringBuilder builder = new StringBuilder();

		builder.append(type);
		builder.append("#");
		builder.append(dn);
		builder.append("#");
		builder.append(id);
		builder.append("#");
		builder.append(includeChildren);

		return builder.toString();
	}

	public boolean equals(Object key) {

		boolean result = this == key;

		// Any other class, and null, fails instanceof, so result stays false.
		if (result != true && key instanceof ObjectStatusEntityKey) {
			ObjectStatusEntityKey ObjectStatusEntityKeyObject = (ObjectStatusEntityKey) key;
			result = type.equals(ObjectStatusEntityKeyObject.type) && dn.equals(ObjectStatusEntityKeyObject.dn)
					&& id.equals(ObjectStatusEntityKeyObject.id)
					&& includeChildren.equals(ObjectStatusEntityKeyObject.includeChildren);

		}
		return result;
	}

	@Override
	public int hashCode() {

		int constantValue = PRIME_NUMBER1;
		// The dn hash is added to the id and includeChildren terms inside one createHashCode call,
		// and that sum is then added to the type term.
		int memberVariableHashCode = createHashCode(type.hashCode())
				+ createHashCode(dn.hashCode() + createHashCode(id) + createHashCode(includeChildren));
		// Scales the combined hash by 71 and adds 59; int overflow wraps silently rather than
		// failing.
		int hashCode = PRIME_NUMBER2 * memberVariableHashCode + constantValue;

		return hashCode;
	}

	public String getType() {
		return type;
	}

	public String getDn() {
		return dn;
	}

	public Long getId() {
		return id;
	}

	public Boolean getIncludeChildren() {
		return includeChildren;
	}

	/**
	 * Delegates to stringify, so logs show the same '#'-joined form.
	 */
	public String toString() {
		return stringify();
	}

}
