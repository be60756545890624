package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Dependency;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Dependency': the features of SQLObject.
 */
public class DependencyImpl extends SQLObjectImpl implements Dependency {

	public DependencyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.DEPENDENCY;
	}

} //DependencyImpl
