package com.nokia.oss.interfaces.pemmanagement;

/**
 * An instance of PEMScopeInstanceDetails represents a single scope instance in a managed 
 * PEM domain. 
 * 
 */
public class PEMScopeInstanceDetails extends PEMScopeInstance {

	/**
	 * Kept at 1L so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * identifier of the parent scope instance.
     */
	private String parentIdentifier = null;

	/**
	 * Constructs an empty ScopeInstance instance with the identifier,
	 * displayname and parent identifier.
	 */
	public PEMScopeInstanceDetails(String identifier, String displayName, String parentIdentifier) {
		// equals and hashCode are inherited, so parentIdentifier has no effect on equality. Two
		// details with the same identifier but different parents are equal.
		super(identifier, displayName);
		this.parentIdentifier = parentIdentifier;
	}

	/**
	 * returns parent identifier of this instance.
	 * 
	 * @return parent scope instance identifier
	 */
	public String getParentIdentifier() {
		return parentIdentifier;
	}

	/**
	 * overrides java.lang.Object#toString - The contract of this method is
	 * therefore to return the string representation of this class
	 * 
	 * @return string representation of this instance.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PEMScopeInstanceExt [");
		sb.append("identifier=");
		sb.append(super.getIdentifier());
		sb.append(", displayName=");
		sb.append(super.getDisplayName());
		sb.append(", parentIdentifer=");
		sb.append(getParentIdentifier());
		sb.append("]");
		return sb.toString();
	}
}
