/*
 * Common supertype of the SQL model key interfaces, adding no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface SQLObjectKey
	extends RootKey
{
}
