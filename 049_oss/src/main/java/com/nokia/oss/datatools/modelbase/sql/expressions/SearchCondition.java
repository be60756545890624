package com.nokia.oss.datatools.modelbase.sql.expressions;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;

/**
 * A search condition, such as the WHEN condition of a trigger.
 */
public interface SearchCondition extends SQLObject {
} // SearchCondition
