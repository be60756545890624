package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Schema;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Schema': the features of SQLObject.
 */
public class SchemaImpl extends SQLObjectImpl implements Schema {

	public SchemaImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.SCHEMA;
	}

} //SchemaImpl
