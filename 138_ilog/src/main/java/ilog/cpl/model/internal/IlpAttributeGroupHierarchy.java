package ilog.cpl.model.internal;

import ilog.cpl.model.IlpAttributeGroup;

/**
 * Interface for attributes groups with a hierarchy of attributes.
 */
public interface IlpAttributeGroupHierarchy {

	/**
	 * Returns the attribute group from which the current one could define some 
	 * attributes
	 */
	IlpAttributeGroup getDefaultAttributeGroup();

	/**
	 * Returns the name of the attribute group
	 */
	String getGroupName();

}
