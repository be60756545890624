package com.nokia.oss.datatools.modelbase.sql.schema;

import org.eclipse.emf.ecore.EObject;

/**
 * A comment on an SQL object; the object lists it among its comments.
 */
public interface Comment extends EObject {

	String getDescription();

	void setDescription(String value);

	SQLObject getSQLObject();

	void setSQLObject(SQLObject value);

} // Comment
