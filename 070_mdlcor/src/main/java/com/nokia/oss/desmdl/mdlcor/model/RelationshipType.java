package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.LookupException;

import org.netbeans.api.registry.Context;
import org.openide.util.NbBundle;

/**
 * Abstraction of a relationship type.
 */
public class RelationshipType {
	private String myName;
	private String myDisplayName;
	private String mySourceTypeId;
	private String myTargetTypeId;
	private RelationshipKey myForeignKey;
	private boolean mySupportsMultipleEntries;
	private boolean myPopulatedByAgent;
	private boolean myContainmentRelationship;
	private boolean myFilterable;

	public RelationshipType(com.nokia.oss.ods.odsmet.Relationship p_relationship) {
		myName = p_relationship.getName();
		myDisplayName = p_relationship.getDisplayName();
		mySourceTypeId = p_relationship.getFrom().getName();
		myTargetTypeId = p_relationship.getTo().getName();
		mySupportsMultipleEntries = p_relationship.isMultiple();
		// Starts as static. Only setPopulatedByAgent turns the type into an agent-populated,
		// dynamic one.
		myPopulatedByAgent = false;
		myContainmentRelationship = p_relationship.isContainment();

		myForeignKey = null;

		// Check if the relationship is a dynamic relationship
		if (p_relationship instanceof com.nokia.oss.ods.odsmet.ClientRelationship) {

			// Client relationships resolve their key as an object registered under the dynamic key
			// path. Construction fails with a LookupException instead of leaving the key null.
			com.nokia.oss.ods.odsmet.ClientRelationship relationship = (com.nokia.oss.ods.odsmet.ClientRelationship) p_relationship;
			String path = relationship.getDynamicKeyPath();
			int index;

			// Split the path at the last slash
			String file = null;

			// Splits the key path at its last slash. For example, "a/b/Key" looks up "Key" in
			// subcontext "a/b", and "Key" alone is looked up in the default context.
			if ((index = path.lastIndexOf('/')) < 0) {

				file = path;
				path = null;
			} else {
				file = path.substring(index + 1);
				path = path.substring(0, index);
			}

			// Get default context
			Context context = Context.getDefault();

			// Are we searching in a sub-context
			if (path != null) {

				// Get sub-context
				context = context.getSubcontext(path);

				if (context == null) {

					Object[] args = { path, file, myName };
					String message = NbBundle.getMessage(RelationshipType.class, "RelationshipType.InvalidKeyPath");
					throw new LookupException(message, args);
				}
			}

			// Retrieve relationship key
			myForeignKey = (RelationshipKey) context.getObject(file, null);

			if (myForeignKey == null) {

				Object[] args = { relationship.getDynamicKeyPath(), myName };
				String message = NbBundle.getMessage(RelationshipType.class, "RelationshipType.InstantiationFailed");
				throw new LookupException(message, args);
			}
		} else {
			// Every relationship that is not a ClientRelationship is cast to DbRelationship. Its
			// key is built from the target type and the foreign attribute's aspect and name. So a
			// constructed type always has a non-null foreign key.
			com.nokia.oss.ods.odsmet.DbRelationship relationship = (com.nokia.oss.ods.odsmet.DbRelationship) p_relationship;
			com.nokia.oss.ods.odsmet.Attribute attribute = relationship.getForeignAttribute();
			myForeignKey = new DefaultRelationshipKey(myTargetTypeId, attribute.getAspect().getName(),
					attribute.getName());
		}

		// Containment relationships are never filterable; all others are.
		myFilterable = !(p_relationship.isContainment());
	}

    /**
     * Checks if the relationship is backed by a foreign key.
     *
     * @return <code>true</code> if the relationship is backed by a foreign key and
     * <code>false</code> otherwise.
     *
     * @see #getForeignKey()
     */
	public boolean hasForeignKey() {
	    return myForeignKey != null;
	}

    /**
     * Provides the foreign key associated with a relationship, if any.
     *
     * @return the foreign key, or <code>null</code> if the relationship is not backed
     * by a foreign key.
     */
	public RelationshipKey getForeignKey() {
		return myForeignKey;
	}

	/**
	 * Provides the name of the relationship type.
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Provides the display name of the relationship type.
	 */
	public String getDisplayName() {
		return myDisplayName;
	}

	/**
	 * Provides the ID of the domain type of the entity that is algorithmically
	 * related to instances with this relationship type. If there is any custom
	 * agent for this relationship type, that agent is responsible for providing the
	 * entity.
	 */
	public String getTypeId() {
		return myTargetTypeId;
	}

	/**
	 * Indicates if the relationship type support multiple related entities for a
	 * single instance of the relationship's anchor object.
	 */
	public boolean supportsMultipleEntries() {
		return mySupportsMultipleEntries;
	}

	/**
	 * Indicates if entries of instances locatable using this relationship type are
	 * populated by an agent rather than being retrieved from server-side
	 * persistence.
	 */
	public boolean isPopulatedByAgent() {
		return myPopulatedByAgent;
	}

	/**
	 * Indicates if this relationship type corresponds to a containement
	 * relationship type in the server-side meta model. It is hypothesized that
	 * containment relationships are unidirectional and always have a multiplicity
	 * 0..n at the child end of the relationship. Note that an instance of a
	 * containment relationship with a target type T can have both <b>static</b> and
	 * <b>dynamic</b> relationship instances.
	 */
	public boolean isContainmentRelationship() {
		return myContainmentRelationship;
	}

    /**
     * Indicates if instances based on this relationship type are filterable or not.
     *
     * @return <code>true</code> if instances based on this relationship type can be
     * filtered and <code>false</code> otherwise.
     */
    public boolean isFilterable() {
        return myFilterable;
    }
	
	/**
	 * Provides the source domain type.
	 */
	public DomainEntityType getSourceType() {

		DomainEntityType type = null;

		// Asks the default domain model
		DomainModel model = DomainModel.getDefault();
		// Resolved through the default domain model on each call. Returns whatever the lookup
		// gives for an unknown ID.
		type = model.lookupDomainType(mySourceTypeId);

		return type;
	}

	/**
	 * Provides the target domain type.
	 */
	public DomainEntityType getTargetType() {

		DomainEntityType type = null;

		// Asks the default domain model
		DomainModel model = DomainModel.getDefault();
		type = model.lookupDomainType(myTargetTypeId);

		return type;
	}

    /**
     * Returns a string representation of this object, built from the relationship name, the source type ID and the
     * multiplicity.
     */
	public String toString() {
		return myName + " (" + mySourceTypeId + (mySupportsMultipleEntries ? " multiple)" : " single)");
	}
	
	//
	// ====== Helper for relationship type collections
	//
	public int hashCode() {
		return myName.hashCode();
	}
	
	/**
	 * Equality and hash use the relationship name only. Two types with the same name but different
	 * source or target types count as equal in collections.
	 */
	public boolean equals(Object p_object) {
		boolean equal = (this == p_object);
		
		if ( !equal && (p_object instanceof RelationshipType) ) {
			RelationshipType reltype = (RelationshipType)p_object;
			equal = myName.equals(reltype.myName);
		}
		return equal;
	}
	
	public void setPopulatedByAgent( boolean populated ) {
		myPopulatedByAgent = populated;
	}	
}
