/*
 * Shared constants for managed-object search: relationship attribute names, attribute names that
 * take no operator, and the wildcard and attribute-name strings used when building search
 * criteria.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

import java.util.ArrayList;
import java.util.List;

public class MoSearchConstant {

    /**
     * Filled once by the static block below when the class loads, and holds three relationship
     * paths.
     */
    public static final List<String> RELATIONSHIP_ATTRIBUTES = new ArrayList<String>(); 
    static {
	RELATIONSHIP_ATTRIBUTES.add("Relationship.SiteRel.site");
	RELATIONSHIP_ATTRIBUTES.add("Relationship.Maintenance.maintenanceRegion");
	RELATIONSHIP_ATTRIBUTES.add("Relationship.AgentRel.agent");
    }
    
    /**
     * DisplayableAttributeDefConverter matches these exactly and case-sensitively against
     * AttributeType.getName(), and a match gives the attribute no operator.
     */
    public static final String[] NO_OPERATORS = { "objectClass", "unknownState", "maintenanceMode",
	    "Relationship.Maintenance.maintenanceRegion", "Relationship.SiteRel.site",
	    "Relationship.AgentRel.agent" };
    public static final String OBJECTCLASS = "objectClass";
    public static final String ASTERIC_VALUE = "*";
    public static final String PERCENTAGE_VALUE = "%";
    public static final String VERSION = "version";
}
