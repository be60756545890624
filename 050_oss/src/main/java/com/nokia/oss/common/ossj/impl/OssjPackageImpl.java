/*
 * Builds the Ecore metadata for a small model package whose three classes stand for existing
 * javax.oss interfaces: AttributeAccess, ManagedEntityValue and TimePeriod. The static init() is
 * the entry point. It obtains this package and twelve dependent packages, either from the registry
 * or as their singletons. It then runs createPackageContents on all of them before
 * initializePackageContents on any, and freezes this package last. createPackageContents only
 * allocates the three EClass objects. initializePackageContents names the package, makes
 * ManagedEntityValue a subtype of AttributeAccess, and declares each class's operations,
 * parameters and exceptions with types from the datatypes package. Boolean flags make init and
 * both phase methods do their work only once.
 */
package com.nokia.oss.common.ossj.impl;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.impl.CommonPackageImpl;
import com.nokia.oss.common.ossj.OssjFactory;
import com.nokia.oss.common.ossj.OssjPackage;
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
import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;
import com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl;

import javax.oss.AttributeAccess;
import javax.oss.ManagedEntityValue;
import javax.oss.cbe.datatypes.TimePeriod;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class OssjPackageImpl extends EPackageImpl implements OssjPackage {
    /**
     * Set by createPackageContents and filled in by initializePackageContents; until the first of
     * these runs, this field and the two below are null, and so are their getters.
     */
    private EClass attributeAccessEClass = null;

    private EClass managedEntityValueEClass = null;

    private EClass timePeriodEClass = null;

    /**
     * Private so that only init() can build an instance. The package's namespace URI and the
     * factory singleton are handed to EPackageImpl, and getOssjFactory later reads that factory
     * back.
     */
    private OssjPackageImpl() {
        super("http:///com/nokia/oss/common/ossj.ecore", OssjFactory.eINSTANCE);
    }

    /**
     * Static, so it is shared by every caller in the class loader. Once true, init() skips all
     * setup and only looks the package up by its URI.
     */
    private static boolean isInited = false;

    /**
     * Obtains or creates and registers this package and its dependencies,
     * then creates, initializes and freezes their meta-data.
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static OssjPackage init() {
        // Early exit for repeated or re-entrant calls. It returns whatever the registry holds
        // under this package's URI, cast to OssjPackage.
        if (isInited)
            return (OssjPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/ossj.ecore");

        // Obtain or create and register package
        OssjPackageImpl theOssjPackage = (OssjPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/common/ossj.ecore") instanceof OssjPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/common/ossj.ecore") : new OssjPackageImpl());

        // Set before any dependency is touched. If anything reached from the steps below calls
        // init() again, the call returns at the check above instead of building a second instance.
        isInited = true;

        // Initialize simple dependencies
        EcorePackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/common.ecore") : CommonPackage.eINSTANCE);
        // The same lookup-or-singleton pattern is used for this and for each of the following ten
        // packages.
        TreesupportPackageImpl theTreesupportPackage = (TreesupportPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/common/treesupport.ecore") instanceof TreesupportPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/common/treesupport.ecore")
            : TreesupportPackage.eINSTANCE);
        // The datatypes package matters most here. initializePackageContents later fetches it from
        // the registry by URI and takes all operation, parameter and exception types from it.
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore") : DatatypesPackage.eINSTANCE);
        DatabasePackageImpl theDatabasePackage = (DatabasePackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") instanceof DatabasePackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/irp/common_irp/database.ecore") : DatabasePackage.eINSTANCE);
        SQLSchemaPackageImpl theSQLSchemaPackage = (SQLSchemaPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") instanceof SQLSchemaPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore") : SQLSchemaPackage.eINSTANCE);
        SQLConstraintsPackageImpl theSQLConstraintsPackage = (SQLConstraintsPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") instanceof SQLConstraintsPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore") : SQLConstraintsPackage.eINSTANCE);
        SQLDataTypesPackageImpl theSQLDataTypesPackage = (SQLDataTypesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") instanceof SQLDataTypesPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore") : SQLDataTypesPackage.eINSTANCE);
        SQLExpressionsPackageImpl theSQLExpressionsPackage = (SQLExpressionsPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore") instanceof SQLExpressionsPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore")
            : SQLExpressionsPackage.eINSTANCE);
        SQLRoutinesPackageImpl theSQLRoutinesPackage = (SQLRoutinesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore") instanceof SQLRoutinesPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore")
            : SQLRoutinesPackage.eINSTANCE);
        SQLStatementsPackageImpl theSQLStatementsPackage = (SQLStatementsPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore") instanceof SQLStatementsPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore")
            : SQLStatementsPackage.eINSTANCE);
        SQLTablesPackageImpl theSQLTablesPackage = (SQLTablesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") instanceof SQLTablesPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore") : SQLTablesPackage.eINSTANCE);
        SQLAccessControlPackageImpl theSQLAccessControlPackage = (SQLAccessControlPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore") instanceof SQLAccessControlPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage("http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore")
            : SQLAccessControlPackage.eINSTANCE);

        // Create package meta-data objects
        theOssjPackage.createPackageContents();
        // Every package creates its contents before any package initializes them. Initialization
        // reads classifiers that other packages own, such as the string-array, map and exception
        // types, and those must already exist.
        theCommonPackage.createPackageContents();
        theTreesupportPackage.createPackageContents();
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
        theOssjPackage.initializePackageContents();
        // Second phase, again for every package. This is where cross-package references such as
        // supertypes and operation types are wired up. That is safe only because every
        // createPackageContents call above has finished.
        theCommonPackage.initializePackageContents();
        theTreesupportPackage.initializePackageContents();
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

        // Mark meta-data to indicate it can't be changed
        theOssjPackage.freeze();

        // On the first call this returns the instance set up above. Later calls return the
        // registry entry through the early exit instead.
        return theOssjPackage;
    }

    /**
     * Returns null if createPackageContents has not run yet.
     */
    public EClass getAttributeAccess() {
        return attributeAccessEClass;
    }

    @Override
    public EClass getManagedEntityValue() {
        return managedEntityValueEClass;
    }

    public EClass getTimePeriod() {
        return timePeriodEClass;
    }

    /**
     * Casts the EFactory that the constructor passed to EPackageImpl, which is the OssjFactory
     * singleton.
     */
    public OssjFactory getOssjFactory() {
        return (OssjFactory) getEFactoryInstance();
    }

    /**
     * Guards createPackageContents so a repeated call returns at once and the three EClass fields
     * are assigned only once.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        attributeAccessEClass = createEClass(0);

        managedEntityValueEClass = createEClass(1);

        timePeriodEClass = createEClass(2);
    }

    /**
     * Guards initializePackageContents the same way. A second call would otherwise add duplicate
     * supertypes, operations and annotations.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("ossj");
        // The namespace URI set here equals the one passed to the constructor and used for the
        // registry lookups in init().
        setNsPrefix("com.nokia.oss.common.ossj");
        setNsURI("http:///com/nokia/oss/common/ossj.ecore");

        // Obtain other dependent packages
        DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE
            .getEPackage("http:///com/nokia/oss/irp/common_irp/datatypes.ecore");

        // Add supertypes to classes
        managedEntityValueEClass.getESuperTypes().add(this.getAttributeAccess());

        // Initialize classes and features; add operations and parameters
        initEClass(
            attributeAccessEClass,
            AttributeAccess.class,
            "AttributeAccess", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        // Each addEOperation with bounds 0 and 1 declares an optional single-valued result of the
        // given type. addEParameter and addEException then attach to the operation most recently
        // held in op.
        EOperation op = addEOperation(attributeAccessEClass, theDatatypesPackage
            .getStringArrayDT(), "attributeTypeFor", 0, 1); //$NON-NLS-1$
        // Parameters use Ecore's own string type. The return and exception types come from the
        // datatypes package.
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());

        // Operations without parameters are not kept in op, because nothing else is attached to
        // them.
        addEOperation(attributeAccessEClass, theDatatypesPackage.getMapDT(),
            "getAllPopulatedAttributes", 0, 1); //$NON-NLS-1$

        addEOperation(attributeAccessEClass, theDatatypesPackage.getStringArrayDT(),
            "getAttributeNames", 0, 1); //$NON-NLS-1$

        // getAttributeValue declares three exception types, and getAttributeValues below declares
        // the same three.
        op = addEOperation(attributeAccessEClass, theDatatypesPackage.getObjectDT(),
            "getAttributeValue", 0, 1); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getIllegalStateExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        op = addEOperation(attributeAccessEClass, theDatatypesPackage.getMapDT(),
            "getAttributeValues", 0, 1); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getStringArrayDT(), "attributeNames", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getIllegalStateExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        addEOperation(attributeAccessEClass, theDatatypesPackage.getStringArrayDT(),
            "getPopulatedAttributeNames", 0, 1); //$NON-NLS-1$

        addEOperation(attributeAccessEClass, theDatatypesPackage.getStringArrayDT(),
            "getSupportedOptionalAttributeNames", 0, 1); //$NON-NLS-1$

        // Boolean results use Ecore's EBoolean, not a type from the datatypes package.
        op = addEOperation(attributeAccessEClass, ecorePackage.getEBoolean(),
            "isEnumerationBased", 0, 1); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());

        addEOperation(attributeAccessEClass, ecorePackage.getEBoolean(), "isFullyPopulated", 0, 1); //$NON-NLS-1$

        // isPopulated declares two exceptions, unlike the parameterless isFullyPopulated above,
        // which declares none.
        op = addEOperation(attributeAccessEClass, ecorePackage.getEBoolean(), "isPopulated", 0, 1); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        op = addEOperation(attributeAccessEClass, theDatatypesPackage.getObjectDT(), "make", 0, 1); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "typeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());

        // A null type with the three-argument form declares an operation with no return value. It
        // is used for every setter and unpopulate operation in this method.
        op = addEOperation(attributeAccessEClass, null, "setAttributeValue"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getObjectDT(), "value", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        op = addEOperation(attributeAccessEClass, null, "setAttributeValues"); //$NON-NLS-1$
        // The parameter name is stored exactly as written. It becomes part of the model's
        // metadata, so renaming it changes the model.
        addEParameter(op, theDatatypesPackage.getMapDT(), "attributeNamesAndVAluePairs", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        // Declared without parameters or exceptions, so nothing is kept in op.
        addEOperation(attributeAccessEClass, null, "unpopulateAllAttributes"); //$NON-NLS-1$

        op = addEOperation(attributeAccessEClass, null, "unpopulateAttribute"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());
        addEException(op, theDatatypesPackage.getUnsupportedAttributeExceptionDT());

        // Declared like AttributeAccess: abstract, an interface, and backed by an existing
        // javax.oss type.
        initEClass(
            managedEntityValueEClass,
            ManagedEntityValue.class,
            "ManagedEntityValue", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        // clone is declared separately on ManagedEntityValue and on TimePeriod, because TimePeriod
        // has no supertype to inherit it from.
        addEOperation(managedEntityValueEClass, theDatatypesPackage.getObjectDT(), "clone", 0, 1); //$NON-NLS-1$

        // The version number is Ecore's ELong. The setter further down takes the same type.
        addEOperation(managedEntityValueEClass, ecorePackage.getELong(),
            "getLastUpdateVersionNumber", 0, 1); //$NON-NLS-1$

        // getManagedEntityKey declares an illegal-state exception, while makeManagedEntityKey
        // below declares none.
        op = addEOperation(managedEntityValueEClass, theDatatypesPackage.getManagedEntityKeyDT(),
            "getManagedEntityKey", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalStateExceptionDT());

        addEOperation(managedEntityValueEClass, theDatatypesPackage.getStringArrayDT(),
            "getSettableAttributeNames", 0, 1); //$NON-NLS-1$

        addEOperation(managedEntityValueEClass, theDatatypesPackage.getManagedEntityKeyDT(),
            "makeManagedEntityKey", 0, 1); //$NON-NLS-1$

        // Each setter here returns nothing and declares an illegal-argument exception.
        op = addEOperation(managedEntityValueEClass, null, "setLastUpdateVersionNumber"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getELong(), "lastUpdateNumber", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());

        op = addEOperation(managedEntityValueEClass, null, "setManagedEntityKey"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getManagedEntityKeyDT(), "key", 0, 1); //$NON-NLS-1$
        addEException(op, theDatatypesPackage.getIllegalArgumentExceptionDT());

        // TimePeriod gets no supertype, so it has only the operations declared after this point.
        initEClass(
            timePeriodEClass,
            TimePeriod.class,
            "TimePeriod", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        // Getters and setters for the start and end times share the date type from the datatypes
        // package.
        addEOperation(timePeriodEClass, theDatatypesPackage.getObjectDT(), "clone", 0, 1); //$NON-NLS-1$

        addEOperation(timePeriodEClass, theDatatypesPackage.getDateDT(), "getEndDateTime", 0, 1); //$NON-NLS-1$

        addEOperation(timePeriodEClass, theDatatypesPackage.getDateDT(), "getStartDateTime", 0, 1); //$NON-NLS-1$

        // Unlike the AttributeAccess setters, the TimePeriod setters declare no exceptions.
        op = addEOperation(timePeriodEClass, null, "setEndDateTime"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getDateDT(), "value", 0, 1); //$NON-NLS-1$

        op = addEOperation(timePeriodEClass, null, "setStartDateTime"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getDateDT(), "value", 0, 1); //$NON-NLS-1$

        // isWithin takes a single date parameter and returns an EBoolean.
        op = addEOperation(timePeriodEClass, ecorePackage.getEBoolean(), "isWithin", 0, 1); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getDateDT(), "currentDate", 0, 1); //$NON-NLS-1$

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     */
    protected void createGenModelAnnotations() {
        // The key under which all three documentation annotations are grouped, so tools that read
        // this source find them.
        String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$
        // The string array holds alternating keys and values. Here it is one pair: the key
        // "documentation" followed by its text.
        addAnnotation(
            attributeAccessEClass,
            source,
            new String[] {
                "documentation", //$NON-NLS-1$
                "Base interface from which all ossj Value objects must be derived. \r\n" + "\r\n" +
                "See javax.oss.AttributeAccess in OSSJ Common API spec. from www.ossj.org for more information.\r\n"
                    + "\r\n" //$NON-NLS-1$
            });
        // Same shape as above. The text is attached to the ManagedEntityValue class.
        addAnnotation(
            managedEntityValueEClass,
            source,
            new String[] {
                "documentation", //$NON-NLS-1$
                "The <CODE>ManagedEntityValue</CODE> interface is the base ossj interface for all more detailed interfaces which represent any kind of object that is to be managed.\r\n"
                    + "\r\n"
                    + "See javax.oss.ManagedEntityValue in OSSJ Common API spec. from www.ossj.org for more information." //$NON-NLS-1$
            });
        // Last annotation. It attaches documentation text to the TimePeriod class, and this
        // completes initialization.
        addAnnotation(
            timePeriodEClass,
            source,
            new String[] {
                "documentation", //$NON-NLS-1$
                "The <CODE>TimePeriod</CODE> interfacerepresents an OSS/J TimePeriodDatatype\r\n"
                    + "\r\n"
                    + "See javax.oss.cbe.datatypes.TimePeriod in OSSJ Common API spec. from www.ossj.org for more information." //$NON-NLS-1$
            });
    }

} //OssjPackageImpl
