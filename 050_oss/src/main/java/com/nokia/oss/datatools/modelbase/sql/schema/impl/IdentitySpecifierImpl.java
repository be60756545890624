/*
 * An identity specifier as a plain EMF object with no features of its own. eStaticClass ties its
 * instances to the IdentitySpecifier class that the schema package defines.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.IdentitySpecifier;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'IdentitySpecifier'.
 */
public class IdentitySpecifierImpl extends EObjectImpl implements IdentitySpecifier {

	public IdentitySpecifierImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.IDENTITY_SPECIFIER;
	}

} //IdentitySpecifierImpl
