package com.nokia.oss.irp.common_irp.datatypes.util;

import com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage;
import com.nokia.oss.irp.common_irp.util.AdaptationValidator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssUnsupportedAttributeException;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage
 */
public class DatatypesValidator extends AdaptationValidator {
	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final DatatypesValidator INSTANCE = new DatatypesValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.nokia.oss.irp.common_irp.datatypes";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return DatatypesPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map context) {
		switch (classifierID) {
			case 0:
				return validateListDT((List)value, diagnostics, context);
			case 1:
				return validateObjectDT(value, diagnostics, context);
			case 2:
				return validateGenPresentationDT((String)value, diagnostics, context);
			case 3:
				return validateGenDbIdentifierDT((String)value, diagnostics, context);
			case 4:
				return validateGenDescriptionDT((String)value, diagnostics, context);
			case 5:
				return validateAdaptationIdDT((String)value, diagnostics, context);
			case 6:
				return validateGenIdentifierDT((String)value, diagnostics, context);
			case 7:
				return validatePatchLevelDT((String)value, diagnostics, context);
			case 8:
				return validateInverseDomainNameDT((String)value, diagnostics, context);
			case 9:
				return validateIllegalArgumentExceptionDT((IllegalArgumentException)value, diagnostics, context);
			case 10:
				return validateIllegalStateExceptionDT((IllegalStateException)value, diagnostics, context);
			case 11:
				return validateManagedEntityKeyDT((ManagedEntityKey)value, diagnostics, context);
			case 12:
				return validateMapDT((Map)value, diagnostics, context);
			case 13:
				return validateUnsupportedAttributeExceptionDT((OssUnsupportedAttributeException)value, diagnostics, context);
			case 14:
				return validateStringArrayDT((String[])value, diagnostics, context);
			case 15:
				return validateHashMapDT((HashMap)value, diagnostics, context);
			case 16:
				return validateDateDT((Date)value, diagnostics, context);
			case 17:
				return validateVendorDT((String)value, diagnostics, context);
			case 18:
				return validateAdaptationDbSchemaPrefixDT((String)value, diagnostics, context);
			case 19:
				return validateCaseLabelDT((String)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the List DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateListDT(List listDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the Object DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateObjectDT(Object objectDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the GenPresentation DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenPresentationDT(String genPresentationDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateGenPresentationDT_MaxLength(genPresentationDT, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>GenPresentation DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenPresentationDT_MaxLength(String genPresentationDT, DiagnosticChain diagnostics, Map context) {
		int length = genPresentationDT.length();
		boolean result = length <= 100;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.GEN_PRESENTATION_DT, genPresentationDT, length, 100, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the GenDbIdentifier DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenDbIdentifierDT(String genDbIdentifierDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateGenDbIdentifierDT_Pattern(genDbIdentifierDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>GenDbIdentifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] GEN_DB_IDENTIFIER_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[a-zA-Z]{1}[_A-Za-z0-9]{0,19}")}};

	/**
	 * Validates the Pattern constraint of '<em>GenDbIdentifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenDbIdentifierDT_Pattern(String genDbIdentifierDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.GEN_DB_IDENTIFIER_DT, genDbIdentifierDT, GEN_DB_IDENTIFIER_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the GenDescription DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenDescriptionDT(String genDescriptionDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateGenDescriptionDT_MaxLength(genDescriptionDT, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>GenDescription DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenDescriptionDT_MaxLength(String genDescriptionDT, DiagnosticChain diagnostics, Map context) {
		int length = genDescriptionDT.length();
		boolean result = length <= 2000;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.GEN_DESCRIPTION_DT, genDescriptionDT, length, 2000, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the AdaptationId DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationIdDT(String adaptationIdDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateAdaptationIdDT_Pattern(adaptationIdDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptationIdDT_MinLength(adaptationIdDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptationIdDT_MaxLength(adaptationIdDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>AdaptationId DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] ADAPTATION_ID_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[_a-zA-Z][_a-zA-Z0-9]*(\\.[_a-zA-Z][_a-zA-Z0-9]*)*")}};

	/**
	 * Validates the Pattern constraint of '<em>AdaptationId DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationIdDT_Pattern(String adaptationIdDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.ADAPTATION_ID_DT, adaptationIdDT, ADAPTATION_ID_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MinLength constraint of '<em>AdaptationId DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationIdDT_MinLength(String adaptationIdDT, DiagnosticChain diagnostics, Map context) {
		int length = adaptationIdDT.length();
		boolean result = length >= 1;
		if (!result && diagnostics != null)
			reportMinLengthViolation(DatatypesPackage.Literals.ADAPTATION_ID_DT, adaptationIdDT, length, 1, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>AdaptationId DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationIdDT_MaxLength(String adaptationIdDT, DiagnosticChain diagnostics, Map context) {
		int length = adaptationIdDT.length();
		boolean result = length <= 64;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.ADAPTATION_ID_DT, adaptationIdDT, length, 64, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the GenIdentifier DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenIdentifierDT(String genIdentifierDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateGenIdentifierDT_Pattern(genIdentifierDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>GenIdentifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] GEN_IDENTIFIER_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[a-zA-Z]{1}[_A-Za-z0-9]{0,29}")}};

	/**
	 * Validates the Pattern constraint of '<em>GenIdentifier DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateGenIdentifierDT_Pattern(String genIdentifierDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.GEN_IDENTIFIER_DT, genIdentifierDT, GEN_IDENTIFIER_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the PatchLevel DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validatePatchLevelDT(String patchLevelDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validatePatchLevelDT_Pattern(patchLevelDT, diagnostics, context);
		if (result || diagnostics != null) result &= validatePatchLevelDT_MinLength(patchLevelDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>PatchLevel DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] PATCH_LEVEL_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("\\d{2}\\.\\d{3}")}};

	/**
	 * Validates the Pattern constraint of '<em>PatchLevel DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validatePatchLevelDT_Pattern(String patchLevelDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.PATCH_LEVEL_DT, patchLevelDT, PATCH_LEVEL_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MinLength constraint of '<em>PatchLevel DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validatePatchLevelDT_MinLength(String patchLevelDT, DiagnosticChain diagnostics, Map context) {
		int length = patchLevelDT.length();
		boolean result = length >= 1;
		if (!result && diagnostics != null)
			reportMinLengthViolation(DatatypesPackage.Literals.PATCH_LEVEL_DT, patchLevelDT, length, 1, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the InverseDomainName DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInverseDomainNameDT(String inverseDomainNameDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateInverseDomainNameDT_Pattern(inverseDomainNameDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateInverseDomainNameDT_MinLength(inverseDomainNameDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateInverseDomainNameDT_MaxLength(inverseDomainNameDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>InverseDomainName DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] INVERSE_DOMAIN_NAME_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[_a-zA-Z][_a-zA-Z0-9]*(\\.[_a-zA-Z][_a-zA-Z0-9]*)*")}};

	/**
	 * Validates the Pattern constraint of '<em>InverseDomainName DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInverseDomainNameDT_Pattern(String inverseDomainNameDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.INVERSE_DOMAIN_NAME_DT, inverseDomainNameDT, INVERSE_DOMAIN_NAME_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MinLength constraint of '<em>InverseDomainName DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInverseDomainNameDT_MinLength(String inverseDomainNameDT, DiagnosticChain diagnostics, Map context) {
		int length = inverseDomainNameDT.length();
		boolean result = length >= 1;
		if (!result && diagnostics != null)
			reportMinLengthViolation(DatatypesPackage.Literals.INVERSE_DOMAIN_NAME_DT, inverseDomainNameDT, length, 1, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>InverseDomainName DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInverseDomainNameDT_MaxLength(String inverseDomainNameDT, DiagnosticChain diagnostics, Map context) {
		int length = inverseDomainNameDT.length();
		boolean result = length <= 64;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.INVERSE_DOMAIN_NAME_DT, inverseDomainNameDT, length, 64, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the IllegalArgumentException DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIllegalArgumentExceptionDT(IllegalArgumentException illegalArgumentExceptionDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the IllegalStateException DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIllegalStateExceptionDT(IllegalStateException illegalStateExceptionDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the ManagedEntityKey DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateManagedEntityKeyDT(ManagedEntityKey managedEntityKeyDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the Map DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateMapDT(Map mapDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the UnsupportedAttributeException DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateUnsupportedAttributeExceptionDT(OssUnsupportedAttributeException unsupportedAttributeExceptionDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the StringArray DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateStringArrayDT(String[] stringArrayDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the HashMap DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateHashMapDT(HashMap hashMapDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the Date DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateDateDT(Date dateDT, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the Vendor DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateVendorDT(String vendorDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateVendorDT_MaxLength(vendorDT, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>Vendor DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateVendorDT_MaxLength(String vendorDT, DiagnosticChain diagnostics, Map context) {
		int length = vendorDT.length();
		boolean result = length <= 250;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.VENDOR_DT, vendorDT, length, 250, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the AdaptationDbSchemaPrefix DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationDbSchemaPrefixDT(String adaptationDbSchemaPrefixDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateAdaptationDbSchemaPrefixDT_Pattern(adaptationDbSchemaPrefixDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptationDbSchemaPrefixDT_MinLength(adaptationDbSchemaPrefixDT, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptationDbSchemaPrefixDT_MaxLength(adaptationDbSchemaPrefixDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>AdaptationDbSchemaPrefix DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] ADAPTATION_DB_SCHEMA_PREFIX_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[A-Za-z]{1}[_A-Za-z0-9]{0,5}")}};

	/**
	 * Validates the Pattern constraint of '<em>AdaptationDbSchemaPrefix DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationDbSchemaPrefixDT_Pattern(String adaptationDbSchemaPrefixDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.ADAPTATION_DB_SCHEMA_PREFIX_DT, adaptationDbSchemaPrefixDT, ADAPTATION_DB_SCHEMA_PREFIX_DT__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MinLength constraint of '<em>AdaptationDbSchemaPrefix DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationDbSchemaPrefixDT_MinLength(String adaptationDbSchemaPrefixDT, DiagnosticChain diagnostics, Map context) {
		int length = adaptationDbSchemaPrefixDT.length();
		boolean result = length >= 1;
		if (!result && diagnostics != null)
			reportMinLengthViolation(DatatypesPackage.Literals.ADAPTATION_DB_SCHEMA_PREFIX_DT, adaptationDbSchemaPrefixDT, length, 1, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>AdaptationDbSchemaPrefix DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAdaptationDbSchemaPrefixDT_MaxLength(String adaptationDbSchemaPrefixDT, DiagnosticChain diagnostics, Map context) {
		int length = adaptationDbSchemaPrefixDT.length();
		boolean result = length <= 6;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DatatypesPackage.Literals.ADAPTATION_DB_SCHEMA_PREFIX_DT, adaptationDbSchemaPrefixDT, length, 6, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the CaseLabel DT.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateCaseLabelDT(String caseLabelDT, DiagnosticChain diagnostics, Map context) {
		boolean result = validateCaseLabelDT_Pattern(caseLabelDT, diagnostics, context);
		return result;
	}
	
	/**
	 * The cached validation expression for the Pattern constraint of '<em>Case Label DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public final static EValidator.PatternMatcher [][] CASE_LABEL_DT__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[a-zA-Z][a-zA-Z_0-9]{0,31}")}};

	/**
	 * Validates the Pattern constraint of '<em>Case Label DT</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateCaseLabelDT_Pattern(String caseLabelDT, DiagnosticChain diagnostics, Map context) {
		return validatePattern(DatatypesPackage.Literals.CASE_LABEL_DT, caseLabelDT, CASE_LABEL_DT__PATTERN__VALUES, diagnostics, context);
	}

} //DatatypesValidator
