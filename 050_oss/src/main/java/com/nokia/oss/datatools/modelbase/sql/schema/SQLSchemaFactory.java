/*
 * Declares the schema package's factory: one create method per concrete class, plus access to the
 * package.
 */
package com.nokia.oss.datatools.modelbase.sql.schema;

import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the schema package.
 */
public interface SQLSchemaFactory extends EFactory {

	/**
	 * Set when the interface is first loaded, by asking SQLSchemaFactoryImpl.init for the factory.
	 */
	public static final SQLSchemaFactory eINSTANCE = SQLSchemaFactoryImpl.init();

	IdentitySpecifier createIdentitySpecifier();

	Dependency createDependency();

	Schema createSchema();

	Sequence createSequence();

	Database createDatabase();

	Event createEvent();

	Comment createComment();

	Catalog createCatalog();

	SQLSchemaPackage getSQLSchemaPackage();

} //SQLSchemaFactory
