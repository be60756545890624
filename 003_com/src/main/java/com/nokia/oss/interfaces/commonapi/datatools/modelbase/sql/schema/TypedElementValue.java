/*
 * Value base for typed elements such as columns, adding only TypedElementKey accessors.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

public interface TypedElementValue
	extends SQLObjectValue
{
	public TypedElementKey makeTypedElementKey();
	public TypedElementKey getTypedElementKey();
	public void setTypedElementKey(TypedElementKey typedElementKey);
}
