/*
 * Marker type for constraint keys, adding nothing to SQLObjectKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;

public interface ConstraintKey
	extends SQLObjectKey
{
}
