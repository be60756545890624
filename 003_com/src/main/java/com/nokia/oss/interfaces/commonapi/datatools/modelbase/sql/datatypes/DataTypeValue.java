/*
 * Value for a data type: DataTypeKey accessors plus setContainer, which takes a TypedElementValue
 * as its container. No getter for that container is declared here.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.datatypes;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementValue;

public interface DataTypeValue
	extends SQLObjectValue
{
	public DataTypeKey makeDataTypeKey();
	public DataTypeKey getDataTypeKey();
	public void setDataTypeKey(DataTypeKey dataTypeKey);
	public void setContainer(TypedElementValue containerValue);
}
