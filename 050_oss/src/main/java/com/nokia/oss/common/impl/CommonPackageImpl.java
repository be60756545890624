/*
 * Builds the EMF metamodel for the common model and registers it as a singleton: fifteen classes
 * and one enumeration covering adaptations, their fragments and dependencies, named items, and a
 * typed annotation scheme. Callers go through init, which fetches or creates the instance and
 * pulls in twelve dependent packages. init then runs every package's createPackageContents before
 * any initializePackageContents, so supertypes and attribute types taken from other packages
 * already exist when they are wired. createPackageContents only creates classifiers and features
 * with their numeric ids; initializePackageContents names and types them, sets supertypes,
 * multiplicities, operations and enum literals, and attaches three sets of annotations. The
 * feature getters read each class's own feature list by position, so they depend on the creation
 * order in createPackageContents.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationDependency;
import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.Annotatable;
import com.nokia.oss.common.Annotation;
import com.nokia.oss.common.AnnotationElement;
import com.nokia.oss.common.AnnotationElementDef;
import com.nokia.oss.common.AnnotationTypeDef;
import com.nokia.oss.common.BasicNamedItem;
import com.nokia.oss.common.CommonFactory;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.ContentFragment;
import com.nokia.oss.common.Fragment;
import com.nokia.oss.common.ModelElement;
import com.nokia.oss.common.NamedDBItem;
import com.nokia.oss.common.NamedItem;
import com.nokia.oss.common.Root;
import com.nokia.oss.common.TypeId;
import com.nokia.oss.common.ossj.OssjPackage;
import com.nokia.oss.common.ossj.impl.OssjPackageImpl;
import com.nokia.oss.common.treesupport.TreesupportPackage;
import com.nokia.oss.common.treesupport.impl.TreesupportPackageImpl;
import com.nokia.oss.common.util.CommonValidator;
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
import com.nokia.oss.irp.common_irp.database.DatabasePackage;
import com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl;
import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;
import com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implements CommonPackage on top of EPackageImpl. Instances are built only through init, and
 * every classifier field is filled by createPackageContents and completed by
 * initializePackageContents.
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
	/**
	 * Classifier handles stay null until createPackageContents runs. The class getters return them
	 * as they are, and the feature getters dereference them, so calling a feature getter before
	 * creation throws a NullPointerException.
	 */
	private EClass adaptationEClass = null;
	private EClass namedItemEClass = null;
	private EClass contentFragmentEClass = null;
	private EClass adaptationFragmentEClass = null;
	private EClass rootEClass = null;
	private EClass fragmentEClass = null;
	private EClass namedDBItemEClass = null;
	private EClass adaptationDependencyEClass = null;
	private EClass annotationElementDefEClass = null;
	private EClass annotationTypeDefEClass = null;
	private EClass annotationElementEClass = null;
	private EClass annotationEClass = null;
	private EClass basicNamedItemEClass = null;
	private EClass annotatableEClass = null;
	private EClass modelElementEClass = null;
	/**
	 * The only enumeration in the package. It is created with classifier id 15, and its literals
	 * are added in initializePackageContents.
	 */
	private EEnum typeIdEEnum = null;

	/**
	 * Private, so init is the only way to get an instance. It passes the package's namespace URI
	 * and the shared CommonFactory instance, which getCommonFactory later returns through
	 * getEFactoryInstance.
	 */
	private CommonPackageImpl() {
		super("http:///com/nokia/oss/common.ecore", CommonFactory.eINSTANCE);
	}

	/**
	 * Static, so every instance shares it. It records that init has started, not that it has
	 * finished, because it is set before the dependent packages are loaded.
	 */
	private static boolean isInited = false;

	/**
	 * Reports the static flag, which turns true as soon as init begins, even while the contents
	 * are still being built.
	 */
	public boolean isPackageInited() {
		return isInited;
	}

	/**
	 * Returns the common package, building it on the first call. Later calls, including reentrant
	 * ones made while dependent packages initialize, return whatever the global package registry
	 * holds under the namespace URI.
	 */
	public static CommonPackage init() {
		if (isInited)
			return (CommonPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/nokia/oss/common.ecore");

		// Reuses the object registered under the namespace URI when it is a CommonPackageImpl. Any
		// other registry value, or no entry at all, leads to a new instance.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common.ecore") : new CommonPackageImpl());

		// Set before any dependent package is touched. If a dependency's setup calls back into
		// init, the early return at the top is taken instead of building a second instance and
		// running the two phases twice.
		isInited = true;

		// Makes sure the Ecore package is set up, so the ecorePackage types used later, such as
		// EString, EInt and EBooleanObject, can be fetched in initializePackageContents.
		EcorePackage.eINSTANCE.eClass();

		// Each dependency follows the same rule as the common package: use the registered
		// implementation if one is there, otherwise fall back to the package's eINSTANCE. The
		// result is then cast to the implementation class so its create and initialize methods can
		// be called.
		TreesupportPackageImpl theTreesupportPackage = (TreesupportPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") instanceof TreesupportPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/treesupport.ecore")
				: TreesupportPackage.eINSTANCE);
		// Ossj supplies ManagedEntityValue, the supertype of Root. Because of that, it must be
		// created before the common package is initialized.
		OssjPackageImpl theOssjPackage = (OssjPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/ossj.ecore") instanceof OssjPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/ossj.ecore")
				: OssjPackage.eINSTANCE);
		// Datatypes supplies most attribute types here, such as the identifier, presentation,
		// vendor and patch-level types. It is fetched again from the registry in
		// initializePackageContents.
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore")
				: DatatypesPackage.eINSTANCE);
		DatabasePackageImpl theDatabasePackage = (DatabasePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") instanceof DatabasePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore")
				: DatabasePackage.eINSTANCE);
		// The SQL packages are not referenced by the common contents, but they are created and
		// initialized in the same two passes as the rest.
		SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") instanceof SQLSchemaPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore")
				: SQLSchemaPackage.eINSTANCE);
		SQLConstraintsPackageImpl theSQLConstraintsPackage = (SQLConstraintsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") instanceof SQLConstraintsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore")
				: SQLConstraintsPackage.eINSTANCE);
		SQLDataTypesPackageImpl theSQLDataTypesPackage = (SQLDataTypesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") instanceof SQLDataTypesPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore")
				: SQLDataTypesPackage.eINSTANCE);
		SQLExpressionsPackageImpl theSQLExpressionsPackage = (SQLExpressionsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") instanceof SQLExpressionsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore")
				: SQLExpressionsPackage.eINSTANCE);
		SQLRoutinesPackageImpl theSQLRoutinesPackage = (SQLRoutinesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") instanceof SQLRoutinesPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore")
				: SQLRoutinesPackage.eINSTANCE);
		SQLStatementsPackageImpl theSQLStatementsPackage = (SQLStatementsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") instanceof SQLStatementsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore")
				: SQLStatementsPackage.eINSTANCE);
		SQLTablesPackageImpl theSQLTablesPackage = (SQLTablesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") instanceof SQLTablesPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore")
				: SQLTablesPackage.eINSTANCE);
		SQLAccessControlPackageImpl theSQLAccessControlPackage = (SQLAccessControlPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") instanceof SQLAccessControlPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore")
				: SQLAccessControlPackage.eINSTANCE);

		// Phase one: every package creates its bare classifiers and features before any package is
		// initialized. initializePackageContents refers to objects owned by other packages, such
		// as ossj's ManagedEntityValue and the datatypes types, and those must already exist.
		theCommonPackage.createPackageContents();
		theTreesupportPackage.createPackageContents();
		theOssjPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theDatabasePackage.createPackageContents();
		theSQLSchemaPackage.createPackageContents();
		theSQLConstraintsPackage.createPackageContents();
		theSQLDataTypesPackage.createPackageContents();
		theSQLExpressionsPackage.createPackageContents();
		theSQLRoutinesPackage.createPackageContents();
		theSQLStatementsPackage.createPackageContents();
		theSQLTablesPackage.createPackageContents();
		theSQLAccessControlPackage.createPackageContents();

		// Phase two: names, types, supertypes, operations and annotations are filled in, now that
		// all packages' objects exist. The common package's call is guarded by isInitialized, so
		// it has no effect if the package was already initialized.
		theCommonPackage.initializePackageContents();
		theTreesupportPackage.initializePackageContents();
		theOssjPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theDatabasePackage.initializePackageContents();
		theSQLSchemaPackage.initializePackageContents();
		theSQLConstraintsPackage.initializePackageContents();
		theSQLDataTypesPackage.initializePackageContents();
		theSQLExpressionsPackage.initializePackageContents();
		theSQLRoutinesPackage.initializePackageContents();
		theSQLStatementsPackage.initializePackageContents();
		theSQLTablesPackage.initializePackageContents();
		theSQLAccessControlPackage.initializePackageContents();

		// Registers a descriptor rather than a validator object, so CommonValidator.INSTANCE is
		// only fetched when a validator for this package is requested from the registry.
		EValidator.Registry.INSTANCE.put(theCommonPackage,
				new EValidator.Descriptor() {
					@Override
					public EValidator getEValidator() {
						return CommonValidator.INSTANCE;
					}
				});

		// Freezing comes last, after both phases and the validator registration, so the metamodel
		// is complete by the time it is frozen.
		theCommonPackage.freeze();

		return theCommonPackage;
	}

	@Override
	public EClass getAdaptation() {
		return adaptationEClass;
	}

	@Override
	public EAttribute getAdaptation_Id() {
		// Position 0 is the first feature createPackageContents creates for Adaptation, with
		// feature id 1. Id 0 is the annotations reference inherited from Annotatable. The cast
		// holds only while that creation order is kept.
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAdaptation_Presentation() {
		// Positions 1 to 5 follow the order of the createEAttribute calls: presentation, release,
		// vendor, description and dbSchemaPrefix.
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAdaptation_Release() {
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAdaptation_Vendor() {
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAdaptation_Description() {
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAdaptation_DbSchemaPrefix() {
		// dbSchemaPrefix is the last of Adaptation's six attributes; the three references come
		// after it.
		return (EAttribute) adaptationEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getAdaptation_AdaptationDependencies() {
		// Position 6 is the first reference, because all six attributes are created before the
		// three references.
		return (EReference) adaptationEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getAdaptation_AnnotationTypeDefs() {
		return (EReference) adaptationEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getAdaptation_TreeDefinition() {
		// Position 8 is the last of Adaptation's nine own features: the optional containment of a
		// treesupport TreeDefinition.
		return (EReference) adaptationEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getNamedItem() {
		// NamedItem owns no structural features. It inherits id, presentation and description from
		// BasicNamedItem and adds only operations.
		return namedItemEClass;
	}

	@Override
	public EClass getContentFragment() {
		return contentFragmentEClass;
	}

	@Override
	public EClass getAdaptationFragment() {
		return adaptationFragmentEClass;
	}

	@Override
	public EAttribute getAdaptationFragment_PatchLevel() {
		// AdaptationFragment owns two features: patchLevel at position 0 and the Adaptation
		// reference at 1. They are created with ids 1 and 2, because Fragment passes down only the
		// inherited annotations reference.
		return (EAttribute) adaptationFragmentEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getAdaptationFragment_Adaptation() {
		return (EReference) adaptationFragmentEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getRoot() {
		return rootEClass;
	}

	@Override
	public EClass getFragment() {
		return fragmentEClass;
	}

	@Override
	public EClass getNamedDBItem() {
		return namedDBItemEClass;
	}

	@Override
	public EAttribute getNamedDBItem_Id() {
		// NamedDBItem's three attributes sit at positions 0 to 2 in its own list but carry ids 1
		// to 3, shifted by the inherited annotations reference.
		return (EAttribute) namedDBItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNamedDBItem_Presentation() {
		return (EAttribute) namedDBItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNamedDBItem_Description() {
		return (EAttribute) namedDBItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAdaptationDependency() {
		return adaptationDependencyEClass;
	}

	@Override
	public EAttribute getAdaptationDependency_Id() {
		// AdaptationDependency's id, release and merge are at positions 0 to 2. The back reference
		// to the owning Adaptation comes last, at position 3.
		return (EAttribute) adaptationDependencyEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getAdaptationDependency_Release() {
		return (EAttribute) adaptationDependencyEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getAdaptationDependency_Merge() {
		return (EAttribute) adaptationDependencyEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EReference getAdaptationDependency_Adaptation() {
		// Position 3 is the reference back to the owning Adaptation, the opposite of
		// getAdaptation_AdaptationDependencies.
		return (EReference) adaptationDependencyEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EClass getAnnotationElementDef() {
		return annotationElementDefEClass;
	}

	@Override
	public EAttribute getAnnotationElementDef_Type() {
		// AnnotationElementDef's ids start at 4. It inherits annotations, id, presentation and
		// description through NamedItem and BasicNamedItem, so its position 0 (type) has id 4 and
		// position 4 (pattern) has id 8.
		return (EAttribute) annotationElementDefEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getAnnotationElementDef_MinOccurs() {
		return (EAttribute) annotationElementDefEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getAnnotationElementDef_MaxOccurs() {
		// maxOccurs is position 2 here but feature id 6 in createPackageContents, using the same
		// offset of four.
		return (EAttribute) annotationElementDefEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getAnnotationElementDef_DefaultValue() {
		return (EAttribute) annotationElementDefEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getAnnotationElementDef_Pattern() {
		return (EAttribute) annotationElementDefEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EClass getAnnotationTypeDef() {
		return annotationTypeDefEClass;
	}

	@Override
	public EAttribute getAnnotationTypeDef_AnnotatableTypes() {
		// Position 0 is the string list of annotatable types; position 1 is the elementDefs
		// containment.
		return (EAttribute) annotationTypeDefEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getAnnotationTypeDef_ElementDefs() {
		return (EReference) annotationTypeDefEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getAnnotationElement() {
		return annotationElementEClass;
	}

	@Override
	public EAttribute getAnnotationElement_Name() {
		// For AnnotationElement, position and id coincide (0 and 1), as they do for Annotation and
		// Annotatable, whose supertype is Root.
		return (EAttribute) annotationElementEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getAnnotationElement_Value() {
		return (EAttribute) annotationElementEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getAnnotation() {
		return annotationEClass;
	}

	@Override
	public EReference getAnnotation_Elements() {
		// Annotation owns the elements containment at position 0 and the required type reference
		// at position 1.
		return (EReference) annotationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAnnotation_Type() {
		return (EReference) annotationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getBasicNamedItem() {
		return basicNamedItemEClass;
	}

	@Override
	public EAttribute getBasicNamedItem_Id() {
		// BasicNamedItem's id, presentation and description are at positions 0 to 2, with ids 1 to
		// 3. These are the features that NamedItem and, through it, AnnotationElementDef,
		// AnnotationTypeDef and ModelElement inherit.
		return (EAttribute) basicNamedItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBasicNamedItem_Presentation() {
		return (EAttribute) basicNamedItemEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getBasicNamedItem_Description() {
		return (EAttribute) basicNamedItemEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getAnnotatable() {
		return annotatableEClass;
	}

	@Override
	public EReference getAnnotatable_Annotations() {
		// Annotatable owns a single feature, the annotations containment at id 0. Eleven of the
		// fifteen classes descend from it, which is why their own ids start at 1 or later.
		return (EReference) annotatableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getModelElement() {
		return modelElementEClass;
	}

	@Override
	public EEnum getTypeId() {
		// The TypeId enumeration that types AnnotationElementDef.type.
		return typeIdEEnum;
	}

	@Override
	public CommonFactory getCommonFactory() {
		// Casts the factory passed to the constructor. The cast holds as long as the factory
		// instance is a CommonFactory.
		return (CommonFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes createPackageContents run only once, even if it is called both
	 * from init and from elsewhere.
	 */
	private boolean isCreated = false;

	/**
	 * Creates each classifier and its own features without names or types, assigning the numeric
	 * ids of the package model; initializePackageContents fills in the rest. The order of the
	 * feature calls for a class fixes the list positions that the getters read.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// classifier and feature ids as numbered in the package model
		adaptationEClass = createEClass(0);
		// Adaptation's own features take ids 1 to 9; id 0 is the annotations reference inherited
		// from Annotatable.
		createEAttribute(adaptationEClass, 1);
		createEAttribute(adaptationEClass, 2);
		createEAttribute(adaptationEClass, 3);
		createEAttribute(adaptationEClass, 4);
		createEAttribute(adaptationEClass, 5);
		createEAttribute(adaptationEClass, 6);
		// The three references follow the six attributes, so the getters find them at positions 6,
		// 7 and 8.
		createEReference(adaptationEClass,
				7);
		createEReference(adaptationEClass, 8);
		createEReference(adaptationEClass, 9);

		// NamedItem, ContentFragment, Root, Fragment and ModelElement get no features here. Later
		// they receive only supertypes, and NamedItem also receives operations.
		namedItemEClass = createEClass(1);

		contentFragmentEClass = createEClass(2);

		adaptationFragmentEClass = createEClass(3);
		// Ids 1 and 2, because AdaptationFragment inherits only the annotations reference through
		// Fragment.
		createEAttribute(adaptationFragmentEClass,
				1);
		createEReference(adaptationFragmentEClass,
				2);

		rootEClass = createEClass(4);

		fragmentEClass = createEClass(5);

		// NamedDBItem, like BasicNamedItem further down, numbers its three attributes 1 to 3 after
		// the inherited annotations reference.
		namedDBItemEClass = createEClass(6);
		createEAttribute(namedDBItemEClass, 1);
		createEAttribute(namedDBItemEClass, 2);
		createEAttribute(namedDBItemEClass, 3);

		adaptationDependencyEClass = createEClass(7);
		createEAttribute(adaptationDependencyEClass, 1);
		createEAttribute(adaptationDependencyEClass,
				2);
		createEAttribute(adaptationDependencyEClass,
				3);
		createEReference(adaptationDependencyEClass,
				4);

		annotationElementDefEClass = createEClass(8);
		// Ids start at 4, because annotations from Annotatable and the three attributes of
		// BasicNamedItem come first through NamedItem.
		createEAttribute(annotationElementDefEClass,
				4);
		createEAttribute(annotationElementDefEClass,
				5);
		createEAttribute(annotationElementDefEClass,
				6);
		createEAttribute(annotationElementDefEClass,
				7);
		createEAttribute(annotationElementDefEClass,
				8);

		annotationTypeDefEClass = createEClass(9);
		// Same offset as AnnotationElementDef, since AnnotationTypeDef also extends NamedItem.
		createEAttribute(annotationTypeDefEClass,
				4);
		createEReference(annotationTypeDefEClass,
				5);

		annotationElementEClass = createEClass(10);
		// Ids restart at 0 for AnnotationElement, Annotation and Annotatable, whose supertype is
		// Root.
		createEAttribute(annotationElementEClass, 0);
		createEAttribute(annotationElementEClass, 1);

		annotationEClass = createEClass(11);
		createEReference(annotationEClass, 0);
		createEReference(annotationEClass, 1);

		basicNamedItemEClass = createEClass(12);
		createEAttribute(basicNamedItemEClass, 1);
		createEAttribute(basicNamedItemEClass, 2);
		createEAttribute(basicNamedItemEClass, 3);

		annotatableEClass = createEClass(13);
		createEReference(annotatableEClass, 0);

		modelElementEClass = createEClass(14);

		// The enum takes classifier id 15, after the fifteen classes numbered 0 to 14.
		typeIdEEnum = createEEnum(15);
	}

	/**
	 * Per-instance guard that makes initializePackageContents run only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the metamodel that createPackageContents set up, so it must run after that method.
	 * It also needs the treesupport, ossj and datatypes packages to be registered already, because
	 * it reads them from the global registry by namespace URI and uses them directly.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("common");
		setNsPrefix("com.nokia.oss.common");
		setNsURI("http:///com/nokia/oss/common.ecore");

		TreesupportPackage theTreesupportPackage = (TreesupportPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/treesupport.ecore");
		OssjPackage theOssjPackage = (OssjPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/common/ossj.ecore");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore");

		// Treesupport and ossj become nested subpackages of common. Datatypes is used only for
		// attribute and operation types.
		getESubpackages().add(theTreesupportPackage);
		getESubpackages().add(theOssjPackage);

		// Every class here reaches Root through these supertypes, and Root extends ossj's
		// ManagedEntityValue. Adaptation, Fragment, NamedDBItem, AdaptationDependency and
		// BasicNamedItem pick up the annotations reference from Annotatable.
		adaptationEClass.getESuperTypes().add(getAnnotatable());
		namedItemEClass.getESuperTypes().add(getBasicNamedItem());
		contentFragmentEClass.getESuperTypes().add(getAdaptationFragment());
		adaptationFragmentEClass.getESuperTypes().add(getFragment());
		rootEClass.getESuperTypes().add(theOssjPackage.getManagedEntityValue());
		fragmentEClass.getESuperTypes().add(getAnnotatable());
		namedDBItemEClass.getESuperTypes().add(getAnnotatable());
		adaptationDependencyEClass.getESuperTypes().add(getAnnotatable());
		annotationElementDefEClass.getESuperTypes().add(getNamedItem());
		annotationTypeDefEClass.getESuperTypes().add(getNamedItem());
		annotationElementEClass.getESuperTypes().add(getRoot());
		annotationEClass.getESuperTypes().add(getRoot());
		basicNamedItemEClass.getESuperTypes().add(getAnnotatable());
		annotatableEClass.getESuperTypes().add(getRoot());
		modelElementEClass.getESuperTypes().add(getNamedItem());

		// Adaptation is concrete. Its attributes are optional and single-valued (bounds 0 and 1),
		// except vendor, which is required (1..1) with an empty-string default. id is the class's
		// ID attribute.
		initEClass(adaptationEClass, Adaptation.class, "Adaptation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdaptation_Id(), theDatatypesPackage
				.getInverseDomainNameDT(), "id", null, 0, 1,
				Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdaptation_Presentation(), theDatatypesPackage
				.getGenPresentationDT(), "presentation", null, 0, 1,
				Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAdaptation_Release(), ecorePackage.getEString(),
				"release", null, 0, 1, Adaptation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdaptation_Vendor(), theDatatypesPackage
				.getVendorDT(), "vendor", "", 1, 1, Adaptation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdaptation_Description(), ecorePackage
				.getEString(), "description", null, 0, 1,
				Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAdaptation_DbSchemaPrefix(),
				theDatatypesPackage.getAdaptationDbSchemaPrefixDT(),
				"dbSchemaPrefix", null, 0, 1, Adaptation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded (upper bound -1) containment of dependencies, paired with
		// AdaptationDependency.Adaptation as its opposite, so setting either end updates the
		// other. The opposite feature already exists from createPackageContents, which is why it
		// can be named here before it is initialized.
		initEReference(getAdaptation_AdaptationDependencies(),
				getAdaptationDependency(),
				getAdaptationDependency_Adaptation(), "adaptationDependencies",
				null, 0, -1, Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Annotation type definitions and the single optional TreeDefinition are contained without
		// an opposite, and like every containment here they do not resolve proxies.
		initEReference(getAdaptation_AnnotationTypeDefs(),
				getAnnotationTypeDef(), null, "annotationTypeDefs", null, 0,
				-1, Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdaptation_TreeDefinition(), theTreesupportPackage
				.getTreeDefinition(), null, "TreeDefinition", null, 0, 1,
				Adaptation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedItemEClass, NamedItem.class, "NamedItem", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// NamedItem's four operations are added in this order. createOpenAPIAnnotations addresses
		// them by positions 0 to 3 and marks the first two as get accessors and the last two as
		// set accessors.
		addEOperation(namedItemEClass, getAdaptation(),
				"getAdaptationValue", 0, 1);

		addEOperation(namedItemEClass, getAdaptationFragment(),
				"getAdaptationFragmentValue", 0, 1);

		// A null return type makes the operation void. The single parameter is an optional
		// Adaptation.
		EOperation op = addEOperation(namedItemEClass, null, "setAdaptationValue");
		addEParameter(op, getAdaptation(), "adaptation", 0, 1);

		op = addEOperation(namedItemEClass, null, "setAdaptationFragmentValue");
		addEParameter(op, getAdaptationFragment(), "adaptationFragment", 0, 1);

		initEClass(contentFragmentEClass, ContentFragment.class,
				"ContentFragment", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(adaptationFragmentEClass, AdaptationFragment.class,
				"AdaptationFragment", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdaptationFragment_PatchLevel(), theDatatypesPackage
				.getPatchLevelDT(), "patchLevel", null, 1, 1,
				AdaptationFragment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A required, non-containment link to an Adaptation that resolves proxies, so the target
		// may live in another resource and is loaded when accessed.
		initEReference(getAdaptationFragment_Adaptation(), getAdaptation(),
				null, "Adaptation", null, 1, 1, AdaptationFragment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// getFragmentUrl becomes operation 0 of AdaptationFragment, and createGenModelAnnotations
		// documents it by that index.
		addEOperation(adaptationFragmentEClass, ecorePackage
				.getEString(), "getFragmentUrl", 0, 1);

		op = addEOperation(adaptationFragmentEClass, null, "setFragmentUrl");
		addEParameter(op, ecorePackage.getEString(), "fragmentUrl", 0, 1);

		initEClass(rootEClass, Root.class, "Root", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(fragmentEClass, Fragment.class, "Fragment", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedDBItemEClass, NamedDBItem.class, "NamedDBItem",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// NamedDBItem's id is an ID attribute typed with a database identifier type, unlike
		// BasicNamedItem's generic identifier type, and here it is optional.
		initEAttribute(getNamedDBItem_Id(), theDatatypesPackage
				.getGenDbIdentifierDT(), "id", null, 0, 1, NamedDBItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedDBItem_Presentation(), theDatatypesPackage
				.getGenPresentationDT(), "presentation", null, 0, 1,
				NamedDBItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedDBItem_Description(), theDatatypesPackage
				.getGenDescriptionDT(), "description", null, 0,
				1, NamedDBItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// NamedDBItem declares the same four adaptation accessors as NamedItem, because it does
		// not extend NamedItem.
		addEOperation(namedDBItemEClass, getAdaptation(),
				"getAdaptationValue", 0, 1);

		addEOperation(namedDBItemEClass, getAdaptationFragment(),
				"getAdaptationFragmentValue", 0, 1);

		op = addEOperation(namedDBItemEClass, null, "setAdaptationValue");
		addEParameter(op, getAdaptation(), "adaptation", 0, 1);

		op = addEOperation(namedDBItemEClass, null,
				"setAdaptationFragmentValue");
		addEParameter(op, getAdaptationFragment(), "adaptationFragment", 0, 1);

		initEClass(adaptationDependencyEClass, AdaptationDependency.class,
				"AdaptationDependency", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdaptationDependency_Id(), theDatatypesPackage
				.getAdaptationIdDT(), "id", null, 0, 1,
				AdaptationDependency.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAdaptationDependency_Release(), ecorePackage
				.getEString(), "release", null, 0, 1,
				AdaptationDependency.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// merge is a nullable Boolean object whose default literal is "false".
		initEAttribute(getAdaptationDependency_Merge(), ecorePackage
				.getEBooleanObject(), "merge", "false", 0, 1,
				AdaptationDependency.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Transient back reference to the owning Adaptation. It is not saved on its own because
		// the containment already records the owner, and its lower bound of 1 requires every
		// dependency to have an owner.
		initEReference(getAdaptationDependency_Adaptation(), getAdaptation(),
				getAdaptation_AdaptationDependencies(), "Adaptation", null, 1,
				1, AdaptationDependency.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(annotationElementDefEClass, AnnotationElementDef.class,
				"AnnotationElementDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// type is typed by this package's own TypeId enumeration.
		initEAttribute(getAnnotationElementDef_Type(), getTypeId(), "type",
				null, 0, 1, AnnotationElementDef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// minOccurs and maxOccurs are plain ints that both default to 1, so an element definition
		// allows exactly one occurrence unless they are changed.
		initEAttribute(getAnnotationElementDef_MinOccurs(), ecorePackage
				.getEInt(), "minOccurs", "1", 0, 1, AnnotationElementDef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnnotationElementDef_MaxOccurs(), ecorePackage
				.getEInt(), "maxOccurs", "1", 0, 1, AnnotationElementDef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnnotationElementDef_DefaultValue(), ecorePackage
				.getEString(), "defaultValue", null, 0, 1,
				AnnotationElementDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnnotationElementDef_Pattern(), ecorePackage
				.getEString(), "pattern", null, 0, 1,
				AnnotationElementDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(annotationTypeDefEClass, AnnotationTypeDef.class,
				"AnnotationTypeDef", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// annotatableTypes is an unbounded list of strings. elementDefs contains the
		// AnnotationElementDef objects that belong to this type definition.
		initEAttribute(getAnnotationTypeDef_AnnotatableTypes(),
				ecorePackage.getEString(), "annotatableTypes", null, 0, -1,
				AnnotationTypeDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getAnnotationTypeDef_ElementDefs(),
				getAnnotationElementDef(), null, "elementDefs", null, 0, -1,
				AnnotationTypeDef.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(annotationElementEClass, AnnotationElement.class,
				"AnnotationElement", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAnnotationElement_Name(), ecorePackage
				.getEString(), "name", null, 0, 1, AnnotationElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnnotationElement_Value(), ecorePackage
				.getEString(), "value", null, 0, 1, AnnotationElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(annotationEClass, Annotation.class, "Annotation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An Annotation contains its elements. Its type must reference exactly one
		// AnnotationTypeDef and is resolved as a proxy when that definition lives in another
		// resource.
		initEReference(getAnnotation_Elements(), getAnnotationElement(), null,
				"elements", null, 0, -1, Annotation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAnnotation_Type(), getAnnotationTypeDef(), null,
				"type", null, 1, 1, Annotation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Operation 0 of Annotation, documented by that index in createGenModelAnnotations.
		addEOperation(annotationEClass, ecorePackage.getEString(),
				"getTypeId", 0, 1);

		initEClass(basicNamedItemEClass, BasicNamedItem.class,
				"BasicNamedItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// BasicNamedItem's id is required (1..1) and is the class's ID attribute, whereas
		// Adaptation's id is optional.
		initEAttribute(getBasicNamedItem_Id(), theDatatypesPackage
				.getGenIdentifierDT(), "id", null, 1, 1,
				BasicNamedItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getBasicNamedItem_Presentation(), theDatatypesPackage
				.getGenPresentationDT(), "presentation", null, 0, 1,
				BasicNamedItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getBasicNamedItem_Description(), theDatatypesPackage
				.getGenDescriptionDT(), "description", null, 0,
				1, BasicNamedItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(annotatableEClass, Annotatable.class, "Annotatable",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAnnotatable_Annotations(), getAnnotation(), null,
				"annotations", null, 0, -1, Annotatable.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getAnnotationValues takes a type id string and returns the datatypes list type.
		op = addEOperation(annotatableEClass, theDatatypesPackage.getListDT(),
				"getAnnotationValues", 0, 1);
		addEParameter(op, ecorePackage.getEString(), "typeId", 0, 1);

		// ModelElement is the only abstract class in the package.
		initEClass(modelElementEClass, ModelElement.class, "ModelElement",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEEnum(typeIdEEnum, TypeId.class, "TypeId");
		// Literals are appended in this order, which sets their order in the enum's literal list.
		addEEnumLiteral(typeIdEEnum, TypeId.TID_NONE_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_STRING_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_SHORT_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_INT_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_LONG_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_OCTET_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_BOOL_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_DOUBLE_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_CHAR_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_USHORT_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_UINT_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_ULONG_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_DATETIME_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_INTEGER_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_DECIMAL_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_ENCRYPTED_STRING_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.TID_OBJ_REF_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.MTID_MODEL_ELEMENT_LITERAL);
		addEEnumLiteral(typeIdEEnum, TypeId.MTID_CLASS_DEF_LITERAL);
		addEEnumLiteral(typeIdEEnum,
				TypeId.MTID_CONTEXT_ELEMENT_LITERAL);

		// Creates a resource at the namespace URI and puts the package in it, so models that refer
		// to this metamodel can be saved with references to that URI.
		createResource("http:///com/nokia/oss/common.ecore");

		// Annotations come last because they attach to classes, features and operations that must
		// already exist.
		createOpenAPIAnnotations();
		createEcoreAnnotations();
		createGenModelAnnotations();
	}

	/**
	 * Marks classes as part of the external API and NamedItem's operations as get or set
	 * accessors. Each String array alternates key and value.
	 */
	protected void createOpenAPIAnnotations() {
		String source = "http:///com/nokia/oss/mws/openAPI";
		addAnnotation(adaptationEClass, source, new String[] { "externalAPI",
				"true" });
		addAnnotation(namedItemEClass, source, new String[] { "externalAPI",
				"true" });
		// Indexes 0 to 3 follow the addEOperation order in initializePackageContents: the two
		// getters, then the two setters.
		addAnnotation(namedItemEClass.getEOperations().get(0), source,
				new String[] { "MEVGetAccessor", "true" });
		addAnnotation(namedItemEClass.getEOperations().get(1), source,
				new String[] { "MEVGetAccessor", "true" });
		addAnnotation(namedItemEClass.getEOperations().get(2), source,
				new String[] { "MEVSetAccessor", "true" });
		addAnnotation(namedItemEClass.getEOperations().get(3), source,
				new String[] { "MEVSetAccessor", "true" });
		addAnnotation(contentFragmentEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(adaptationFragmentEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(rootEClass, source, new String[] { "externalAPI", "true" });
		addAnnotation(fragmentEClass, source, new String[] { "externalAPI",
				"true" });
		addAnnotation(namedDBItemEClass, source, new String[] { "externalAPI",
				"true" });
		addAnnotation(adaptationDependencyEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(annotationElementDefEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(annotationTypeDefEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(annotationElementEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(annotationEClass, source, new String[] { "externalAPI",
				"true" });
		addAnnotation(basicNamedItemEClass, source, new String[] {
				"externalAPI", "true" });
		addAnnotation(annotatableEClass, source, new String[] { "externalAPI",
				"true" });
		addAnnotation(modelElementEClass, source, new String[] { "externalAPI",
				"true" });
	}

	/**
	 * Attaches constraint names under the Ecore annotation source's "constraints" key. Several
	 * names in one value, as on Adaptation, are separated by single spaces.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(
				adaptationEClass,
				source,
				new String[] {
						"constraints",
						"CON_COMMON_UNIQUE_ID CON_COMMON_ADAPT_ID CON_COMMON_ANN_TYPEDEF_VALIDATE" });
		addAnnotation(contentFragmentEClass, source, new String[] {
				"constraints",
				"CON_COMMON_CONTENTFRAGMENT_REFS_CONTENT" });
		addAnnotation(adaptationDependencyEClass, source, new String[] {
				"constraints", "CON_DEPENDENT_EXIST" });
		addAnnotation(annotationTypeDefEClass, source, new String[] {
				"constraints", "CON_ANNOTATABLE_TYPES_VALID" });
		// Annotation carries one constraint name in the same key and value form.
		addAnnotation(annotationEClass, source,
				new String[] { "constraints",
						"common_oneSmiAnnotationPerFragmentType" });
	}

	/**
	 * Adds the model's documentation text to classes, features and operations. The operation
	 * entries again rely on the operation positions set in initializePackageContents.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation(
				adaptationEClass,
				source,
				new String[] {
						"documentation",
						"Constraints:\r\n\r\nCON_COMMON_UNIQUE_ID. An ID must not be used in the scope of the same concept and the same adaptation more than once. Please choose a different ID.\r\n\r\nCON_COMMON_ADAPT_ID. If the adaptation will trigger creation of db objects, the id must comply to the 6-char constraint for adaptation ids. If it doesn't, the attribute \"dbSchemaPrefix\" must be set in order to be used instead.\r\n\r\nCON_CONSISTENT_URI. Checks boundary conditions for adaptations, i.e.: (1) Eclipse project name = adaptation id, (2) Common Filename = adaptation id + \".common\"\r\n" });
		addAnnotation(
				getAdaptation_Id(),
				source,
				new String[] {
						"documentation",
						"Adaptation ID. User assigned identifier for an adaptation. Should be a 6-char abbreviation or a inverse domain name. If the adaptation triggers schema updates, the ID must be 6 char, or the dbSchemaPrefix attribute must be set. \r\n\r\nConstraint: The combination of id and release must be globally unique among all adaptations..\r\n\r\n" });
		addAnnotation(
				getAdaptation_Release(),
				source,
				new String[] {
						"documentation",
						"User assigned release identifier for this adaptation. Multiple releases of the same adaptation can be deployed to the system.\r\n\r\nConstraint: The combination of AdaptationId and release must be globally unique.\r\n\r\n" });
		addAnnotation(
				getAdaptation_Vendor(),
				source,
				new String[] {
						"documentation",
						"Vendor of the network element providing the management interface that the adaptation is made for.\r\nFor vendor-neutral adaptations, it can be the name of the company providing the adaptation. \r\n" });
		addAnnotation(namedItemEClass, source, new String[] {
				"documentation",
				"An abstract class that generalizes all concepts that can be adressed by an explicit, user-identifyable name" });
		addAnnotation(
				contentFragmentEClass,
				source,
				new String[] {
						"documentation",
						"Content Adaptation, contains content. \r\n\r\nConstraint: \"belongs to\" must reference an Adaptation of type \"Content\"." });
		// Operation 0 of AdaptationFragment is getFragmentUrl, added first in
		// initializePackageContents.
		addAnnotation(adaptationFragmentEClass.getEOperations().get(0), source,
				new String[] { "documentation",
						"Return the name of the fragment file." });
		addAnnotation(
				rootEClass,
				source,
				new String[] {
						"documentation",
						"Root is only required for technical reasons in the generation of the EMF classes. Every object should have Root as ancester." });
		addAnnotation(
				fragmentEClass,
				source,
				new String[] {
						"documentation",
						"This is a common parent class for \"ContentFragment\" and \"AdaptationFragment\".  Only used in references to avoid duplicate relations, doesn't carry own functionality." });
		addAnnotation(
				adaptationDependencyEClass,
				source,
				new String[] {
						"documentation",
						"Declares the adaptations (identified by adaptationId and release) that the current adaptation requires or refers to.\r\n\r\nAn adaptation containing references to items defined in other adaptations must declare dependencies to those adaptations, otherwise these references will not be resolved during deployment.\r\n\r\nConstrains:\r\nCON_DEPENDENT_EXIST. Adaptations listed as dependend must exist." });
		addAnnotation(getAdaptationDependency_Id(), source, new String[] {
				"documentation", "The id of the required adaptation\r\n" });
		addAnnotation(getAdaptationDependency_Release(), source, new String[] {
				"documentation", "The release of the required adaptation. " });
		addAnnotation(
				getAdaptationDependency_Merge(),
				source,
				new String[] {
						"documentation",
						"If true, this adaptation is merged to the adaptation addressed in this dependency. Otherwise, this dependency states that this adaptation is based on addressed adaptation.\r\n\r\n" });
		addAnnotation(
				annotationTypeDefEClass,
				source,
				new String[] {
						"documentation",
						"Constraints:\r\n\r\nCON_ANNOTATABLE_TYPES_VALID. The annotated types must be valid." });
		// Operation 0 of Annotation is getTypeId, its only operation.
		addAnnotation(
				annotationEClass.getEOperations().get(0),
				source,
				new String[] { "documentation",
						"Shortcut method: returns the ID if the AnnotationTypeDef it belongs to." });
		// Documentation is attached through the feature getters, so these calls also depend on the
		// creation order in createPackageContents.
		addAnnotation(
				getBasicNamedItem_Id(),
				source,
				new String[] {
						"documentation",
						"A unique, durable identifier of a named concept.\r\n" });
		addAnnotation(
				getBasicNamedItem_Presentation(),
				source,
				new String[] {
						"documentation",
						"The presentation of a named item as displayed in user interfaces by default. By default means: if not overwritten by localization settings." });
	}

} //CommonPackageImpl
