/*
 * Base contract shared by the SQL model value types: name, description and label strings with
 * getters and setters, SQLObjectKey accessors, and read access to an adaptation and an adaptation
 * fragment. Each subtype adds accessors for a key type at its own level of the hierarchy.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.RootValue;

public interface SQLObjectValue
	extends RootValue
{
	
	// Property ids
	public static final String ADAPTATION_FRAGMENT_VALUE = "adaptationFragmentValue";
	public static final String ADAPTATION_VALUE = "adaptationValue";
	public static final String DESCRIPTION = "description";
	public static final String LABEL = "label";
	public static final String NAME = "name";
	
	public String getName();
	public void setName(String name);
	public String getDescription();
	public void setDescription(String description);
	public String getLabel();
	public void setLabel(String label);
	
	public SQLObjectKey makeSQLObjectKey();
	public SQLObjectKey getSQLObjectKey();
	public void setSQLObjectKey(SQLObjectKey sqlObjectKey);
	
	/**
	 * Only getters are declared for the two adaptation links, so they cannot be changed through
	 * this interface.
	 */
	public AdaptationValue getAdaptationValue();
	public AdaptationFragmentValue getAdaptationFragmentValue();
}
