/*
 * Named item transfer object for one annotation element: a type name, minimum and maximum
 * occurrence counts and a string default value, all settable.
 */
package com.nokia.oss.interfaces.commonmetaaccess;

public interface AnnotationElementDefTO extends NamedItemTO {

	public abstract String getType();

	public abstract void setType(String type);

	public abstract int getMinOccurs();

	public abstract void setMinOccurs(int value);

	public abstract int getMaxOccurs();

	public abstract void setMaxOccurs(int value);

	public abstract String getDefaultValue();

	public abstract void setDefaultValue(String value);

}
