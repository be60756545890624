/*
 * Builds and registers the Ecore metadata for a small database model: seven abstract interface
 * classes, five of which extend a common SQL object class that carries two string attributes and
 * two string-returning operations. The static init method is the entry point. It gets or creates
 * this package, resolves every package it depends on, runs creation on all of them, then runs
 * initialization on all of them, and freezes the result. The getters hand out the EClass and
 * EAttribute objects, so they only return non-null values after createPackageContents has run.
 */
package com.nokia.oss.irp.common_irp.database.impl;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.impl.CommonPackageImpl;
import com.nokia.oss.common.ossj.OssjPackage;
import com.nokia.oss.common.ossj.impl.OssjPackageImpl;
import com.nokia.oss.common.treesupport.TreesupportPackage;
import com.nokia.oss.common.treesupport.impl.TreesupportPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import com.nokia.oss.datatools.modelbase.sql.accesscontrol.impl.SQLAccessControlPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import com.nokia.oss.datatools.modelbase.sql.constraints.impl.SQLConstraintsPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import com.nokia.oss.datatools.modelbase.sql.datatypes.impl.SQLDataTypesPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import com.nokia.oss.datatools.modelbase.sql.expressions.impl.SQLExpressionsPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import com.nokia.oss.datatools.modelbase.sql.routines.impl.SQLRoutinesPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLSchemaPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.statements.SQLStatementsPackage;
import com.nokia.oss.datatools.modelbase.sql.statements.impl.SQLStatementsPackageImpl;
import com.nokia.oss.datatools.modelbase.sql.tables.SQLTablesPackage;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.SQLTablesPackageImpl;
import com.nokia.oss.irp.common_irp.database.ColumnIF;
import com.nokia.oss.irp.common_irp.database.DatabaseFactory;
import com.nokia.oss.irp.common_irp.database.DatabasePackage;
import com.nokia.oss.irp.common_irp.database.ForeignKeyIF;
import com.nokia.oss.irp.common_irp.database.PersistentTableIF;
import com.nokia.oss.irp.common_irp.database.SQLObjectIF;
import com.nokia.oss.irp.common_irp.database.SQLPackageIF;
import com.nokia.oss.irp.common_irp.database.SchemaIF;
import com.nokia.oss.irp.common_irp.database.UniqueConstraintIF;
import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;
import com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DatabasePackageImpl extends EPackageImpl implements DatabasePackage {
	/**
	 * Each of these fields holds one classifier and stays null until createPackageContents fills
	 * it.
	 */
	private EClass columnIFEClass = null;
	private EClass uniqueConstraintIFEClass = null;
	private EClass sqlPackageIFEClass = null;
	private EClass schemaIFEClass = null;
	private EClass persistentTableIFEClass = null;
	private EClass sqlObjectIFEClass = null;
	private EClass foreignKeyIFEClass = null;

	/**
	 * The constructor is private, so init is the only way in. The EPackageImpl constructor with a
	 * namespace URI puts the new instance into the global package registry under that URI.
	 */
	private DatabasePackageImpl() {
		super("http:///com/nokia/oss/irp/common_irp/database.ecore", DatabaseFactory.eINSTANCE);
	}

	/**
	 * The flag is static and shared by all callers. After it is set, init only reads the registry
	 * and skips all setup.
	 */
	private static boolean isInited = false;
	
	public static DatabasePackage init() {
		// Later calls return whatever the registry holds under this namespace URI, which is the
		// instance the first call registered.
		if (isInited) return (DatabasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore");
		
		// An instance already registered under the URI is reused only if it is this implementation
		// class. Otherwise a new one is built, and building it registers it.
		DatabasePackageImpl theDatabasePackage = (DatabasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") instanceof DatabasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") : new DatabasePackageImpl());
		
		// The flag is set before the dependent packages are touched. A dependent package whose own
		// setup reaches back into this package then gets the registry entry instead of starting a
		// second, nested initialization.
		isInited = true;

		// Forces the core Ecore package to load, because initializePackageContents takes the
		// EString type from it.
		EcorePackage.eINSTANCE.eClass();
	
		// Each dependent package is taken from the registry when it is already present as its
		// implementation class, and otherwise from its eINSTANCE. Either result is cast to the
		// implementation type, so its create and initialize steps can be called directly.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") : CommonPackage.eINSTANCE);
		TreesupportPackageImpl theTreesupportPackage = (TreesupportPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") instanceof TreesupportPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") : TreesupportPackage.eINSTANCE);
		OssjPackageImpl theOssjPackage = (OssjPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") instanceof OssjPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") : OssjPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") instanceof SQLSchemaPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") : SQLSchemaPackage.eINSTANCE);
		SQLConstraintsPackageImpl theSQLConstraintsPackage = (SQLConstraintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") instanceof SQLConstraintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") : SQLConstraintsPackage.eINSTANCE);
		SQLDataTypesPackageImpl theSQLDataTypesPackage = (SQLDataTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") instanceof SQLDataTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") : SQLDataTypesPackage.eINSTANCE);
		SQLExpressionsPackageImpl theSQLExpressionsPackage = (SQLExpressionsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") instanceof SQLExpressionsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") : SQLExpressionsPackage.eINSTANCE);
		SQLRoutinesPackageImpl theSQLRoutinesPackage = (SQLRoutinesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") instanceof SQLRoutinesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") : SQLRoutinesPackage.eINSTANCE);
		SQLStatementsPackageImpl theSQLStatementsPackage = (SQLStatementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") instanceof SQLStatementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") : SQLStatementsPackage.eINSTANCE);
		SQLTablesPackageImpl theSQLTablesPackage = (SQLTablesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") instanceof SQLTablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") : SQLTablesPackage.eINSTANCE);
		SQLAccessControlPackageImpl theSQLAccessControlPackage = (SQLAccessControlPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") instanceof SQLAccessControlPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") : SQLAccessControlPackage.eINSTANCE);

		// Every package is created before any is initialized. Initialization links classifiers,
		// such as supertypes and attribute types, and those links need the target objects to exist
		// already. Each create and initialize method has its own guard, so packages already set up
		// elsewhere are skipped.
		theDatabasePackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theTreesupportPackage.createPackageContents();
		theOssjPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theSQLSchemaPackage.createPackageContents();
		theSQLConstraintsPackage.createPackageContents();
		theSQLDataTypesPackage.createPackageContents();
		theSQLExpressionsPackage.createPackageContents();
		theSQLRoutinesPackage.createPackageContents();
		theSQLStatementsPackage.createPackageContents();
		theSQLTablesPackage.createPackageContents();
		theSQLAccessControlPackage.createPackageContents();

		theDatabasePackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theTreesupportPackage.initializePackageContents();
		theOssjPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theSQLSchemaPackage.initializePackageContents();
		theSQLConstraintsPackage.initializePackageContents();
		theSQLDataTypesPackage.initializePackageContents();
		theSQLExpressionsPackage.initializePackageContents();
		theSQLRoutinesPackage.initializePackageContents();
		theSQLStatementsPackage.initializePackageContents();
		theSQLTablesPackage.initializePackageContents();
		theSQLAccessControlPackage.initializePackageContents();


		// Only this package is frozen here. The dependent packages are left as their own setup
		// made them.
		theDatabasePackage.freeze();

		return theDatabasePackage;
	}
	
	public EClass getColumnIF() {
		return columnIFEClass;
	}
	
	public EClass getUniqueConstraintIF() {
		return uniqueConstraintIFEClass;
	}

	public EClass getSQLPackageIF() {
		return sqlPackageIFEClass;
	}

	public EClass getSchemaIF() {
		return schemaIFEClass;
	}

	public EClass getPersistentTableIF() {
		return persistentTableIFEClass;
	}

	public EClass getSQLObjectIF() {
		return sqlObjectIFEClass;
	}

	/**
	 * Feature index 0 exists because it is the first createEAttribute call made for this class.
	 * Reordering those calls would swap label and description.
	 */
	public EAttribute getSQLObjectIF_Label() {
		return (EAttribute)sqlObjectIFEClass.getEStructuralFeatures().get(0);
	} 

	public EAttribute getSQLObjectIF_Description() {
		return (EAttribute)sqlObjectIFEClass.getEStructuralFeatures().get(1);
	} 
	
	public EClass getForeignKeyIF() {
		return foreignKeyIFEClass;
	}
	
	/**
	 * The factory is the one passed to the constructor, cast back to the package's own factory
	 * interface.
	 */
	public DatabaseFactory getDatabaseFactory() {
		return (DatabaseFactory)getEFactoryInstance();
	}

	/**
	 * The per-instance guard makes repeated calls do nothing, so init can call this method on a
	 * package that was already built.
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Each integer is the classifier ID that createEClass stores on the new class, which is
		// also appended to this package's classifiers. For example, ColumnIF gets 0 and
		// ForeignKeyIF gets 6.
		columnIFEClass = createEClass(0);
		uniqueConstraintIFEClass = createEClass(1);

		sqlPackageIFEClass = createEClass(2);

		schemaIFEClass = createEClass(3);
		
		persistentTableIFEClass = createEClass(4);
		
		sqlObjectIFEClass = createEClass(5);
		// Feature IDs 0 and 1 become label and description, in that order, once
		// initializePackageContents names them.
		createEAttribute(sqlObjectIFEClass, 0);
		createEAttribute(sqlObjectIFEClass, 1);
		
		foreignKeyIFEClass = createEClass(6);
	}

	private boolean isInitialized = false;
	
	/**
	 * This step may only run after createPackageContents, because it dereferences every classifier
	 * field. Its own guard makes a second call do nothing.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("database");
		setNsPrefix("com.nokia.oss.irp.common_irp.database");
		setNsURI("http:///com/nokia/oss/irp/common_irp/database.ecore");

		// Five classes take SQLObjectIF as their supertype and so inherit its label and
		// description attributes and its two operations. SQLPackageIF and SQLObjectIF itself get
		// no supertype.
		columnIFEClass.getESuperTypes().add(getSQLObjectIF());
		uniqueConstraintIFEClass.getESuperTypes().add(getSQLObjectIF());
		schemaIFEClass.getESuperTypes().add(getSQLObjectIF());
		persistentTableIFEClass.getESuperTypes().add(getSQLObjectIF());
		foreignKeyIFEClass.getESuperTypes().add(getSQLObjectIF());

		// The three true flags make every class abstract and an interface, so none of them can be
		// instantiated directly through the factory.
		initEClass(columnIFEClass, ColumnIF.class, "ColumnIF", true, true, true);
		initEClass(uniqueConstraintIFEClass, UniqueConstraintIF.class, "UniqueConstraintIF", true, true, true);
		initEClass(sqlPackageIFEClass, SQLPackageIF.class, "SQLPackageIF", true, true, true);
		initEClass(schemaIFEClass, SchemaIF.class, "SchemaIF", true, true, true);
		initEClass(persistentTableIFEClass, PersistentTableIF.class, "PersistentTableIF", true, true, true);
		initEClass(sqlObjectIFEClass, SQLObjectIF.class, "SQLObjectIF", true, true, true);
		// Both attributes are optional single strings (bounds 0..1) that can be changed and are
		// stored. The one difference is the isID flag: it is true for label and false for
		// description, so label serves as the object's identifier.
		initEAttribute(getSQLObjectIF_Label(), ecorePackage.getEString(), "label", null, 0, 1, SQLObjectIF.class, false, false, true, false, true, true, false, true);
		initEAttribute(getSQLObjectIF_Description(), ecorePackage.getEString(), "description", null, 0, 1, SQLObjectIF.class, false, false, true, false, false, true, false, true);

		// Each operation takes no parameters and returns an optional string (0..1). They are added
		// only to SQLObjectIF, and the subclasses inherit them.
		addEOperation(sqlObjectIFEClass, ecorePackage.getEString(), "getAdaptation", 0, 1);
		addEOperation(sqlObjectIFEClass, ecorePackage.getEString(), "getAdaptationFragment", 0, 1);

		// ForeignKeyIF is set up after the SQLObjectIF members. The order does not matter here,
		// since every class object already exists from the creation step.
		initEClass(foreignKeyIFEClass, ForeignKeyIF.class, "ForeignKeyIF", true, true, true);
		
		// Puts the package into a resource under its own namespace URI, so references to these
		// classes can be resolved by that URI.
		createResource("http:///com/nokia/oss/irp/common_irp/database.ecore");	

		createGenModelAnnotations();
	}

	/**
	 * Called as the final step of initializePackageContents, after the package has been placed in
	 * its resource.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		
	}

}
