package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Database;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Database': the features of SQLObject.
 */
public class DatabaseImpl extends SQLObjectImpl implements Database {

	public DatabaseImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.DATABASE;
	}

} //DatabaseImpl
