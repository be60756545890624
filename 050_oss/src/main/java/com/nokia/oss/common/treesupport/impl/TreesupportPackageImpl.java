package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.impl.CommonPackageImpl;
import com.nokia.oss.common.ossj.OssjPackage;
import com.nokia.oss.common.ossj.impl.OssjPackageImpl;
import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.common.treesupport.TreeItem;
import com.nokia.oss.common.treesupport.TreesupportFactory;
import com.nokia.oss.common.treesupport.TreesupportPackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TreesupportPackageImpl
    extends EPackageImpl
    implements TreesupportPackage
{
    /**
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	private EClass treeDefinitionEClass = null;

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	private EClass folderEClass = null;

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	private EClass treeItemEClass = null;

    /**
             * Creates an instance of the model <b>Package</b>, registered with
             * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
             * package URI value.
         * <p>Note: the correct way to create the package is via the static
         * factory method {@link #init init()}, which also performs
         * initialization of the package, or returns the registered package,
         * if one already exists.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.nokia.oss.common.treesupport.TreesupportPackage#eNS_URI
         * @see #init()
         * @generated
         */
    private TreesupportPackageImpl()
    {
        super("http:///com/nokia/oss/common/treesupport.ecore", TreesupportFactory.eINSTANCE);
    }

    /**
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
    private static boolean isInited = false;

    /**
         * Creates, registers, and initializes the <b>Package</b> for this
         * model, and for any others upon which it depends.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @return the package created
         * @generated
         */
	public static TreesupportPackage init() {
        if (isInited) return (TreesupportPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore");

        // Obtain or create and register package
        TreesupportPackageImpl theTreesupportPackage = (TreesupportPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") instanceof TreesupportPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") : new TreesupportPackageImpl());

        isInited = true;

        // Initialize simple dependencies
        EcorePackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") : CommonPackage.eINSTANCE);
		OssjPackageImpl theOssjPackage = (OssjPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") instanceof OssjPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") : OssjPackage.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") : DatatypesPackage.eINSTANCE);
		DatabasePackageImpl theDatabasePackage = (DatabasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") instanceof DatabasePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") : DatabasePackage.eINSTANCE);
		SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") instanceof SQLSchemaPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") : SQLSchemaPackage.eINSTANCE);
		SQLConstraintsPackageImpl theSQLConstraintsPackage = (SQLConstraintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") instanceof SQLConstraintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") : SQLConstraintsPackage.eINSTANCE);
		SQLDataTypesPackageImpl theSQLDataTypesPackage = (SQLDataTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") instanceof SQLDataTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") : SQLDataTypesPackage.eINSTANCE);
		SQLExpressionsPackageImpl theSQLExpressionsPackage = (SQLExpressionsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") instanceof SQLExpressionsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") : SQLExpressionsPackage.eINSTANCE);
		SQLRoutinesPackageImpl theSQLRoutinesPackage = (SQLRoutinesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") instanceof SQLRoutinesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") : SQLRoutinesPackage.eINSTANCE);
		SQLStatementsPackageImpl theSQLStatementsPackage = (SQLStatementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") instanceof SQLStatementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") : SQLStatementsPackage.eINSTANCE);
		SQLTablesPackageImpl theSQLTablesPackage = (SQLTablesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") instanceof SQLTablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") : SQLTablesPackage.eINSTANCE);
		SQLAccessControlPackageImpl theSQLAccessControlPackage = (SQLAccessControlPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") instanceof SQLAccessControlPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") : SQLAccessControlPackage.eINSTANCE);

        // Create package meta-data objects
        theTreesupportPackage.createPackageContents();
        theCommonPackage.createPackageContents();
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

        // Initialize created meta-data
        theTreesupportPackage.initializePackageContents();
        theCommonPackage.initializePackageContents();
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

        // Fix loaded packages
        theTreesupportPackage.freeze();

        return theTreesupportPackage;
    }

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	@Override
	public EClass getTreeDefinition() {
        return treeDefinitionEClass;
    }

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public EReference getTreeDefinition_Folder() {
        return (EReference)treeDefinitionEClass.getEStructuralFeatures().get(0);
    }

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public EClass getFolder() {
        return folderEClass;
    }

    /**
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public EClass getTreeItem() {
        return treeItemEClass;
    }

    /**
        	* <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public EReference getTreeItem_ParentFolder() {
        return (EReference)treeItemEClass.getEStructuralFeatures().get(0);
    }

    /**
    * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public TreesupportFactory getTreesupportFactory() {
        return (TreesupportFactory)getEFactoryInstance();
    }

    /**
             * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	private boolean isCreated = false;

    /**
         * Creates the meta-model objects for the package.  This method is
         * guarded to have no affect on any invocation but its first.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	public void createPackageContents()
    {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        treeDefinitionEClass = createEClass(0);
        createEReference(treeDefinitionEClass, 0);

        folderEClass = createEClass(1);

        treeItemEClass = createEClass(2);
        createEReference(treeItemEClass, 4);
    }

    /**
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	private boolean isInitialized = false;

    /**
         * Complete the initialization of the package and its meta-model.  This
         * method is guarded to have no affect on any invocation but its first.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
     * @generated NOT
         */
    public void initializePackageContents()
    {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
	    setName("treesupport");
	    setNsPrefix("com.nokia.oss.common.treesupport");
	    setNsURI("http:///com/nokia/oss/common/treesupport.ecore");

        // Obtain other dependent packages
        CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore");

        // Fix supertypes
        treeDefinitionEClass.getESuperTypes().add(theCommonPackage.getRoot());
        folderEClass.getESuperTypes().add(this.getTreeItem());
        treeItemEClass.getESuperTypes().add(theCommonPackage.getNamedItem());

        // Initialize classes and features; add operations and parameters
        initEClass(treeDefinitionEClass, TreeDefinition.class, "TreeDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getTreeDefinition_Folder(), this.getFolder(), null, "Folder", null, 0, -1, TreeDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(folderEClass, Folder.class, "Folder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(treeItemEClass, TreeItem.class, "TreeItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getTreeItem_ParentFolder(), this.getFolder(), null, "parentFolder", null, 0, -1, TreeItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create annotations
        // http:///com/nokia/oss/mws/openAPI
        createOpenAPIAnnotations();
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
    }

    /**
         * Initializes the annotations for <b>http:///com/nokia/oss/mws/openAPI</b>.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	protected void createOpenAPIAnnotations()
    {
        String source = "http:///com/nokia/oss/mws/openAPI";					
        addAnnotation
          (folderEClass, 
           source, 
           new String[] {
             "externalAPI", "true"
           });							
        addAnnotation
          (treeItemEClass, 
           source, 
           new String[] {
             "externalAPI", "true"
           });							
    }

    /**
         * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
	protected void createGenModelAnnotations()
    {
        String source = "http://www.eclipse.org/emf/2002/GenModel";		
        addAnnotation
          (treeDefinitionEClass, 
           source, 
           new String[] {
             "documentation", "This is a definition of publishing named items from a module (thresholds, reports, logical indicators, ...) to a tree structure. Module elements not appearing in this definition will be treated as \"private\" and will not appear in a domain specific tree. \r\n\r\nIf the TreeDefinition is missing, all entities in the module are published in a tree structure induced by the inverse domain name."
           });							
        addAnnotation
          (treeItemEClass, 
           source, 
           new String[] {
             "documentation", "A named item that can appear in a tree"
           });							
    }

} //TreesupportPackageImpl
