/*
 * A single name and value pair inside an annotation, with both parts held as strings.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AnnotationElementValue;

public interface AnnotationElement extends Root, 
										   AnnotationElementValue {

	public abstract String getName();

	public abstract void setName(String value);

	public abstract String getValue();

	public abstract void setValue(String value);

}
