/*
 * Defines one element of an annotation type: its TypeId, the minimum and maximum number of times
 * it may occur, a default value and a pattern. The id, presentation and description come from
 * NamedItem.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AnnotationElementDefValue;

public interface AnnotationElementDef extends NamedItem, 
											  AnnotationElementDefValue {

	public abstract TypeId getType();

	public abstract void setType(TypeId value);

	public abstract int getMinOccurs();

	public abstract void setMinOccurs(int value);

	public abstract int getMaxOccurs();

	public abstract void setMaxOccurs(int value);

	public abstract String getDefaultValue();

	public abstract void setDefaultValue(String value);
		
	public abstract String getPattern();

	public abstract void setPattern(String value);
	
}
