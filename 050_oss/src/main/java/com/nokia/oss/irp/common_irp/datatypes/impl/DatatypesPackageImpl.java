package com.nokia.oss.irp.common_irp.datatypes.impl;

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
import com.nokia.oss.irp.common_irp.database.DatabasePackage;
import com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl;
import com.nokia.oss.irp.common_irp.datatypes.DatatypesFactory;
import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;
import com.nokia.oss.irp.common_irp.datatypes.util.DatatypesValidator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssUnsupportedAttributeException;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * This is the main package class. An instance will be created using the
 * {@link #init()}-method.
 */
public class DatatypesPackageImpl extends EPackageImpl implements DatatypesPackage {
	
	private EDataType listDTEDataType = null;
	
	private EDataType objectDTEDataType = null;
	
	private EDataType genPresentationDTEDataType = null;
	
	private EDataType genDbIdentifierDTEDataType = null;
	
	private EDataType genDescriptionDTEDataType = null;
	
	private EDataType adaptationIdDTEDataType = null;
	
	private EDataType genIdentifierDTEDataType = null;
	
	private EDataType patchLevelDTEDataType = null;
	
	private EDataType inverseDomainNameDTEDataType = null;
	
	private EDataType hashMapDTEDataType = null;
	
	private EDataType dateDTEDataType = null;
	
	private EDataType vendorDTEDataType = null;
	
	private EDataType adaptationDbSchemaPrefixDTEDataType = null;
	
	private EDataType caseLabelDTEDataType = null;
	
	/**
	 * @generated
	 */
	private EDataType illegalArgumentExceptionDTEDataType = null;
	
	/**
	 * @generated
	 */
	private EDataType illegalStateExceptionDTEDataType = null;
	 

	/**
	 * @generated
	 */
	private EDataType managedEntityKeyDTEDataType = null;
	
	private EDataType mapDTEDataType = null;
	
	/**
	 * @generated
	 */
	private EDataType unsupportedAttributeExceptionDTEDataType = null;
	
	private EDataType stringArrayDTEDataType = null;
	
	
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
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DatatypesPackageImpl() {
		super("http:///com/nokia/oss/irp/common_irp/datatypes.ecore", DatatypesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and initializes this package and the packages it depends on,
	 * or returns the registered package if it was already initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DatatypesPackage init() {
		if (isInited) return (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore");

		// Obtain or create and register package
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") instanceof DatatypesPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") : new DatatypesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") instanceof CommonPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common.ecore") : CommonPackage.eINSTANCE);
		TreesupportPackageImpl theTreesupportPackage = (TreesupportPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") instanceof TreesupportPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore") : TreesupportPackage.eINSTANCE);
		OssjPackageImpl theOssjPackage = (OssjPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") instanceof OssjPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore") : OssjPackage.eINSTANCE);

		DatabasePackageImpl theDatabasePackage = (DatabasePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") instanceof DatabasePackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") : DatabasePackage.eINSTANCE);

		SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") instanceof SQLSchemaPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") : SQLSchemaPackage.eINSTANCE);

		SQLConstraintsPackageImpl theSQLConstraintsPackage = (SQLConstraintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") instanceof SQLConstraintsPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") : SQLConstraintsPackage.eINSTANCE);

		SQLDataTypesPackageImpl theSQLDataTypesPackage = (SQLDataTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") instanceof SQLDataTypesPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") : SQLDataTypesPackage.eINSTANCE);

		SQLExpressionsPackageImpl theSQLExpressionsPackage = (SQLExpressionsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") instanceof SQLExpressionsPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") : SQLExpressionsPackage.eINSTANCE);

		SQLRoutinesPackageImpl theSQLRoutinesPackage = (SQLRoutinesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") instanceof SQLRoutinesPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") : SQLRoutinesPackage.eINSTANCE);

		SQLStatementsPackageImpl theSQLStatementsPackage = (SQLStatementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") instanceof SQLStatementsPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") : SQLStatementsPackage.eINSTANCE);

		SQLTablesPackageImpl theSQLTablesPackage = (SQLTablesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") instanceof SQLTablesPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") : SQLTablesPackage.eINSTANCE);

		SQLAccessControlPackageImpl theSQLAccessControlPackage = (SQLAccessControlPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") instanceof SQLAccessControlPackageImpl ? 
				EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") : SQLAccessControlPackage.eINSTANCE);

		// Create package meta-data objects
		theDatatypesPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theTreesupportPackage.createPackageContents();
		theOssjPackage.createPackageContents();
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
		theDatatypesPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theTreesupportPackage.initializePackageContents();
		theOssjPackage.initializePackageContents();
		theDatabasePackage.initializePackageContents();
		theSQLSchemaPackage.initializePackageContents();
		theSQLConstraintsPackage.initializePackageContents();
		theSQLDataTypesPackage.initializePackageContents();
		theSQLExpressionsPackage.initializePackageContents();
		theSQLRoutinesPackage.initializePackageContents();
		theSQLStatementsPackage.initializePackageContents();
		theSQLTablesPackage.initializePackageContents();
		theSQLAccessControlPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theDatatypesPackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return DatatypesValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theDatatypesPackage.freeze();

  
		// Return the package
		return (DatatypesPackage)(theDatatypesPackage);
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getListDT()
	 * @generated
	 */
	@Override
	public EDataType getListDT() {
		return listDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getObjectDT()
	 * @generated
	 */
	@Override
	public EDataType getObjectDT() {
		return objectDTEDataType;
	}
	
	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Gen Presentation DT</em>}'.
	 *
	 * @generated
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getGenPresentationDT()
	 */
	@Override
	public EDataType getGenPresentationDT() {
		return genPresentationDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getGenDbIdentifierDT()
	 * @generated
	 */
	@Override
	public EDataType getGenDbIdentifierDT() {
		return genDbIdentifierDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getGenDescriptionDT()
	 * @generated
	 */
	@Override
	public EDataType getGenDescriptionDT() {
		return genDescriptionDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getAdaptationIdDT()
	 * @generated
	 */
	@Override
	public EDataType getAdaptationIdDT() {
		return adaptationIdDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getGenIdentifierDT()
	 * @generated
	 */
	@Override
	public EDataType getGenIdentifierDT() {
		return genIdentifierDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getPatchLevelDT()
	 * @generated
	 */
	@Override
	public EDataType getPatchLevelDT() {
		return patchLevelDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getInverseDomainNameDT()
	 * @generated
	 */
	@Override
	public EDataType getInverseDomainNameDT() {
		return inverseDomainNameDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getHashMapDT()
	 * @generated
	 */
	@Override
	public EDataType getHashMapDT() {
		return hashMapDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getDateDT()
	 * @generated
	 */
	@Override
	public EDataType getDateDT() {
		return dateDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getVendorDT()
	 * @generated
	 */
	@Override
	public EDataType getVendorDT() {
		return vendorDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getAdaptationDbSchemaPrefixDT()
	 * @generated
	 */
	@Override
	public EDataType getAdaptationDbSchemaPrefixDT() {
		return adaptationDbSchemaPrefixDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getCaseLabelDT()
	 * @generated
	 */
	@Override
	public EDataType getCaseLabelDT() {
		return caseLabelDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getIllegalArgumentExceptionDT()
	 * @generated
	 */
	@Override
	public EDataType getIllegalArgumentExceptionDT() {
		return illegalArgumentExceptionDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getIllegalStateExceptionDT()
	 * @generated
	 */
	@Override
	public EDataType getIllegalStateExceptionDT() {
		return illegalStateExceptionDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getManagedEntityKeyDT()
	 * @generated
	 */
	@Override
	public EDataType getManagedEntityKeyDT() {
		return managedEntityKeyDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getMapDT()
	 * @generated
	 */
	@Override
	public EDataType getMapDT() {
		return mapDTEDataType;
	}

	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getUnsupportedAttributeExceptionDT()
	 * @generated
	 */
	@Override
	public EDataType getUnsupportedAttributeExceptionDT() {
		return unsupportedAttributeExceptionDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getStringArrayDT()
	 * @generated
	 */
	@Override
	public EDataType getStringArrayDT() {
		return stringArrayDTEDataType;
	}
	
	/**
	 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage#getDatatypesFactory()
	 * @generated
	 */
	@Override
	public DatatypesFactory getDatatypesFactory() {
		return (DatatypesFactory)getEFactoryInstance();
	}


	/**
	 * Whether {@link #createPackageContents()} has already run.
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
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create data types
		listDTEDataType = createEDataType( 0 );
		objectDTEDataType = createEDataType( 1 );
		genPresentationDTEDataType = createEDataType(2);
		genDbIdentifierDTEDataType = createEDataType(3);	
		genDescriptionDTEDataType = createEDataType(4);	
		adaptationIdDTEDataType = createEDataType(5);
		genIdentifierDTEDataType = createEDataType(6);
		patchLevelDTEDataType = createEDataType(7);
		inverseDomainNameDTEDataType = createEDataType(8);
		illegalArgumentExceptionDTEDataType = createEDataType( 9 );
		illegalStateExceptionDTEDataType = createEDataType( 10 );
		managedEntityKeyDTEDataType = createEDataType( 11 );
		mapDTEDataType = createEDataType( 12 );
		unsupportedAttributeExceptionDTEDataType = createEDataType( 13 );
		stringArrayDTEDataType = createEDataType( 14 );
		hashMapDTEDataType = createEDataType( 15 );
		dateDTEDataType = createEDataType( 16 );
		vendorDTEDataType = createEDataType( 17 );
		adaptationDbSchemaPrefixDTEDataType = createEDataType( 18 );
		caseLabelDTEDataType = createEDataType( 19 );
	}

	/**
	 * Whether {@link #initializePackageContents()} has already run.
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("datatypes");
		setNsPrefix("com.nokia.oss.irp.common_irp.datatypes");
		setNsURI("http:///com/nokia/oss/irp/common_irp/datatypes.ecore");

		// Initialize data types
		initEDataType( listDTEDataType, List.class, "ListDT", true, false );		
		initEDataType( objectDTEDataType, Object.class, "ObjectDT", true, false);		
		initEDataType(genPresentationDTEDataType, String.class, "GenPresentationDT", true, false); // set max length of 100 as an XML Schema restriction.
		initEDataType(genDbIdentifierDTEDataType, String.class, "GenDbIdentifierDT", true, false); // set max length of 20 and pattern as an XML Schema restriction.
		initEDataType(genDescriptionDTEDataType, String.class, "GenDescriptionDT", true, false); 
		initEDataType(adaptationIdDTEDataType, String.class, "AdaptationIdDT", true, false); // set max length of 64 and pattern as an XML Schema restriction.
		initEDataType(genIdentifierDTEDataType, String.class, "GenIdentifierDT", true, false); // set pattern as an XML Schema restriction.
		initEDataType(patchLevelDTEDataType, String.class, "PatchLevelDT", true, false); // set pattern and min length as an XML Schema restriction.
		initEDataType(inverseDomainNameDTEDataType, String.class, "InverseDomainNameDT", true, false); // set pattern, min length and max length as an XML Schema restriction.		
		initEDataType( illegalArgumentExceptionDTEDataType, IllegalArgumentException.class, "IllegalArgumentExceptionDT", true, false );
		initEDataType( illegalStateExceptionDTEDataType, IllegalStateException.class, "IllegalStateExceptionDT", true, false );
		initEDataType( managedEntityKeyDTEDataType, ManagedEntityKey.class, "ManagedEntityKeyDT", true, false );
		initEDataType( mapDTEDataType, Map.class, "MapDT", true, false );
		initEDataType( unsupportedAttributeExceptionDTEDataType, OssUnsupportedAttributeException.class, "UnsupportedAttributeExceptionDT", true, false );
		initEDataType( stringArrayDTEDataType, String[].class, "StringArrayDT", true, false );
		initEDataType( hashMapDTEDataType, HashMap.class, "HashMapDT", true, false );
		initEDataType( dateDTEDataType, Date.class, "DateDT", true, false );
		initEDataType( vendorDTEDataType, String.class, "VendorDT", true, false ); // set max length of 250 as an XML Schema restriction.
		initEDataType( adaptationDbSchemaPrefixDTEDataType, String.class, "AdaptationDbSchemaPrefixDT", true, false ); // set max length of 6 and min length 1 and pattern as an XML Schema restriction.
		initEDataType( caseLabelDTEDataType, String.class, "CaseLabelDT", true, false ); // set max length of 32 and pattern as an XML Schema restriction.

		// Create resource
		createResource("http:///com/nokia/oss/irp/common_irp/datatypes.ecore");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();

		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$		
		addAnnotation
		(genPresentationDTEDataType,
				source,
				new String[] {
						"maxLength", "100" //$NON-NLS-1$ //$NON-NLS-2$
				});
		addAnnotation
		(genDbIdentifierDTEDataType,
				source,
				new String[] {
						"pattern", "[a-zA-Z]{1}[_A-Za-z0-9]{0,19}" //$NON-NLS-1$ //$NON-NLS-2$
				});
		addAnnotation
		(genDescriptionDTEDataType,
				source,
				new String[] {
						"maxLength", "2000" //$NON-NLS-1$ //$NON-NLS-2$
				});
		addAnnotation(
				adaptationIdDTEDataType,
				source,
				new String[] {
						"pattern", "[_a-zA-Z][_a-zA-Z0-9]*(\\.[_a-zA-Z][_a-zA-Z0-9]*)*", "minLength", "1", "maxLength", "64"
				});
		addAnnotation(
				genIdentifierDTEDataType,
				source,
				new String[] {
						"pattern", "[a-zA-Z]{1}[_A-Za-z0-9]{0,29}" //$NON-NLS-1$ //$NON-NLS-2$
				});
		addAnnotation(
				patchLevelDTEDataType,
				source,
				new String[] {						
						"pattern", "\\d{2}\\.\\d{3}", "minLength", "1"
				});
		addAnnotation(
				inverseDomainNameDTEDataType,
				source,
				new String[] {						
						"pattern", "[_a-zA-Z][_a-zA-Z0-9]*(\\.[_a-zA-Z][_a-zA-Z0-9]*)*", "minLength", "1", "maxLength", "64"
				});
		addAnnotation(vendorDTEDataType, source, new String[] {									
				"maxLength", "250"
		});
		addAnnotation(adaptationDbSchemaPrefixDTEDataType
				, source
				, new String[] {									
				"pattern", "[A-Za-z]{1}[_A-Za-z0-9]{0,5}", "minLength", "1", "maxLength", "6"
		});
		addAnnotation(caseLabelDTEDataType, source, new String[] {									
				"pattern", "[a-zA-Z][a-zA-Z_0-9]{0,31}"
		});
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 * @generated
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$			
		addAnnotation
		(inverseDomainNameDTEDataType,
				source,
				new String[] {
						"documentation", "Defines an inverse domain name like \"example.vendor.bss.sgsn\". Restricted to max. 20 dot-separated identifiers of max. 30 chars each." //$NON-NLS-1$ //$NON-NLS-2$
				});
	}

}
