package com.nokia.oss.rulejb.rulirp;

import javax.oss.NamedQueryValue;

/**
 * Named query that selects rules by object name. The two constants name its parameters.
 */
public interface QueryRulesByObjects extends NamedQueryValue {

	// object names whose rules should be returned
	public static final String OBJECT_NAMES = "objectNames";
	// specifies if object rules should be returned which depend on all or at 
	// least one of the objects specified in OBJECT_NAMES
	public static final String AT_LEAST_ONE = "atLeastOne";

	void setObjectNames(String[] objectNames);

	String[] getObjectNames();
	
	/**
	 * Same parameter name as QueryRulesByAlarms.AT_LEAST_ONE.
	 */
	void setAtLeastOne(boolean atLeastOne);
	
	boolean getAtLeastOne();
}
