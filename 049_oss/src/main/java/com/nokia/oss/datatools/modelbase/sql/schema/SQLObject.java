package com.nokia.oss.datatools.modelbase.sql.schema;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectValue;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * The base of every element of the SQL model: a named element with a description, a label, the
 * dependencies it contains and the comments that refer to it.
 */
public interface SQLObject extends ENamedElement, SQLObjectValue {

	/**
	 * The contained dependencies (Dependency).
	 */
	EList getDependencies();

	/**
	 * The comments on this object (Comment); each comment refers back to it.
	 */
	EList getComments();

} // SQLObject
