package com.nokia.oss.fm.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Alarm Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class AlarmType extends AbstractEnumerator
{
    /**
     * The '<em><b>Indeterminate</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Indeterminate</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #INDETERMINATE_LITERAL
     * @model name="indeterminate"
     * @generated
     * @ordered
     */
	public static final int INDETERMINATE = 0;

	/**
     * The '<em><b>Communication</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Communication</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #COMMUNICATION_LITERAL
     * @model name="communication"
     * @generated
     * @ordered
     */
	public static final int COMMUNICATION = 1;

	/**
     * The '<em><b>Environmental</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Environmental</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ENVIRONMENTAL_LITERAL
     * @model name="environmental"
     * @generated
     * @ordered
     */
	public static final int ENVIRONMENTAL = 2;

	/**
     * The '<em><b>Equipment</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Equipment</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #EQUIPMENT_LITERAL
     * @model name="equipment"
     * @generated
     * @ordered
     */
	public static final int EQUIPMENT = 3;

	/**
     * The '<em><b>Processing</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Processing</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #PROCESSING_LITERAL
     * @model name="processing"
     * @generated
     * @ordered
     */
	public static final int PROCESSING = 4;

	/**
     * The '<em><b>Quality Of Service</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Quality Of Service</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #QUALITY_OF_SERVICE_LITERAL
     * @model name="qualityOfService"
     * @generated
     * @ordered
     */
	public static final int QUALITY_OF_SERVICE = 5;

	/**
     * The '<em><b>Integrity Violation</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Integrity Violation</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #INTEGRITY_VIOLATION_LITERAL
     * @model name="integrityViolation"
     * @generated
     * @ordered
     */
	public static final int INTEGRITY_VIOLATION = 6;

	/**
     * The '<em><b>Operational Violation</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Operational Violation</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #OPERATIONAL_VIOLATION_LITERAL
     * @model name="operationalViolation"
     * @generated
     * @ordered
     */
	public static final int OPERATIONAL_VIOLATION = 7;

	/**
     * The '<em><b>Physical Violation</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Physical Violation</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #PHYSICAL_VIOLATION_LITERAL
     * @model name="physicalViolation"
     * @generated
     * @ordered
     */
	public static final int PHYSICAL_VIOLATION = 8;

	/**
     * The '<em><b>Security Violation</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Security Violation</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #SECURITY_VIOLATION_LITERAL
     * @model name="securityViolation"
     * @generated
     * @ordered
     */
	public static final int SECURITY_VIOLATION = 9;

	/**
     * The '<em><b>Time Domain Violation</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Time Domain Violation</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #TIME_DOMAIN_VIOLATION_LITERAL
     * @model name="timeDomainViolation"
     * @generated
     * @ordered
     */
	public static final int TIME_DOMAIN_VIOLATION = 10;

	/**
     * The '<em><b>Indeterminate</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #INDETERMINATE
	 * @generated
	 * @ordered
	 */
	public static final AlarmType INDETERMINATE_LITERAL = new AlarmType(INDETERMINATE, "indeterminate", "indeterminate");

	/**
     * The '<em><b>Communication</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #COMMUNICATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType COMMUNICATION_LITERAL = new AlarmType(COMMUNICATION, "communication", "communication");

	/**
     * The '<em><b>Environmental</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #ENVIRONMENTAL
	 * @generated
	 * @ordered
	 */
	public static final AlarmType ENVIRONMENTAL_LITERAL = new AlarmType(ENVIRONMENTAL, "environmental", "environmental");

	/**
     * The '<em><b>Equipment</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #EQUIPMENT
	 * @generated
	 * @ordered
	 */
	public static final AlarmType EQUIPMENT_LITERAL = new AlarmType(EQUIPMENT, "equipment", "equipment");

	/**
     * The '<em><b>Processing</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #PROCESSING
	 * @generated
	 * @ordered
	 */
	public static final AlarmType PROCESSING_LITERAL = new AlarmType(PROCESSING, "processing", "processing");

	/**
     * The '<em><b>Quality Of Service</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #QUALITY_OF_SERVICE
	 * @generated
	 * @ordered
	 */
	public static final AlarmType QUALITY_OF_SERVICE_LITERAL = new AlarmType(QUALITY_OF_SERVICE, "qualityOfService", "qualityOfService");

	/**
     * The '<em><b>Integrity Violation</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #INTEGRITY_VIOLATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType INTEGRITY_VIOLATION_LITERAL = new AlarmType(INTEGRITY_VIOLATION, "integrityViolation", "integrityViolation");

	/**
     * The '<em><b>Operational Violation</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #OPERATIONAL_VIOLATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType OPERATIONAL_VIOLATION_LITERAL = new AlarmType(OPERATIONAL_VIOLATION, "operationalViolation", "operationalViolation");

	/**
     * The '<em><b>Physical Violation</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #PHYSICAL_VIOLATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType PHYSICAL_VIOLATION_LITERAL = new AlarmType(PHYSICAL_VIOLATION, "physicalViolation", "physicalViolation");

	/**
     * The '<em><b>Security Violation</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #SECURITY_VIOLATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType SECURITY_VIOLATION_LITERAL = new AlarmType(SECURITY_VIOLATION, "securityViolation", "securityViolation");

	/**
     * The '<em><b>Time Domain Violation</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #TIME_DOMAIN_VIOLATION
	 * @generated
	 * @ordered
	 */
	public static final AlarmType TIME_DOMAIN_VIOLATION_LITERAL = new AlarmType(TIME_DOMAIN_VIOLATION, "timeDomainViolation", "timeDomainViolation");

	/**
     * An array of all the '<em><b>Alarm Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	private static final AlarmType[] VALUES_ARRAY =
		new AlarmType[]
		{
			COMMUNICATION_LITERAL,
			PROCESSING_LITERAL,
			EQUIPMENT_LITERAL,
			ENVIRONMENTAL_LITERAL,
			QUALITY_OF_SERVICE_LITERAL,
			INDETERMINATE_LITERAL,
			INTEGRITY_VIOLATION_LITERAL,
			OPERATIONAL_VIOLATION_LITERAL,
			PHYSICAL_VIOLATION_LITERAL,
			SECURITY_VIOLATION_LITERAL,
			TIME_DOMAIN_VIOLATION_LITERAL,
		};

	/**
     * A public read-only list of all the '<em><b>Alarm Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Alarm Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public static AlarmType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AlarmType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Alarm Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public static AlarmType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			AlarmType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Alarm Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public static AlarmType get(int value)
	{
		switch (value)
		{
			case INDETERMINATE: return INDETERMINATE_LITERAL;
			case COMMUNICATION: return COMMUNICATION_LITERAL;
			case ENVIRONMENTAL: return ENVIRONMENTAL_LITERAL;
			case EQUIPMENT: return EQUIPMENT_LITERAL;
			case PROCESSING: return PROCESSING_LITERAL;
			case QUALITY_OF_SERVICE: return QUALITY_OF_SERVICE_LITERAL;
			case INTEGRITY_VIOLATION: return INTEGRITY_VIOLATION_LITERAL;
			case OPERATIONAL_VIOLATION: return OPERATIONAL_VIOLATION_LITERAL;
			case PHYSICAL_VIOLATION: return PHYSICAL_VIOLATION_LITERAL;
			case SECURITY_VIOLATION: return SECURITY_VIOLATION_LITERAL;
			case TIME_DOMAIN_VIOLATION: return TIME_DOMAIN_VIOLATION_LITERAL;
		}
		return null;	
	}

	/**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	private AlarmType(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
