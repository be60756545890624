/*
 * Named query over view objects that holds Long object ids, String object types and a boolean
 * flag, each with its own attribute name constant.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.oss.NamedQueryValue;

public interface QueryViewsByObjects extends NamedQueryValue
{
	public static final String OBJECT_IDS = "objectIds";
	public static final String OBJECT_TYPES = "objectTypes";
	public static final String AT_LEAST_ONE = "atLeastOne";

	public void setObjectIds (Long[] argObjectIds);

	public Long[] getObjectIds();

	public void setObjectTypes (String[] argObjectTypes);

	public String[] getObjectTypes();

	public void setAtLeastOne(boolean argAtLeastOne);

	public boolean getAtLeastOne();	
}
