package com.nokia.oss.fm.types;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>TypesPackage</b> provides a number of data type definitions used through the entire FM model.
 * <!-- end-user-doc -->
 */
public interface TypesPackage extends EPackage
{
	/**
	 * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME ="types";
	/**
	 * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI="http:///com/nokia/oss/fm/types.ecore";
	/**
	 * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.nokia.oss.fm.types";
	
	/**
	 * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	TypesPackage eINSTANCE = 
		(TypesPackage)
		TypesPackage.InitHelper.initOn();
	
	class InitHelper {
		private static TypesPackage initOn() {
			final String classNameForTypesPackage = "com.nokia.oss.fm.types.impl.TypesPackageImpl";
			try {
				return (TypesPackage)
					Class.forName(classNameForTypesPackage)
					     .getMethod("init", (Class[])null)
					     .invoke((Object)null, (Object[])null);
			}
			catch (Exception ce) {
				throw new RuntimeException("Cannot invoke static init() on class " + classNameForTypesPackage, ce);
			}
		}
	}

	/**
	 * The meta object id for the '{@link com.nokia.oss.fm.types.AlarmType <em>Alarm Type</em>}' enumeration.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.nokia.oss.fm.types.AlarmType
     * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getAlarmType()
	 * @generated
	 */
	int ALARM_TYPE = 0;
	/**
	 * The meta object id for the '{@link com.nokia.oss.fm.types.impl.ALARM_TEXT_DT <em>ALARM TEXT DT</em>}' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.nokia.oss.fm.types.impl.ALARM_TEXT_DT
     * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getAlarmTextDT()
	 * @generated
	 */
	int ALARM_TEXT_DT = 1;
	/**
	 * The meta object id for the '{@link com.nokia.oss.fm.types.impl.MAX_SPECIFIC_PROBLEM_DT <em>MAX SPECIFIC PROBLEM DT</em>}' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.nokia.oss.fm.types.impl.MAX_SPECIFIC_PROBLEM_DT
     * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getMaxSpecificProblemDT()
	 * @generated
	 */
	int MAX_SPECIFIC_PROBLEM_DT = 2;
	/**
	 * The meta object id for the '{@link java.lang.Integer <em>POSITIVEINTEGERDT</em>}' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see java.lang.Integer
     * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getPositiveIntegerDT()
	 * @generated
	 */
	int POSITIVE_INTEGER_DT = 3;
	/**
	 * The meta object id for the '{@link java.lang.Integer <em>NONNEGATIVEINTEGERDT</em>}' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see java.lang.Integer
     * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getNonNegativeIntegerDT()
	 * @generated
	 */
	int NON_NEGATIVE_INTEGER_DT = 4;
	/**
	 * Returns the meta object for enum '{@link com.nokia.oss.fm.types.AlarmType <em>Alarm Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return The meta object for enum '<em>Alarm Type</em>'.
     * @see com.nokia.oss.fm.types.AlarmType
	 * @generated
	 */
	EEnum getAlarmType();

	/**
	 * Returns the meta object for data type '<em>ALARM TEXT DT</em>'.
     * <!-- begin-user-doc -->
     * <p>
     * This data type specifies an alarm text field
     * </p>
     * <!-- end-user-doc -->
	 * @return The meta object for data type '<em>ALARM TEXT DT</em>'.
	 * @model
	 * @generated
	 */
	EDataType getAlarmTextDT();
	EDataType getMaxSpecificProblemDT();
	EDataType getPositiveIntegerDT();
	EDataType getNonNegativeIntegerDT();

	/**
	 * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return The factory that creates the instances of the model.
	 * @generated
	 */
	TypesFactory getTypesFactory();

	/**
	 * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each data type</li>
     *   <li>each enum</li>
     * </ul>
     * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.nokia.oss.fm.types.AlarmType <em>Alarm Type</em>}' enumeration.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.fm.types.AlarmType
		 * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getAlarmType()
		 * @generated
		 */
		EEnum ALARM_TYPE = eINSTANCE.getAlarmType();
		/**
		 * The meta object literal for the '<em>ALARM TEXT DT</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.fm.types.impl.ALARM_TEXT_DT
		 * @see com.nokia.oss.fm.types.impl.TypesPackageImpl#getAlarmTextDT()
		 * @generated
		 */
		EDataType ALARM_TEXT_DT = eINSTANCE.getAlarmTextDT();
		EDataType MAX_SPECIFIC_PROBLEM_DT = eINSTANCE.getMaxSpecificProblemDT();
		EDataType POSITIVE_INTEGER_DT = eINSTANCE.getPositiveIntegerDT();
		EDataType NON_NEGATIVE_INTEGER_DT = eINSTANCE.getNonNegativeIntegerDT();
	}

}
