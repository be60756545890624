package com.nokia.oss.irp.common_irp.datatypes;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesFactory
 * @model kind="package"
 * @generated
 */
public interface DatatypesPackage extends EPackage {

    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    static final String eNAME = "datatypes";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    static final String eNS_URI = "http:///com/nokia/oss/irp/common_irp/datatypes.ecore";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    static final String eNS_PREFIX = "com.nokia.oss.irp.common_irp.datatypes";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    static final DatatypesPackage eINSTANCE = InitHelper.initOn();

    /**
     * The meta object id for the '<em>List DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.util.List
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getListDT()
     * @generated
     */
    static final int LIST_DT = 0;

    /**
     * The meta object id for the '<em>Object DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.Object
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getObjectDT()
     * @generated
     */
    static final int OBJECT_DT = 1;

    /**
     * The meta object id for the '<em>Gen Presentation DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenPresentationDT()
     * @generated
     */
    static final int GEN_PRESENTATION_DT = 2;

    /**
     * The meta object id for the '<em>Gen Db Identifier DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenDbIdentifierDT()
     * @generated
     */
    static final int GEN_DB_IDENTIFIER_DT = 3;

    /**
     * The meta object id for the '<em>Gen Description DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenDescriptionDT()
     * @generated
     */
    static final int GEN_DESCRIPTION_DT = 4;

    /**
     * The meta object id for the '<em>Adaptation Id DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.Integer
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getAdaptationIdDT()
     * @generated
     */
    static final int ADAPTATION_ID_DT = 5;

    /**
     * The meta object id for the '<em>Gen Identifier DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenIdentifierDT()
     * @generated
     */
    static final int GEN_IDENTIFIER_DT = 6;

    /**
     * The meta object id for the '<em>Patch Level DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getPatchLevelDT()
     * @generated
     */
    static final int PATCH_LEVEL_DT = 7;

    /**
     * The meta object id for the '<em>Inverse Domain Name DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getInverseDomainNameDT()
     * @generated
     */
    static final int INVERSE_DOMAIN_NAME_DT = 8;

    /**
     * The meta object id for the '<em>Hash Map DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.util.HashMap
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getHashMapDT()
     * @generated
     */
    static final int HASH_MAP_DT = 15;
    
    /**
     * The meta object id for the '<em>Date DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.util.Date
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getDateDT()
     * @generated
     */
    static final int DATE_DT = 16;
    
    /**
     * The meta object id for the '<em>Vendor DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getVendorDT()
     * @generated
     */
    static final int VENDOR_DT = 17;

    /**
     * The meta object id for the '<em>Adaptation DB Schema Prefix DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getAdaptationDbSchemaPrefixDT()
     * @generated
     */
    static final int ADAPTATION_DB_SCHEMA_PREFIX_DT = 18;

    /**
     * The meta object id for the '<em>Case Label DT</em>' data type.
     * <!-- begin-user-doc -->
     * @see java.lang.String
     * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getCaseLabelDT()
	 * @generated
	 */
	static final int CASE_LABEL_DT = 19;

	/**
	 * The meta object id for the '<em>Illegal Argument Exception DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see java.lang.IllegalArgumentException
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getIllegalArgumentExceptionDT()
	 * @generated
	 */
	static final int ILLEGAL_ARGUMENT_EXCEPTION_DT = 9;

	/**
	 * The meta object id for the '<em>Illegal State Exception DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see java.lang.IllegalStateException
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getIllegalStateExceptionDT()
	 * @generated
	 */
	static final int ILLEGAL_STATE_EXCEPTION_DT = 10;

	/**
	 * The meta object id for the '<em>Managed Entity Key DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getManagedEntityKeyDT()
	 * @generated
	 */
	static final int MANAGED_ENTITY_KEY_DT = 11;

	/**
	 * The meta object id for the '<em>Map DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see java.util.Map
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getMapDT()
	 * @generated
	 */
	static final int MAP_DT = 12;

	/**
	 * The meta object id for the '<em>Unsupported Attribute Exception DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getUnsupportedAttributeExceptionDT()
	 * @generated
	 */
	static final int UNSUPPORTED_ATTRIBUTE_EXCEPTION_DT = 13;

	/**
	 * The meta object id for the '<em>String Array DT</em>' data type.
	 * <!-- begin-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getStringArrayDT()
	 * @generated
	 */
	static final int STRING_ARRAY_DT = 14;

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>List DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>List DT</em>'.
	 * @see java.util.List
	 * @generated
	 */
	EDataType getListDT();

	/**
	 * Returns the meta object for data type '{@link java.lang.Object <em>Object DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Object DT</em>'.
	 * @see java.lang.Object
	 * @generated
	 */
	EDataType getObjectDT();

	/**
	 * Returns the meta object for data type '<em>Gen Presentation DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Gen Presentation DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getGenPresentationDT();

	/**
	 * Returns the meta object for data type '<em>Gen Db Identifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Gen Db Identifier DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getGenDbIdentifierDT();

	/**
	 * Returns the meta object for data type '<em>Gen Description DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Gen Description DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getGenDescriptionDT();

	/**
	 * Returns the meta object for data type '<em>Adaptation Id DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Adaptation Id DT</em>'.
	 * @see java.lang.Integer
	 * @generated
	 */
	EDataType getAdaptationIdDT();

	/**
	 * Returns the meta object for data type '<em>Gen Identifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Gen Identifier DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getGenIdentifierDT();

	/**
	 * Returns the meta object for data type '<em>Patch Level DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Patch Level DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getPatchLevelDT();

	/**
	 * Returns the meta object for data type '<em>Inverse Domain Name DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Inverse Domain Name DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getInverseDomainNameDT();

	/**
	 * Returns the meta object for data type '{@link java.util.HashMap <em>Hash Map DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Hash Map DT</em>'.
	 * @see java.util.HashMap
	 * @generated
	 */
	EDataType getHashMapDT();

	/**
	 * Returns the meta object for data type '{@link java.util.Date <em>Date DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Date DT</em>'.
	 * @see java.util.Date
	 * @generated
	 */
	EDataType getDateDT();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Vendor DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Vendor DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getVendorDT();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Adaptation DB Schema Prefix DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Adaptation DB Schema Prefix DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getAdaptationDbSchemaPrefixDT();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Case Label DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Case Label DT</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getCaseLabelDT();
	/**
	 * Returns the meta object for data type '{@link java.lang.IllegalArgumentException <em>Illegal Argument Exception DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Illegal Argument Exception DT</em>'.
	 * @see java.lang.IllegalArgumentException
	 * @generated
	 */
	EDataType getIllegalArgumentExceptionDT();

	/**
	 * Returns the meta object for data type '{@link java.lang.IllegalStateException <em>Illegal State Exception DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Illegal State Exception DT</em>'.
	 * @see java.lang.IllegalStateException
	 * @generated
	 */
	EDataType getIllegalStateExceptionDT();

	/**
	 * Returns the meta object for data type '<em>Managed Entity Key DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Managed Entity Key DT</em>'.
	 * @generated
	 */
	EDataType getManagedEntityKeyDT();

	/**
	 * Returns the meta object for data type '{@link java.util.Map <em>Map DT</em>}'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Map DT</em>'.
	 * @see java.util.Map
	 * @generated
	 */
	EDataType getMapDT();

	/**
	 * Returns the meta object for data type '<em>Unsupported Attribute Exception DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>Unsupported Attribute Exception DT</em>'.
	 * @generated
	 */
	EDataType getUnsupportedAttributeExceptionDT();

	/**
	 * Returns the meta object for data type '<em>String Array DT</em>'.
	 * <!-- begin-user-doc -->
	 * @return the meta object for data type '<em>String Array DT</em>'.
	 * @generated
	 */
	EDataType getStringArrayDT();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DatatypesFactory getDatatypesFactory();

	class InitHelper {
	    private static DatatypesPackage initOn() {
	        String className = "com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl";
	        try {
	            return (DatatypesPackage) Class.forName(className)
	                    .getMethod("init").invoke(null);
	        } catch (Exception e) {
	            throw new RuntimeException("Cannot invoke static init() on class " + className,e);
	        }
	    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public interface Literals {
		/**
		 * The meta object literal for the '
		 *   <em><b>List DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.util.List
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getListDT()
		 * @generated
		 */
		static final EDataType LIST_DT = eINSTANCE.getListDT();

		/**
		 * The meta object literal for the '<em><b>Object DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.Object
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getObjectDT()
		 * @generated
		 */
		static final EDataType OBJECT_DT = eINSTANCE.getObjectDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Gen Presentation DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenPresentationDT()
		 * @generated
		 */
		static final EDataType GEN_PRESENTATION_DT = eINSTANCE.getGenPresentationDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Gen Db Identifier DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenDbIdentifierDT()
		 * @generated
		 */
		static final EDataType GEN_DB_IDENTIFIER_DT = eINSTANCE.getGenDbIdentifierDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Gen Description DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenDescriptionDT()
		 * @generated
		 */
		static final EDataType GEN_DESCRIPTION_DT = eINSTANCE.getGenDescriptionDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Adaptation Id DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.Integer
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getAdaptationIdDT()
		 * @generated
		 */
		static final EDataType ADAPTATION_ID_DT = eINSTANCE.getAdaptationIdDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Gen Identifier DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getGenIdentifierDT()
		 * @generated
		 */
		static final EDataType GEN_IDENTIFIER_DT = eINSTANCE.getGenIdentifierDT();

		/**
		 * The meta object literal for the '<em><b>Patch Level DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getPatchLevelDT()
		 * @generated
		 */
		static final EDataType PATCH_LEVEL_DT = eINSTANCE.getPatchLevelDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Inverse Domain Name DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getInverseDomainNameDT()
		 * @generated
		 */
		static final EDataType INVERSE_DOMAIN_NAME_DT = eINSTANCE.getInverseDomainNameDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Illegal Argument Exception DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.IllegalArgumentException
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getIllegalArgumentExceptionDT()
		 * @generated
		 */
		static final EDataType ILLEGAL_ARGUMENT_EXCEPTION_DT = eINSTANCE.getIllegalArgumentExceptionDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Illegal State Exception DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.IllegalStateException
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getIllegalStateExceptionDT()
		 * @generated
		 */
		static final EDataType ILLEGAL_STATE_EXCEPTION_DT = eINSTANCE.getIllegalStateExceptionDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Managed Entity Key DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getManagedEntityKeyDT()
		 * @generated
		 */
		static final EDataType MANAGED_ENTITY_KEY_DT = eINSTANCE.getManagedEntityKeyDT();

		/**
		 * The meta object literal for the '<em><b>Map DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.util.Map
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getMapDT()
		 * @generated
		 */
		static final EDataType MAP_DT = eINSTANCE.getMapDT();

		/**
		 * The meta object literal for the '
		 *   <em><b>Unsupported Attribute Exception DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getUnsupportedAttributeExceptionDT()
		 * @generated
		 */
		static final EDataType UNSUPPORTED_ATTRIBUTE_EXCEPTION_DT = eINSTANCE.getUnsupportedAttributeExceptionDT();

		/**
		 * The meta object literal for the '<em><b>String Array DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getStringArrayDT()
		 * @generated
		 */
		static final EDataType STRING_ARRAY_DT = eINSTANCE.getStringArrayDT();

		/**
		 * The meta object literal for the '<em><b>Hash Map DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.util.HashMap
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getHashMapDT()
		 * @generated
		 */
		static final EDataType HASH_MAP_DT =  eINSTANCE.getHashMapDT();

		/**
		 * The meta object literal for the '<em><b>Date DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.util.Date
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getDateDT()
		 * @generated
		 */
		static final EDataType DATE_DT =  eINSTANCE.getDateDT();
		
		/**
		 * The meta object literal for the '<em><b>Vendor DT</b></em>' data type.
    	 * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getVendorDT()
		 * @generated
		 */
		static final EDataType VENDOR_DT =  eINSTANCE.getVendorDT();
		
		/**
		 * The meta object literal for the '<em><b>Adaptation DB Schema Prefix DT</b></em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getAdaptationDbSchemaPrefixDT()
		 * @generated
		 */
		static final EDataType ADAPTATION_DB_SCHEMA_PREFIX_DT = eINSTANCE.getAdaptationDbSchemaPrefixDT();

		/**
		 * The meta object literal for the '<em><b>Case Label DT</b></em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesPackageImpl#getCaseLabelDT()
		 * @generated
		 */
		static final EDataType CASE_LABEL_DT = eINSTANCE.getCaseLabelDT();

	}

} //DatatypesPackage
