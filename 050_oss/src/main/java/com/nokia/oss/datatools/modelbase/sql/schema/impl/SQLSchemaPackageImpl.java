/*
 * Builds the Ecore metadata of the SQL schema model at runtime: its classes, their features and
 * inheritance, two enums and two data types. init runs two phases in a fixed order and then
 * freezes the package. createPackageContents allocates the classifiers and features by ID.
 * initializePackageContents names them, links supertypes and opposites, and sets bounds. The
 * getters return the class objects made in the first phase, so they return null before it runs.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Catalog;
import com.nokia.oss.datatools.modelbase.sql.schema.Comment;
import com.nokia.oss.datatools.modelbase.sql.schema.Database;
import com.nokia.oss.datatools.modelbase.sql.schema.Dependency;
import com.nokia.oss.datatools.modelbase.sql.schema.Event;
import com.nokia.oss.datatools.modelbase.sql.schema.GenerateType;
import com.nokia.oss.datatools.modelbase.sql.schema.IdentitySpecifier;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaFactory;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.Schema;
import com.nokia.oss.datatools.modelbase.sql.schema.Sequence;
import com.nokia.oss.datatools.modelbase.sql.schema.TypedElement;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The schema package: its classes in the order of their classifier IDs (the schema factory
 * creates objects by these numbers), SQLObject under ENamedElement with its dependencies,
 * description, label and comments, and the comment's reference back to its object.
 */
public class SQLSchemaPackageImpl extends EPackageImpl implements SQLSchemaPackage {

	/**
	 * Filled by createPackageContents and completed by initializePackageContents; each stays null
	 * until init has run.
	 */
	private EClass identitySpecifierEClass = null;
	private EClass sqlObjectEClass = null;
	private EClass dependencyEClass = null;
	private EClass schemaEClass = null;
	private EClass typedElementEClass = null;
	private EClass sequenceEClass = null;
	private EClass databaseEClass = null;
	private EClass eventEClass = null;
	private EClass commentEClass = null;
	private EClass catalogEClass = null;
	private EEnum generateTypeEEnum = null;
	private EEnum referentialActionTypeEEnum = null;
	private EDataType dateEDataType = null;
	private EDataType listEDataType = null;

	private SQLSchemaPackageImpl() {
		// Reading SQLSchemaFactory.eINSTANCE here loads the factory interface, which initializes
		// the factory if it is not yet loaded.
		super(eNS_URI, SQLSchemaFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, builds and freezes the package on the first call; later calls return
	 * the registered package.
	 */
	public static SQLSchemaPackage init() {
		// After the first call, this returns the registry entry instead of building the package
		// again.
		if (isInited) return (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Reuses an instance of this class already in the registry; otherwise builds a new
		// instance.
		SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof SQLSchemaPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new SQLSchemaPackageImpl());

		// Set before the contents are built, so an init call made while building returns early
		// instead of recursing.
		isInited = true;

		theSQLSchemaPackage.createPackageContents();
		theSQLSchemaPackage.initializePackageContents();
		// Freezing comes last, once both phases have completed the model.
		theSQLSchemaPackage.freeze();

		return theSQLSchemaPackage;
	}

	public EClass getIdentitySpecifier() {
		return identitySpecifierEClass;
	}

	public EClass getSQLObject() {
		return sqlObjectEClass;
	}

	public EClass getDependency() {
		return dependencyEClass;
	}

	public EClass getSchema() {
		return schemaEClass;
	}

	public EClass getSequence() {
		return sequenceEClass;
	}

	public EClass getDatabase() {
		return databaseEClass;
	}

	public EClass getEvent() {
		return eventEClass;
	}

	public EClass getComment() {
		return commentEClass;
	}

	public EClass getCatalog() {
		return catalogEClass;
	}

	private boolean isCreated = false;

	/**
	 * Creates the classifiers in the order of their IDs, and the features of SQLObject and Comment.
	 */
	public void createPackageContents() {
		// Guard so that a second call does not create a second set of classifiers.
		if (isCreated) return;
		isCreated = true;

		// Each createEClass call appends to the package's classifiers, so the creation order
		// follows the ID order: identity specifier first and catalog last among the classes.
		identitySpecifierEClass = createEClass(IDENTITY_SPECIFIER);

		sqlObjectEClass = createEClass(SQL_OBJECT);
		// The four SQLObject features are created in this order, so they sit at indexes 0 to 3,
		// which initializePackageContents reads back by position.
		createEReference(sqlObjectEClass, SQL_OBJECT__DEPENDENCIES);
		createEAttribute(sqlObjectEClass, SQL_OBJECT__DESCRIPTION);
		createEAttribute(sqlObjectEClass, SQL_OBJECT__LABEL);
		createEReference(sqlObjectEClass, SQL_OBJECT__COMMENTS);

		dependencyEClass = createEClass(DEPENDENCY);
		schemaEClass = createEClass(SCHEMA);
		typedElementEClass = createEClass(TYPED_ELEMENT);
		sequenceEClass = createEClass(SEQUENCE);
		databaseEClass = createEClass(DATABASE);
		eventEClass = createEClass(EVENT);

		commentEClass = createEClass(COMMENT);
		// Comment's description and SQLObject reference land at indexes 0 and 1 of its features.
		createEAttribute(commentEClass, COMMENT__DESCRIPTION);
		createEReference(commentEClass, COMMENT__SQL_OBJECT);

		catalogEClass = createEClass(CATALOG);

		// Enums and data types are created after the classes; their details are set in the second
		// phase.
		generateTypeEEnum = createEEnum(GENERATE_TYPE);
		referentialActionTypeEEnum = createEEnum(REFERENTIAL_ACTION_TYPE);
		dateEDataType = createEDataType(DATE);
		listEDataType = createEDataType(LIST);
	}

	private boolean isInitialized = false;

	/**
	 * Names the package, sets the supertypes and completes the classes, features and enums. Runs
	 * after createPackageContents.
	 */
	public void initializePackageContents() {
		// Guard so that a second call does not add the supertypes and literals again.
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// SQLObject inherits from Ecore's ENamedElement, so every SQL object has its name feature.
		// The classes below, apart from Comment and IdentitySpecifier, all inherit from SQLObject.
		sqlObjectEClass.getESuperTypes().add(ecorePackage.getENamedElement());
		dependencyEClass.getESuperTypes().add(sqlObjectEClass);
		schemaEClass.getESuperTypes().add(sqlObjectEClass);
		typedElementEClass.getESuperTypes().add(sqlObjectEClass);
		sequenceEClass.getESuperTypes().add(sqlObjectEClass);
		databaseEClass.getESuperTypes().add(sqlObjectEClass);
		eventEClass.getESuperTypes().add(sqlObjectEClass);
		catalogEClass.getESuperTypes().add(sqlObjectEClass);

		// Features are fetched by position to match the creation order. Reordering the createE
		// calls would pass the wrong feature to a cast and fail, or set up the wrong feature.
		EReference dependencies = (EReference)sqlObjectEClass.getEStructuralFeatures().get(0);
		EAttribute description = (EAttribute)sqlObjectEClass.getEStructuralFeatures().get(1);
		EAttribute label = (EAttribute)sqlObjectEClass.getEStructuralFeatures().get(2);
		EReference comments = (EReference)sqlObjectEClass.getEStructuralFeatures().get(3);
		EAttribute commentDescription = (EAttribute)commentEClass.getEStructuralFeatures().get(0);
		EReference commentSQLObject = (EReference)commentEClass.getEStructuralFeatures().get(1);

		initEClass(identitySpecifierEClass, IdentitySpecifier.class, "IdentitySpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Abstract, so SQLObject itself is never instantiated, only its subclasses.
		initEClass(sqlObjectEClass, SQLObject.class, "SQLObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Dependencies are contained by their object, with a range of 0 to many (-1 means
		// unbounded). They have no opposite and do not resolve proxies.
		initEReference(dependencies, dependencyEClass, null, "dependencies", null, 0, -1, SQLObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(description, ecorePackage.getEString(), "description", null, 0, 1, SQLObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(label, ecorePackage.getEString(), "label", null, 0, 1, SQLObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Comments are a non-containing list of 0 to many whose opposite is the comment's
		// SQLObject reference, which keeps both ends in step. Proxies are resolved on access.
		initEReference(comments, commentEClass, commentSQLObject, "comments", null, 0, -1, SQLObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(dependencyEClass, Dependency.class, "Dependency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(schemaEClass, Schema.class, "Schema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(typedElementEClass, TypedElement.class, "TypedElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(sequenceEClass, Sequence.class, "Sequence", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(databaseEClass, Database.class, "Database", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(eventEClass, Event.class, "Event", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(commentEClass, Comment.class, "Comment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(commentDescription, ecorePackage.getEString(), "description", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The single-valued opposite of comments. Its bounds of 0 to 1 allow a comment to have no
		// object.
		initEReference(commentSQLObject, sqlObjectEClass, comments, "SQLObject", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(catalogEClass, Catalog.class, "Catalog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEEnum(generateTypeEEnum, GenerateType.class, "GenerateType"); //$NON-NLS-1$
		// Literals are added in the order of GenerateType.VALUES: ALWAYS (0), then BY_DEFAULT (1).
		for (Iterator it = GenerateType.VALUES.iterator(); it.hasNext();)
			addEEnumLiteral(generateTypeEEnum, (GenerateType)it.next());

		initEEnum(referentialActionTypeEEnum, ReferentialActionType.class, "ReferentialActionType"); //$NON-NLS-1$
		// ReferentialActionType's literals are added from its own VALUES list in the same way.
		for (Iterator it = ReferentialActionType.VALUES.iterator(); it.hasNext();)
			addEEnumLiteral(referentialActionTypeEEnum, (ReferentialActionType)it.next());

		// Maps java.util.Date and java.util.List as serializable data types whose instance classes
		// are not generated.
		initEDataType(dateEDataType, Date.class, "Date", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(listEDataType, List.class, "List", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Puts the package into a resource under its namespace URI, so its classifiers get URIs
		// that model files can refer to.
		createResource(eNS_URI);
	}

} //SQLSchemaPackageImpl
