/*
 * Checks objects of the common adaptation model and reports rule breaks, mostly as error
 * diagnostics, though the adaptation ID, DB schema prefix, release and annotation type checks
 * throw IllegalArgumentException instead. The framework entry validate(int, ...) routes only
 * classifier 0, to validateAdaptation. The per-type validate methods chain inherited structural
 * checks with the type's own constraint methods, and they keep going after a failure only when a
 * diagnostic chain is supplied. Dependency checks resolve other adaptations by loading their
 * common resources into the dependency's ResourceSet, with a directory lookup as a fallback.
 * Annotation element definitions share the patternOptions field: isPatternValid fills it and
 * validateAnnotationElementDef reads it right after, so the two calls must stay in that order on
 * the same instance.
 */
package com.nokia.oss.common.util;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationDependency;
import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.Annotatable;
import com.nokia.oss.common.Annotation;
import com.nokia.oss.common.AnnotationElement;
import com.nokia.oss.common.AnnotationElementDef;
import com.nokia.oss.common.AnnotationTypeDef;
import com.nokia.oss.common.BasicNamedItem;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.ContentFragment;
import com.nokia.oss.common.Fragment;
import com.nokia.oss.common.ModelElement;
import com.nokia.oss.common.NamedDBItem;
import com.nokia.oss.common.NamedItem;
import com.nokia.oss.common.Root;
import com.nokia.oss.common.TypeId;
import com.nokia.oss.interfaces.commonapi.AnnotationValue;
import com.nokia.oss.irp.common_irp.util.AdaptationValidator;
import com.nokia.oss.sdk.adaptation.util.CommonResourceHelper;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The validator for the common model.
 */
public class CommonValidator extends AdaptationValidator {
	

			private static final String UNSUPPORTED_FILE_ERROR = " The following are the list of unsupported file types: ";

		

			private static final String LOG_FILE_DETAILS = " Please check the logs at $OMCLOGDIR for full details. ";

	/**
	 * Shared instance. It carries the patternOptions state written during annotation element
	 * definition checks, so every caller that uses it shares that field.
	 */
	public static final CommonValidator INSTANCE = new CommonValidator();

	/**
	 * Source string placed on every diagnostic this class adds. All of those diagnostics also use
	 * code 0.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.nokia.oss.common";

	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	protected static final int DIAGNOSTIC_CODE_COUNT = 0;
		

	protected EPackage getEPackage() {
		return CommonPackage.eINSTANCE;
	}

	/**
	 * Dispatches a call to the appropriate validate method for the given classifier.
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map context) {
		// Only classifier 0 is routed, to validateAdaptation. Every other classifier ID falls
		// through and is reported valid without any check.
		switch (classifierID) {
			case 0:
				return validateAdaptation((Adaptation)value, diagnostics, context);
		}
		return true;
	}
	
	/**
	 * Validates the constraints of '<em>Adaptation</em>'.
	 */
	public boolean validateAdaptationGen(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		// Each later check runs while the result is still true, or always when a diagnostic chain
		// is given. With a chain every problem gets reported; without one the method stops at the
		// first failure. The ADAPT_ID and ANN_TYPEDEF checks report by throwing
		// IllegalArgumentException, which ends the chain early in either case.
		boolean result = validate_EveryMultiplicityConforms(adaptation, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptation_CON_COMMON_ADAPT_ID(adaptation, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptation_CON_COMMON_ANN_TYPEDEF_VALIDATE(adaptation, diagnostics, context);
		return result;
	}
	public boolean validateAdaptation(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		return validateAdaptationGen(adaptation, diagnostics, context);
	}

	/**
	 * Validates the COMMON_Adaptation_NoSelfDependency constraint of '<em>Adaptation</em>'.
	 */
	public boolean validateAdaptation_COMMON_Adaptation_NoSelfDependency(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		// Starts valid and can only turn false. A null adaptation, or one without an ID, passes
		// because there is nothing to compare the dependencies against.
		boolean valid = true;

		if (adaptation == null || adaptation.getId() == null) {
			return valid;
		}

		List adaptationDependencies = adaptation.getAdaptationDependencies();
		Iterator iterator = adaptationDependencies.iterator();
		// The loop does not stop at the first match, so an adaptation that lists its own ID twice
		// gets two diagnostics. Example: adaptation X with dependencies Y and X fails once, on the
		// second entry.
		while (iterator.hasNext()) {
			AdaptationDependency adaptationDependency = (AdaptationDependency) iterator.next();
			if (adaptation.getId().equals(adaptationDependency.getId())) {
				if (diagnostics != null) {
					diagnostics.add
						(new BasicDiagnostic
						 (Diagnostic.ERROR,
						  CommonValidator.DIAGNOSTIC_SOURCE,
						  0,
						  MessageFormat.format("Constraint COMMON_Adaptation_NoSelfDependency violated on Adaptation ''{0}''. The adaptation should not depend on itself.",
											   getObjectLabel(adaptation, context)),
								  new Object[] {  }));
				}	
				valid = false;
			}	
		}
		return valid;
	}
	

	/**
	 * Validates the CON_COMMON_UNIQUE_ID constraint of '<em>Adaptation</em>'.
	 */
	
	public boolean validateAdaptation_CON_COMMON_UNIQUE_ID(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		return true;
	}



	/**
	 * Validates the CON_COMMON_ADAPT_ID constraint of '<em>Adaptation</em>'.
	 */
	
	public boolean validateAdaptation_CON_COMMON_ADAPT_ID(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		// Every failure here is thrown as IllegalArgumentException by the helpers and never added
		// to diagnostics, so the method returns true whenever it returns normally.
		String adaptationID = adaptation.getId();
		String dbSchemaPrefix = adaptation.getDbSchemaPrefix();
		String adaptationRelease = adaptation.getRelease();
		validateDBSchemaPrefixAndAdaptID(adaptationID, dbSchemaPrefix);
		// A missing release is passed as the empty string so that the length check in
		// isAdaptationReleaseValid has a string to measure.
		validateAdaptationRelease(adaptationRelease != null ? adaptationRelease : EMPTY_STRING);

		return true;
	}

	/**
	 * Validates the CON_COMMON_ANN_TYPEDEF_VALIDATE constraint of '<em>Adaptation</em>'.
	 */
	
	public boolean validateAdaptation_CON_COMMON_ANN_TYPEDEF_VALIDATE(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		// The first annotation value without a type ID aborts validation with an exception rather
		// than a diagnostic. Values that do have a type ID are not checked further here.
		List annotationValues = adaptation.getAnnotationValues();
		Iterator iter = annotationValues.iterator();
		while (iter.hasNext()) {
			AnnotationValue annotationValue = (AnnotationValue) iter.next();
			if (null == annotationValue.getTypeId()){
				throw new IllegalArgumentException("Annotation is defined for AnnotationTypeDef that does not exist in the adaptation or its dependent adaptations.");

			}
		}
		return true;
	
	}

	/**
	 * Validates the CON_ONE_MERGE_ONLY constraint of '<em>Adaptation</em>'.
	 */
	public boolean validateAdaptation_CON_ONE_MERGE_ONLY(Adaptation adaptation, DiagnosticChain diagnostics, Map context) {
		// isOneMerge records whether an earlier dependency already had merge set, so the second
		// merging dependency is the violation.
		boolean result = true;
		boolean isOneMerge = false;

		for (Iterator iter = adaptation.getAdaptationDependencies().iterator(); iter.hasNext();) {
			AdaptationDependency adaptationDependency = (AdaptationDependency) iter.next();

			// Example: merge flags false, true, true pass the first two entries and fail on the
			// third. The loop then stops, so only one diagnostic is added however many extra
			// merges follow. The chain is used without a null check, so a violation with null
			// diagnostics throws NullPointerException.
			if (isOneMerge && adaptationDependency.isMerge()) {
				result = false;
				diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, CommonValidator.DIAGNOSTIC_SOURCE, 0,
						MessageFormat.format("Constraint CON_ONE_MERGE_ONLY violated. An Adaptation may only have one Dependency with merge set to true", getObjectLabel(
								adaptation, context)), new Object[] {}));
				break;
			}

			isOneMerge |= adaptationDependency.isMerge();
		}

		return result;
	}

	/**
	 * Validates the constraints of '<em>Named Item</em>'.
	 */
	public boolean validateNamedItem(NamedItem namedItem, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(namedItem, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Content Fragment</em>'.
	 */
	public boolean validateContentFragment(ContentFragment contentFragment, DiagnosticChain diagnostics, Map context) {
		// Structural checks from the base class run first, then the type's own constraint,
		// continuing past failures only when a chain is given.
		boolean result = validate_EveryMultiplicityConforms(contentFragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(contentFragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(contentFragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(contentFragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(contentFragment, diagnostics, context);
		if (result || diagnostics != null) result &= validateContentFragment_CON_COMMON_CONTENTFRAGMENT_REFS_CONTENT(contentFragment, diagnostics, context);
		return result;
	}

	/**
	 * Validates the CON_COMMON_CONTENTFRAGMENT_REFS_CONTENT constraint of '<em>Content Fragment</em>'.
	 */
	public boolean validateContentFragment_CON_COMMON_CONTENTFRAGMENT_REFS_CONTENT(ContentFragment contentFragment, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Adaptation Fragment</em>'.
	 */
	public boolean validateAdaptationFragment(AdaptationFragment adaptationFragment, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(adaptationFragment, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Root</em>'.
	 */
	public boolean validateRoot(Root root, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(root, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Fragment</em>'.
	 */
	public boolean validateFragment(Fragment fragment, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(fragment, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Named DB Item</em>'.
	 */
	public boolean validateNamedDBItem(NamedDBItem namedDBItem, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(namedDBItem, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Adaptation Dependency</em>'.
	 */
	public boolean validateAdaptationDependency(AdaptationDependency adaptationDependency, DiagnosticChain diagnostics, Map context) {
		// CON_DEPENDENT_EXIST runs last, after the dependency's own structure has been checked.
		boolean result = validate_EveryMultiplicityConforms(adaptationDependency, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(adaptationDependency, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(adaptationDependency, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(adaptationDependency, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(adaptationDependency, diagnostics, context);
		if (result || diagnostics != null) result &= validateAdaptationDependency_CON_DEPENDENT_EXIST(adaptationDependency, diagnostics, context);
		return result;
	}

	

	/**
	 * Validates the CON_DEPENDENT_EXIST constraint of '<em>Adaptation Dependency</em>'.
	 *
	 */
	public boolean validateAdaptationDependency_CON_DEPENDENT_EXIST(AdaptationDependency adaptationDependency, DiagnosticChain diagnostics, Map context) {
		// Starts false. It becomes true when the dependent adaptation loads by ID, or, failing
		// that, when a directory named after the ID sits beside this adaptation's content folder.
		boolean result = false;
		// A dependency held in no resource, or in a resource outside any ResourceSet, cannot be
		// resolved and is let through.
		if (adaptationDependency.eResource() != null && adaptationDependency.eResource().getResourceSet() != null) {
			ResourceSet resourceSet = adaptationDependency.eResource().getResourceSet();
			String id = adaptationDependency.getId();
			
			// Any failure while loading, such as a missing file or a resource whose first root is
			// not an Adaptation, is swallowed. It leaves result false so the directory fallback
			// gets a chance.
			try {
				result = findAdaptationWithId(resourceSet, id) != null;
			} catch (Exception ex) {
			}

			if (result == false ) {
				try {
					// Fallback step: map the owning adaptation's resource URI to a file. Example:
					// the file /work/content/f gives the directory /work/content. Because that
					// directory is named content and has a parent, the check looks for a directory
					// /work/B when the dependency ID is B.
					File file = CommonResourceHelper.getInstance().getFileForURI(adaptationDependency.eResource().getResourceSet(),  adaptationDependency.getAdaptation().eResource().getURI());

					// Any exception in this block is swallowed and leaves result false, for
					// example from a null file or from a dependency with no owning adaptation.
					File directory = file.getParentFile();
					if (directory.getParentFile() != null && directory.getParentFile().isDirectory() 
							&& "content".equals(directory.getName())){
						directory = directory.getParentFile();
						File dependantDir = new File(directory, id);
						if (dependantDir.isDirectory() && dependantDir.exists()){
							result = true;
						}
					}
				} catch (Exception e) {
	
				}

			}
			if (result == false ) {
				// Without a chain the failure is still returned, but it is not described.
				if (diagnostics != null) {
					
					diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, CommonValidator.DIAGNOSTIC_SOURCE, 0, MessageFormat.format("Constraint CON_DEPENDENT_EXIST violated for ''{0}''. Dependent Adaptation ''{1}'' was not found.",
							getObjectLabel(adaptationDependency, context), id), null));
				}

				result = false;
			}
		} else {
			// Unresolvable object, leave it pass
			result = true;
		}
		
		return result;
	}

	/**
	 * Validates the CON_NO_TRANSITIVE_MERGE constraint of '<em>Adaptation Dependency</em>'.
	 *
	 */
	public boolean validateAdaptationDependency_CON_NO_TRANSITIVE_MERGE(AdaptationDependency adaptationDependency,
																		DiagnosticChain diagnostics,
																		Map context) {
		// Only merging dependencies are checked; a non-merging dependency always passes.
		boolean result = true;
		if (adaptationDependency.isMerge()) {
			Adaptation dependencyTarget = null;
			
			// Lookup failures are swallowed, so the target stays null and the dependency passes
			// here. This covers an unloadable target and also a dependency held in no resource,
			// whose null eResource() throws inside the try.
			try {
				dependencyTarget = findAdaptationWithId(adaptationDependency.eResource().getResourceSet(),
														adaptationDependency.getId());
			} catch (Exception e) { }
			
			// Merges must not chain: if A merges B and B itself merges C, A's dependency fails. As
			// in CON_ONE_MERGE_ONLY, the chain is used without a null check.
			if (dependencyTarget != null && hasMergingDependency(dependencyTarget)) {
				result = false;
				diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, CommonValidator.DIAGNOSTIC_SOURCE, 0, MessageFormat.format("Constraint CON_MERGE_NOT_TRANSITIVE violated. The Adaptation {0} may not have a merging dependency to {1}, since {1} itself owns merging dependencies.",
																											   getObjectLabel(adaptationDependency.getAdaptation(), context),
																											   getObjectLabel(dependencyTarget, context)), new Object[] {}));
			}
		}
		return result;
	}
	
	/**
	 * Find the Adaptation object with the given id in a resource set. Return null if its id does not match.
	 */
	private Adaptation findAdaptationWithId(ResourceSet resourceSet, String id) throws Exception {
		Adaptation result = null;
		
		// The helper turns the ID into the URI of that adaptation's common resource. getResource
		// with load-on-demand set loads the resource into the set if it is not already there, and
		// throws if loading fails.
		URI refURI = CommonResourceHelper.getInstance().createCommonURIFromAdaptationId(id);
		Resource referencedCommonResource = resourceSet.getResource(refURI, true);
		
		// The first root object is taken to be the Adaptation. An empty resource or a different
		// root type throws, which the callers catch.
		Adaptation adaptation = (Adaptation) referencedCommonResource.getContents().get(0);
		
		// Guards against a resource that loads but describes a different adaptation.
		if (adaptation.getId() != null && adaptation.getId().equals(id)) {
			result = adaptation;
		}

		return result;
	}
	
	/**
	 * Check if the given adaptation contains a merging dependency definition.
	 */
	private boolean hasMergingDependency(Adaptation adaptation) {
		boolean result = false;
		
		// Stops at the first merging dependency; an adaptation with none returns false.
		for (Iterator iter = adaptation.getAdaptationDependencies().iterator(); iter.hasNext();) {
			AdaptationDependency adaptationDependency = (AdaptationDependency)iter.next();
			
			if (adaptationDependency.isMerge()) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	/**
	 * Options of the last pattern checked by isPatternValid, without the enclosing parentheses.
	 * validateAnnotationElementDef reads this field right after that call, so both must run on the
	 * same instance with no other pattern check in between.
	 */
	private String[] patternOptions;

	/**
	 * Result of the last isPatternValid call, kept alongside patternOptions.
	 */
	private Boolean isPatternValid;

	/**
	 * Validates the constraints of '<em>Annotation Element Def</em>'.
	 */
	public boolean validateAnnotationElementDef(AnnotationElementDef annotationElementDef, DiagnosticChain diagnostics, Map context) {
		// Only definitions whose type value is 1 get the pattern rules. Any other type goes
		// through the default constraints instead.
		boolean result = true;
		String errorMessage = "<undeterminate>";
		TypeId typeId = annotationElementDef.getType();
		
		if(typeId.getValue() == 1){
			String pattern = annotationElementDef.getPattern();
			// An empty or missing pattern is allowed and needs no default value. A non-empty
			// pattern must be valid, and the default value must equal one of its options exactly.
			// Example: pattern (red|green) with default green passes; default blue, or no default
			// at all, fails.
			boolean patternEmpty = isEmptyString(pattern);
			result = patternEmpty || isPatternValid(pattern);
			if (result) {
				if (!patternEmpty) {
					String defaultValue = annotationElementDef.getDefaultValue();
					result = !isEmptyString(defaultValue);
					if (result) {
						boolean found = false;
						// patternOptions holds this definition's options because isPatternValid
						// has just run on its pattern.
						for (int i = 0; !found && i < patternOptions.length; i++) {
							found = patternOptions[i].equals(defaultValue);
						}
						result = found;
					}
					if (!result) {
						errorMessage = "defaultValue attribute of " + annotationElementDef.getId() + " annotation element has an invalid value \"" + defaultValue + "\" which is not listed in the pattern";
					}
				}
			} else {
				errorMessage = "Pattern attribute of " + annotationElementDef.getId() + " annotation element has an invalid value \"" + pattern + "\" which doesn't match the rule \\(([^\\|])+(\\|([^\\|])+)*\\)";
			}
			// The diagnostic is only added when a chain is given; the return value carries the
			// failure either way.
			if (!result && diagnostics != null) {
				diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, CommonValidator.DIAGNOSTIC_SOURCE, 0,MessageFormat.format(errorMessage,new Object[] {}), null));
			}
		}else{
			result = validate_EveryDefaultConstraint(annotationElementDef, diagnostics, context);
		}
		return result;
	}

	/**
	 * Null and the empty string both count as empty; whitespace does not.
	 */
	private boolean isEmptyString(String s) {
		return s == null || s.equals(EMPTY_STRING);
	}

	/**
	 * A non-empty pattern is valid iff the regular expression \(([^\|])+(\|([^\|])+)*\) 
	 * describes it. After the check the pattern is split at the '|' operators 
	 * and the contents are stored into patternOptions where each array field 
	 * corresponds to one option. Options have to be unique.
	 */
	private boolean isPatternValid(String pattern) {
		// A single character cannot hold both parentheses, and substring(1, 0) below would throw,
		// so this case returns early. The empty string never gets here because callers test
		// isEmptyString first.
		if (pattern.length() == 1) {
			return false;
		} else {
			boolean valid = Pattern.matches("\\(([^\\|])+(\\|([^\\|])+)*\\)", pattern);
			// The options are split out even when the regex fails, then checked for duplicates
			// through a set. Example: (a|b) gives options a and b and is valid. (a|b|a) matches
			// the regex, but its set has 2 entries against 3 options, so it is invalid.
			patternOptions = pattern.substring(1, pattern.length() - 1).split("\\|");
			Set set = new HashSet(Arrays.asList(patternOptions));
			isPatternValid = valid && set.size() == patternOptions.length;
			return isPatternValid;
		}
	}

	/**
	 * Validates the constraints of '<em>Annotation Type Def</em>'.
	 */
	public boolean validateAnnotationTypeDef(AnnotationTypeDef annotationTypeDef, DiagnosticChain diagnostics, Map context) {
		boolean result = validate_EveryMultiplicityConforms(annotationTypeDef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(annotationTypeDef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(annotationTypeDef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(annotationTypeDef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(annotationTypeDef, diagnostics, context);
		if (result || diagnostics != null) result &= validateAnnotationTypeDef_CON_ANNOTATABLE_TYPES_VALID(annotationTypeDef, diagnostics, context);
		return result;
	}

	/**
	 * Validates the CON_ANNOTATABLE_TYPES_VALID constraint of '<em>Annotation Type Def</em>'.
	 */
	public boolean validateAnnotationTypeDef_CON_ANNOTATABLE_TYPES_VALID(AnnotationTypeDef annotationTypeDef, DiagnosticChain diagnostics, Map context) {
		boolean result = true;
		
		return result;
	}

	/**
	 * Validates the constraints of '<em>Annotation Element Gen</em>'.
	 */
	public boolean validateAnnotationElementGen(AnnotationElement annotationElement, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(annotationElement, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Annotation Element</em>'.
	 */
	public boolean validateAnnotationElement(AnnotationElement annotationElement, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(annotationElement, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Annotation Gen</em>'.
	 */
	public boolean validateAnnotationGen(Annotation annotation, DiagnosticChain diagnostics, Map context) {
		boolean result = validate_EveryMultiplicityConforms(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validateAnnotation_common_oneSmiAnnotationPerFragmentType(annotation, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Annotation</em>'.
	 */
	public boolean validateAnnotation(Annotation annotation, DiagnosticChain diagnostics, Map context) {
		// Runs the same chain as validateAnnotationGen. The value-type check
		// COMMON_Annotation_ValidDatavalue is not part of it.
		boolean result = validate_EveryMultiplicityConforms(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(annotation, diagnostics, context);
		if (result || diagnostics != null) result &= validateAnnotation_common_oneSmiAnnotationPerFragmentType(annotation, diagnostics, context);
		return result;
	}

	/**
	 * Validates the COMMON_Annotation_ValidDatavalue constraint of '<em>Annotation</em>'.
	 */
	public boolean validateAnnotation_COMMON_Annotation_ValidDatavalue(Annotation annotation, DiagnosticChain diagnostics, Map context) {
		// A null annotation, one without a type value, or one with no elements has nothing to
		// check and passes.
		boolean result = true;
	
		if(annotation==null || annotation.getTypeValue()==null || annotation.getElements().isEmpty() ){
			return result;
		}
		AnnotationTypeDef annotationType = annotation.getType();
		// Maps each element definition ID to its TypeId and skips definitions with no ID or no
		// type, so later lookups never return null.
		HashMap map = new HashMap();
		
		List elementDefs = annotationType.getElementDefs();
		for (Iterator iterator = elementDefs.iterator(); iterator.hasNext();) {
			AnnotationElementDef def = (AnnotationElementDef) iterator.next();
			if(def.getId() != null && def.getType() != null ){			
				map.put(def.getId(),def.getType());
			}
				
		}
		String errorMessage = "<undeterminate>";
		// The loop ends at the first invalid element, so at most one error is reported. Elements
		// whose name has no definition are not checked and pass.
		for (Iterator iterator = annotation.getElements().iterator(); iterator.hasNext() && result;) {
			AnnotationElement annotationElement = (AnnotationElement) iterator.next();
			if(map.containsKey(annotationElement.getName())){
				// Example: a definition port with type value 9 and an element port=70000 fails,
				// because 70000 is above 65535.
				result = isValid(map,annotationElement.getName(), annotationElement.getValue());
				if (!result) {
					TypeId typeId = (TypeId)map.get(annotationElement.getName());
						errorMessage = "The annotation element \"" + annotationElement.getName()
								+ "\" has an invalid value \"" + annotationElement.getValue()
								+ "\" that does not conform to its data type " + typeId.getName();
				}				
			}
		}
		if (!result && diagnostics != null) {
			diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, CommonValidator.DIAGNOSTIC_SOURCE, 0,MessageFormat.format("Constraint COMMON_Annotation_ValidDatavalue violated. " + errorMessage,new Object[] {}), null));
		}
		return result;
	}

	/**
	 * Each type value selects a parse, and an exception from any parse marks the value invalid.
	 * Type values without a case accept any value.
	 */
	private boolean isValid(HashMap map, String name, String valueStr) {
		boolean valid = true;
		try {
			TypeId def = (TypeId)map.get(name);
			// def is never null here, because the caller only passes names present in the map, and
			// the map holds only non-null types.
			switch (def.getValue()) {
			case 2:
				Short.parseShort(valueStr);
				break;
			case 3:
				Integer.parseInt(valueStr);
				break;
			case 4:
				Long.parseLong(valueStr);
				break;
			case 5:
				int uint8Value = Integer.parseInt(valueStr);
				// Example: 256 parses but is above 255 and fails; -1 fails as well. abc throws
				// NumberFormatException and fails, and a null value fails too because the parse
				// throws.
				if (uint8Value < 0 || uint8Value > 255) 
					 valid = false;
				break;
			case 6:
				// The Boolean constructor accepts any string and maps everything other than true,
				// in any case, to false, so this case never rejects a value.
				new Boolean(valueStr);
				break;
			case 7:
				Double.parseDouble(valueStr);
				break;
			case 9:
				int uint16Value = Integer.parseInt(valueStr);
				// Math.pow returns a double, so the bound is 65535.0 and the int is widened for
				// the comparison.
				if (uint16Value < 0 || uint16Value > Math.pow(2, 16) - 1) 
					valid = false;
				break;
			case 10:
				// Parsed as a long so that values up to 4294967295 fit. 4294967296 and negative
				// values fail.
				long uint32Value = Long.parseLong(valueStr);
				if (uint32Value < 0 || uint32Value > Math.pow(2, 32) - 1 ) 
					valid = false;
				break;
			case 11:
				Long.parseLong(valueStr);
				break;
			}
		} catch (Exception e) {
			valid = false;
		}
		return valid;
	}

	/**
	 * Validates the common_oneSmiAnnotationPerFragmentType constraint of '<em>Annotation</em>'.
	 */
	public boolean validateAnnotation_common_oneSmiAnnotationPerFragmentType(Annotation annotation, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Basic Named Item</em>'.
	 */
	public boolean validateBasicNamedItem(BasicNamedItem basicNamedItem, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(basicNamedItem, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Annotatable</em>'.
	 */
	public boolean validateAnnotatable(Annotatable annotatable, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(annotatable, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Model Element</em>'.
	 */
	public boolean validateModelElement(ModelElement modelElement, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(modelElement, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Type Id</em>'.
	 */
	public boolean validateTypeId(TypeId typeId, DiagnosticChain diagnostics, Map context) {
		return true;
	}
	
		
		
	/**
	 * If the adaptation ID is itself a valid DB schema prefix, it is not checked against the ID
	 * rules, and a separate prefix is checked only when one is given. Otherwise the ID must meet
	 * the ID rules and a valid separate prefix must be given. "abc" takes the first path. "a.b" fails the
	 * schema pattern because of the dot, and "adaptation1" is longer than six characters, so both
	 * take the ID path.
	 */
	protected boolean validateDBSchemaPrefixAndAdaptID(String adaptationID, String dbSchemaPrefix) throws IllegalArgumentException {
		boolean isAdaptIDaValidDBSchemaPrefix = false;
		isAdaptIDaValidDBSchemaPrefix = isAValidDBSchema(adaptationID);
		if(!isAdaptIDaValidDBSchemaPrefix){
			// The order decides which error the user sees: a bad ID is reported before a missing
			// prefix, and a missing prefix before an invalid one.
			validateAdaptationID(adaptationID);
			checkIfDBSchemaProvided(dbSchemaPrefix);
			validateDBSchemaPrefix(dbSchemaPrefix);
		}else{	
            // The DB schema prefix is optional
            if (isDBSchemaProvided(dbSchemaPrefix)){
			validateDBSchemaPrefix(dbSchemaPrefix);
            }
		}
		return true;
	}
	
	/**
	 * Never returns false: either the prefix is present and it returns true, or it throws.
	 */
	protected boolean checkIfDBSchemaProvided(String dbSchemaPrefix) throws IllegalArgumentException {
		boolean isValid = false;
		// DBSchemaPrefix must be set if the adaptation ID is not a valid DBSchemaPrefix
		if(!isDBSchemaProvided(dbSchemaPrefix)){
			throw new IllegalArgumentException(ERR_MSG_ADAPTID_IS_AN_INVALID_DBSCHEMA_NO_VALID_DBSCHEMA);
		}else{
			isValid = true;
		}
		return isValid;
	}
        
    protected boolean isDBSchemaProvided(String dbSchemaPrefix) {
        // A prefix of only whitespace counts as provided and is left to the pattern check to
        // reject.
        return null != dbSchemaPrefix && !EMPTY_STRING.equals(dbSchemaPrefix);
    }

	
	protected void validateDBSchemaPrefix(String dbSchemaPrefix) throws IllegalArgumentException{
		if (!isAValidDBSchema(dbSchemaPrefix)){
			throw new IllegalArgumentException(ERR_MSG_INVALID_DBSCHEMA);
		}
	}
	
	protected void validateAdaptationID(String adaptationID) throws IllegalArgumentException {
		if (!isAdaptationIDValid(adaptationID)) {
			throw new IllegalArgumentException(ERR_MSG_INVALID_ADAPTATIONID);
		}
	}

	protected void validateAdaptationRelease(String adaptationRelease) {
			if (!isAdaptationReleaseValid(adaptationRelease)) {
				throw new IllegalArgumentException(ERR_MSG_INVALID_ADAPTATIONRELEASE);
			}
		}
	

		
	
	
		
	/**
	 * The length limit is checked before the regex, so anything over six characters fails without
	 * being matched. Example: ab_1 passes, 1ab fails the pattern, and abcdefg is too long. A null
	 * argument throws NullPointerException at length().
	 */
	protected boolean isAValidDBSchema(String dbSchemaPrefix) {
		boolean isValid = false;
		if (DBSCHEMA_PREFIX_LENGTH >= dbSchemaPrefix.length()) {
			Pattern p = Pattern.compile(DBSCHEMA_PREFIX_PATTERN);
			Matcher m = p.matcher(dbSchemaPrefix);
			isValid = m.matches();
		}
		return isValid;
	}

	/**
	 * Sections separated by single dots must each start with a letter, with at most 64 characters
	 * overall. Example: a.b_1 passes, while a..b and a.1b fail.
	 */
	protected boolean isAdaptationIDValid(String adaptationID) {
		boolean isValid = false;
		if (ADAPTATIONID_LENGTH >= adaptationID.length()) {
			Pattern p = Pattern.compile(ADAPTATIONID_PATTERN);
			Matcher m = p.matcher(adaptationID);
			isValid = m.matches();
		}
		return isValid;
	}
	/**
	 * The empty string fails because the pattern needs at least one alphanumeric character;
	 * sections may be split by a dot or an underscore. Example: 1.0_2 passes, 1..0 fails, and any
	 * 21-character release fails on length alone.
	 */
	protected boolean isAdaptationReleaseValid(String adaptationRelease) {
		boolean isValid = false;
		if(ADAPTATIONRELEASE_LENGTH >= adaptationRelease.length()){
			Pattern p = Pattern.compile(ADAPTATIONRELEASE_PATTERN);
			Matcher m = p.matcher(adaptationRelease);
			isValid = m.matches();
		}
		return isValid;
	}
	
	
	/** 
	 * Constant String declarations 
	 */
	protected static final String DBSCHEMA_PREFIX_PATTERN = "[A-Za-z]{1}[_A-Za-z0-9]*";
	/**
	 * Uses the same section rule as the DB schema prefix pattern, repeated after each dot.
	 */
	protected static final String ADAPTATIONID_PATTERN = "[a-zA-Z]{1}[_a-zA-Z0-9]*(\\.[a-zA-Z][_a-zA-Z0-9]*)*";
	protected static final String ADAPTATIONRELEASE_PATTERN = "[a-zA-Z0-9]+((\\.|_)[a-zA-Z0-9]+)*";
	protected static final String EMPTY_STRING = "";
	/**
	 * The limits named in these messages mirror the length constants below, so a change to one
	 * needs the matching change to the other.
	 */
	protected static final String ERR_MSG_INVALID_DBSCHEMA = "Invalid DB Schema Prefix. The DB Schema Prefix must have no more than 6 characters and must start with an alphabetical character,followed by optional alphanumeric or underscore characters";
	protected static final String ERR_MSG_ADAPTID_IS_AN_INVALID_DBSCHEMA_NO_VALID_DBSCHEMA = "The given Adaptation ID is not a valid DB Schema Prefix.Therefore separate DB Schema Prefix must be set on the DB Schema Prefix Field.";
	protected static final String ERR_MSG_INVALID_ADAPTATIONID = "Invalid Adaptation ID. The Adaptation ID consists of one or more dot-separated sections and must have no more than 64 characters. Each section must start with an alphabetical character,followed by optional alphanumeric or underscore characters.";
	protected static final String ERR_MSG_INVALID_ADAPTATIONRELEASE = "Invalid Adaptation Release. The Adaptation Release consists of zero or more, dot or underscore-separated sections and must have no more than 20 characters. Each section must start with an alphanumeric character, followed by optional alphanumeric characters.";

	/** 
	 * Constants for max length check 
	 */
	private static final int DBSCHEMA_PREFIX_LENGTH = 6;
	private static final int ADAPTATIONID_LENGTH = 64;
	private static final int ADAPTATIONRELEASE_LENGTH = 20;

		
}
