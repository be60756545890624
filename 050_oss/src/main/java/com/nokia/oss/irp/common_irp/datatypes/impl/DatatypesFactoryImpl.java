/*
 * Converts between string literals and Java values for the twenty data types of this EMF datatypes
 * package, and builds no model objects. init returns the factory registered in the global EPackage
 * registry for the package's namespace URI, or a new instance if there is none. createFromString
 * and convertToString switch on the data type's classifier ID (0 to 19) to a per-type method.
 * Nineteen of those types hand off to EFactoryImpl's generic conversion, with the create side
 * casting the result to the type's Java class; the string-array pair throws instead.
 */
package com.nokia.oss.irp.common_irp.datatypes.impl;

import com.nokia.oss.irp.common_irp.datatypes.DatatypesFactory;
import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssUnsupportedAttributeException;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatatypesFactory init() {
		// The registry lookup sits in a try block so that any exception, including a
		// ClassCastException when the registered factory is not a DatatypesFactory, is logged and
		// the method falls back to a new instance.
		try {
			DatatypesFactory theDatatypesFactory = (DatatypesFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/nokia/oss/irp/common_irp/datatypes.ecore"); 
			// A null result means no factory is registered under that URI, so control drops
			// through to the fallback.
			if (theDatatypesFactory != null) {
				return theDatatypesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback instance is not put into the registry here, so calling init repeatedly
		// without a registered factory yields a different object each time.
		return new DatatypesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatatypesFactoryImpl() {
		// Calling this constructor directly skips the registry lookup in init, so the object is
		// separate from any registered factory.
		super();
	}

	public EObject create(EClass eClass) {
		// The switch has only a default branch, so every EClass passed in, whatever its ID, ends
		// in an IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Dispatches on the classifier ID of the package's data types.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each case number must equal the classifier ID the package assigns to that data type; for
		// example a type with ID 16 goes to createDateDTFromString. If the IDs and cases fall out
		// of step, values are converted with the wrong method or the wrong cast. An ID outside 0
		// to 19 reaches the default branch.
		switch (eDataType.getClassifierID()) {
			case 0:
				return createListDTFromString(eDataType, initialValue);
			case 1:
				return createObjectDTFromString(eDataType, initialValue);
			case 2:
				return createGenPresentationDTFromString(eDataType, initialValue);
			case 3:
				return createGenDbIdentifierDTFromString(eDataType, initialValue);
			case 4:
				return createGenDescriptionDTFromString(eDataType, initialValue);
			case 5:
				return createAdaptationIdDTFromString(eDataType, initialValue);
			case 6:
				return createGenIdentifierDTFromString(eDataType, initialValue);
			case 7:
				return createPatchLevelDTFromString(eDataType, initialValue);
			case 8:
				return createInverseDomainNameDTFromString(eDataType, initialValue);
			case 9:
				return createIllegalArgumentExceptionDTFromString(eDataType, initialValue);
			case 10:
				return createIllegalStateExceptionDTFromString(eDataType, initialValue);
			case 11:
				return createManagedEntityKeyDTFromString(eDataType, initialValue);
			case 12:
				return createMapDTFromString(eDataType, initialValue);
			case 13:
				return createUnsupportedAttributeExceptionDTFromString(eDataType, initialValue);
			case 14:
				return createStringArrayDTFromString(eDataType, initialValue);
			case 15:
				return createHashMapDTFromString(eDataType, initialValue);
			case 16:
				return createDateDTFromString(eDataType, initialValue);
			case 17:
				return createVendorDTFromString(eDataType, initialValue);
			case 18:
				return createAdaptationDbSchemaPrefixDTFromString(eDataType, initialValue);
			case 19:
				return createCaseLabelDTFromString(eDataType, initialValue);
			default:
				// The message names the data type so that an unknown or foreign classifier can be
				// traced.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Dispatches on the classifier ID of the package's data types.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID-to-type mapping as createFromString, so the two switches must stay
		// aligned case for case.
		switch (eDataType.getClassifierID()) {
			case 0:
				return convertListDTToString(eDataType, instanceValue);
			case 1:
				return convertObjectDTToString(eDataType, instanceValue);
			case 2:
				return convertGenPresentationDTToString(eDataType, instanceValue);
			case 3:
				return convertGenDbIdentifierDTToString(eDataType, instanceValue);
			case 4:
				return convertGenDescriptionDTToString(eDataType, instanceValue);
			case 5:
				return convertAdaptationIdDTToString(eDataType, instanceValue);
			case 6:
				return convertGenIdentifierDTToString(eDataType, instanceValue);
			case 7:
				return convertPatchLevelDTToString(eDataType, instanceValue);
			case 8:
				return convertInverseDomainNameDTToString(eDataType, instanceValue);
			case 9:
				return convertIllegalArgumentExceptionDTToString(eDataType, instanceValue);
			case 10:
				return convertIllegalStateExceptionDTToString(eDataType, instanceValue);
			case 11:
				return convertManagedEntityKeyDTToString(eDataType, instanceValue);
			case 12:
				return convertMapDTToString(eDataType, instanceValue);
			case 13:
				return convertUnsupportedAttributeExceptionDTToString(eDataType, instanceValue);
			case 14:
				return convertStringArrayDTToString(eDataType, instanceValue);
			case 15:
				return convertHashMapDTToString(eDataType, instanceValue);
			case 16:
				return convertDateDTToString(eDataType, instanceValue);
			case 17:
				return convertVendorDTToString(eDataType, instanceValue);
			case 18:
				return convertAdaptationDbSchemaPrefixDTToString(eDataType, instanceValue);
			case 19:
				return convertCaseLabelDTToString(eDataType, instanceValue);
			default:
				// Mirrors the failure in createFromString for IDs this package does not define.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public List createListDTFromString(EDataType eDataType, String initialValue) {
		// The generic superclass conversion decides the value from the data type's instance class.
		// The cast then enforces the declared return type and throws ClassCastException if that
		// conversion produces something that is not a List.
		return (List)super.createFromString(eDataType, initialValue);
	}

	public String convertListDTToString(EDataType eDataType, Object instanceValue) {
		// Like every convert method here except the string-array one, this passes the value
		// straight to the superclass with no type check of its own.
		return super.convertToString(eDataType, instanceValue);
	}

	public Object createObjectDTFromString(EDataType eDataType, String initialValue) {
		// No cast is applied, so whatever object the generic conversion yields is returned as is.
		return super.createFromString(eDataType, initialValue);
	}

	public String convertObjectDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createGenPresentationDTFromString(EDataType eDataType, String initialValue) {
		// The following string-valued types all use this same pattern. The cast to String only
		// checks the superclass result and does not validate or reshape the literal.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertGenPresentationDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createGenDbIdentifierDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern as createGenPresentationDTFromString.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertGenDbIdentifierDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createGenDescriptionDTFromString(EDataType eDataType, String initialValue) {
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertGenDescriptionDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createAdaptationIdDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern; nothing checks the literal's format.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertAdaptationIdDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createGenIdentifierDTFromString(EDataType eDataType, String initialValue) {
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertGenIdentifierDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createPatchLevelDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern; the value is not parsed into parts.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertPatchLevelDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createInverseDomainNameDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern; the name is not split or reordered.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertInverseDomainNameDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public HashMap createHashMapDTFromString(EDataType eDataType, String initialValue) {
		// The cast is to the concrete HashMap class, so a generic conversion that returns some
		// other Map implementation fails here, unlike createMapDTFromString.
		return (HashMap)super.createFromString(eDataType, initialValue);
	}

	public String convertHashMapDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Date createDateDTFromString(EDataType eDataType, String initialValue) {
		// The cast requires the generic conversion to produce a java.util.Date; any other result
		// fails with ClassCastException.
		return (Date)super.createFromString(eDataType, initialValue);
	}

	public String convertDateDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createVendorDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern as the other string-valued types.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertVendorDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createAdaptationDbSchemaPrefixDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern; no prefix format is checked.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertAdaptationDbSchemaPrefixDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createCaseLabelDTFromString(EDataType eDataType, String initialValue) {
		// Same String pattern as the other string-valued types.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertCaseLabelDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IllegalArgumentException createIllegalArgumentExceptionDTFromString(EDataType eDataType, String initialValue) {
		// The result is returned as a value and is not thrown, even though the type is an
		// exception class.
		return (IllegalArgumentException)super.createFromString(eDataType, initialValue);
	}

	public String convertIllegalArgumentExceptionDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IllegalStateException createIllegalStateExceptionDTFromString(EDataType eDataType, String initialValue) {
		// As with the argument-exception type, the created exception is only returned and never
		// thrown.
		return (IllegalStateException)super.createFromString(eDataType, initialValue);
	}

	public String convertIllegalStateExceptionDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public ManagedEntityKey createManagedEntityKeyDTFromString(EDataType eDataType, String initialValue) {
		// The cast to the ManagedEntityKey interface accepts any implementation the generic
		// conversion yields.
		return (ManagedEntityKey)super.createFromString(eDataType, initialValue);
	}

	public String convertManagedEntityKeyDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Map createMapDTFromString(EDataType eDataType, String initialValue) {
		// Any Map implementation passes this cast, whereas the HashMap type requires that exact
		// class.
		return (Map)super.createFromString(eDataType, initialValue);
	}

	public String convertMapDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public OssUnsupportedAttributeException createUnsupportedAttributeExceptionDTFromString(EDataType eDataType, String initialValue) {
		// The created exception is returned to the caller as a value and is not raised.
		return (OssUnsupportedAttributeException)super.createFromString(eDataType, initialValue);
	}

	public String convertUnsupportedAttributeExceptionDTToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * String arrays have no string form; always throws.
	 */
	public String[] createStringArrayDTFromString(EDataType eDataType, String initialValue) {
		// Because the dispatch in createFromString sends classifier ID 14 here, any attempt to
		// read that type from a literal propagates this exception to the caller.
		throw new UnsupportedOperationException();
	}

	/**
	 * String arrays have no string form; always throws.
	 */
	public String convertStringArrayDTToString(EDataType eDataType, Object instanceValue) {
		// Reached through convertToString for classifier ID 14, so serializing such a value fails
		// instead of producing a string.
		throw new UnsupportedOperationException();
	}

	public DatatypesPackage getDatatypesPackage() {
		// Returns the package held by the superclass for this instance, cast to DatatypesPackage.
		// A factory linked to some other package would fail this cast.
		return (DatatypesPackage)getEPackage();
	}

	public static DatatypesPackage getPackage() {
		// Static and independent of any factory instance. It reads the package singleton directly
		// instead of the package linked to a particular factory.
		return DatatypesPackage.eINSTANCE;
	}

} //DatatypesFactoryImpl
