package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Catalog;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Catalog': the features of SQLObject.
 */
public class CatalogImpl extends SQLObjectImpl implements Catalog {

	public CatalogImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.CATALOG;
	}

} //CatalogImpl
