/*
 * Replaces some of EMF's default validation messages with plainer text and adds ID and proxy
 * checks on top of EObjectValidator. Pattern failures take their message from the data type's
 * ExtendedMetaData annotation, either an explicit patternErrorMessage detail or a built-in table
 * keyed by the exact pattern string. Number-type failures get a hint about the expected format,
 * and other violations fall back to the inherited reports. The ID checks compare an object's ID
 * with its container's other children or look it up in its resource. Each check returns false on
 * failure and, when a DiagnosticChain is given, adds ERROR diagnostics to it.
 */
package com.nokia.oss.irp.common_irp.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class AdaptationValidator extends EObjectValidator {
    
    /**
     * Shared by both ID checks: {0} is the ID, {1} the checked object's label and {2} the label of
     * the object it collides with; the doubled quotes are MessageFormat's escape for a literal
     * quote.
     */
    private static final String EOBJECT_UNIQUE_ID_MESSAGE =
        "The ID ''{0}'' of ''{1}'' collides with that of ''{2}''";

    /**
     * Hacked error messages: pairs of pattern and the message shown when a value does not match it.
     */
    final private static String[][] hackedPatternErrorMessages =
        new String[][] {
            { "[a-zA-Z]{1}[_A-Za-z0-9]{0,19}",
                "Please enter an identifier starting with a letter followed by "
                    + "zero or more letters, digits or '_', length maximum 20"
                    + " characters" },
            { "[a-zA-Z]{1}[_A-Za-z0-9]{0,5}",
                "Please enter an identifier starting with a letter followed by "
                    + "zero or more letters, digits or '_', length maximum 6 "
                    + "characters" },
            { "[a-zA-Z]{1}[_A-Za-z0-9]{0,29}",
                "Please enter an identifier starting with a letter followed by "
                    + "zero or more letters, digits or '_', length maximum 30 "
                    + "characters" },
            { "\\d{2}\\.\\d{3}",
                "Please enter 2 digits followed by a . and 3 digits, e.g. 34.221" },
            { "[_a-zA-Z][_a-zA-Z0-9]*(\\.[_a-zA-Z][_a-zA-Z0-9]*)*",
                "Please enter an inverse domain name consisting of one or more " +
                  "segments separated by a '''.''' Each segment consists of a letter " +
                  "or underscore followed by zero or more letters, digits or undersc" +
                  "ore. Example: ab23._33.a, but not: $ab, a., a.3" },
            { "[_a-zA-Z0-9]{1,30}",
                "Please enter an identifier consisting of one or more letters, " +
                "digits or '_', maximum length 30 characters" },
            { "[_a-zA-Z0-9]{1,30}(\\.[_a-zA-Z0-9]{1,30}){0,19}",
                "A column expression consists of one or more (maximum 20) seg" +
                "ments separated by a '''.''' Each segment consists of one or more " +
                "letters, digits or underscore, maximum length 30 characters. " +
                "Example: ab23._33.a, a.3 but not: $ab, a." },
            { "((\\d+\\.)+\\d+)", "Please enter digits separated by dots, e.g. 34.57.8896" },
            { ".[\\.\\d]*\\d",
                "Please enter an arbitrary letter followed by zero or more '.' or " +
                  "digits e.g. \"a.3...547.95\". Must be terminated by a digit." },
            { "(v1|v2c)",
                "Please enter 'v1' or 'v2c'" } };

    /**
     * Walks every cross reference of the object and fails if any target is still a proxy after
     * resolution was attempted. Each unresolved target adds one error that names the feature, the
     * owning object and a shortened proxy URI.
     */
    public boolean validate_EveryProxyResolves(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean result = true;
        // The cast gives access to i.feature(), which names the reference feature holding the
        // element just returned by next().
        for (EContentsEList.FeatureIterator<?> i = (EContentsEList.FeatureIterator<?>)eObject.eCrossReferences().iterator(); i.hasNext(); ) {
            EObject eCrossReferenceObject = (EObject)i.next();
            if (eCrossReferenceObject.eIsProxy()) {
                result = false;
                // A null chain means the caller wants only the boolean, so the first unresolved
                // proxy settles the result.
                if (diagnostics == null) {
                    break;
                }
                
                diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR,
                                                    "org.eclipse.emf.ecore",
                                                    4,
                                                    MessageFormat.format("Unresolved reference ''{2}'' for feature ''{0}'' of ''{1}''",
                                                    new Object [] { getFeatureLabel(i.feature(), context), getObjectLabel(eObject, context), getProxyLabel(eObject, eCrossReferenceObject, context) }),
                                                              new Object [] { eObject, i.feature(), eCrossReferenceObject }));
            }
        }
        return result;
    }
    
    private String getProxyLabel(EObject validatedObject, EObject crossReferenceObject, Map context) {
        // The proxy URI is read through InternalEObject, and URIAdapter shortens it for the
        // message.
        URI proxyUri = ((InternalEObject)crossReferenceObject).eProxyURI(); 
        return URIAdapter.beautifyProxyURI(proxyUri);
    }
    
    /**
     * Detail keys looked up in the EAnnotation whose source is EXTENDED_METADATA_URI; a
     * patternErrorMessage detail takes precedence over the built-in table.
     */
    public static final String PATTERN_ERROR_MESSAGE = "patternErrorMessage";
    public static final String EXTENDED_METADATA_URI = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
    public static final String PATTERN_KEY = "pattern";
    public static final String MIN_LENGTH_KEY = "minLength";
    public static final String MAX_LENGTH_KEY = "maxLength";
    
    @Override
    protected void reportDataValuePatternViolation(EDataType eDataType, Object value,
            PatternMatcher[] patterns, DiagnosticChain diagnostics, Map<Object, Object> context) {
        
        // When a custom message is found, it is formatted with the value label as {0} and the
        // patterns array as {1}; with no custom message the inherited report is used.
        String message = getErrorMessageForPattern(eDataType);
        if (message != null) {
            diagnostics.add
            (new BasicDiagnostic
                (Diagnostic.ERROR,
                 "org.eclipse.emf.ecore",
                 9,
                 MessageFormat.format(message, getValueLabel(eDataType, value, context), patterns), 
                 new Object [] { value, eDataType, patterns }));
        } else {
            super.reportDataValuePatternViolation(eDataType, value, patterns, diagnostics, context);
        }
    }
    
    /**
     * Returns null when the type has no ExtendedMetaData annotation, or has neither a
     * patternErrorMessage nor a pattern detail, or its pattern is not in the table. For example, a
     * pattern detail of "(v1|v2c)" yields "Please enter 'v1' or 'v2c'".
     */
    private String getErrorMessageForPattern(EDataType eDataType) {
        EAnnotation metaDataAnnotation =  eDataType.getEAnnotation(EXTENDED_METADATA_URI);
        
        String message = null;
        if (metaDataAnnotation != null) {
            if (metaDataAnnotation.getDetails().get(PATTERN_ERROR_MESSAGE) != null) {
                message = metaDataAnnotation.getDetails().get(PATTERN_ERROR_MESSAGE);
            } else {
                /* try hacked error messages */
                if (metaDataAnnotation.getDetails().get(PATTERN_KEY) != null) {
                    String pattern = metaDataAnnotation.getDetails().get(PATTERN_KEY);
                    for (int i = 0; i < hackedPatternErrorMessages.length; i++) {
                        // Exact string comparison against the first column, so a pattern that
                        // differs by even one character gets no table message; the first matching
                        // row wins.
                        if (hackedPatternErrorMessages[i][0].equals(pattern)) {
                            message = hackedPatternErrorMessages[i][1];
                            break;
                        }
                    }
                }
            }
        }
        return message;
    }
    
    @Override
    protected void reportDataValueTypeViolation(EDataType eDataType, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // int, Integer and BigInteger share the plain "enter a number" text, and double, Double
        // and BigDecimal get a decimal example. Both use code 7, and only {0}, the value label,
        // appears in the text.
        if (eDataType.getInstanceClass() == int.class
                || eDataType.getInstanceClass() == Integer.class
                || eDataType.getInstanceClass() == BigInteger.class) {
            
            diagnostics.add
            (new BasicDiagnostic
                (Diagnostic.ERROR,
                  "org.eclipse.emf.ecore",
                  7,
                 MessageFormat.format("The value ''{0}'' is not allowed. Please enter a number.",
                  new Object[] { 
                                getValueLabel(eDataType, value, context),
                                value == null ? "<null>" : value.getClass().getName(),
                                eDataType.getInstanceClass().getName() }),
                 new Object [] { value, eDataType }));
            
        } else if (eDataType.getInstanceClass() == double.class
                || eDataType.getInstanceClass() == Double.class
                || eDataType.getInstanceClass() == BigDecimal.class) {
            
                diagnostics.add
                    (new BasicDiagnostic
                        (Diagnostic.ERROR,
                          "org.eclipse.emf.ecore",
                          7,
                         MessageFormat.format("The value ''{0}'' is not allowed. Please enter a decimal number, e.g. ''346.31''.",
                          new Object[] { 
                                        getValueLabel(eDataType, value, context),
                                        value == null ? "<null>" : value.getClass().getName(),
                                        eDataType.getInstanceClass().getName() }),
                         new Object [] { value, eDataType }));
                
        } else {
            // Any other instance class keeps EMF's standard type-violation report.
            super.reportDataValueTypeViolation(eDataType, value, diagnostics, context);
        }
    }

    /**
     * Shared instance; the class keeps no per-instance state, so one validator can serve every
     * call.
     */
    public static final AdaptationValidator INSTANCE = new AdaptationValidator();

    /**
     * Fails when another object in the same scope has the same ID (case-sensitive). Objects
     * without an ID always pass.
     */
    public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        
        boolean result = true;

        final String id = EcoreUtil.getID(eObject);
        if (id != null) {
            // A URI fragment beginning with "//" is a structural path rather than the ID itself,
            // so uniqueness is checked among the container's children instead of through the
            // resource's ID lookup.
            if (eObject.eContainer() != null
                    && EcoreUtil.getURI(eObject).fragment().startsWith("//")) {
                // Only siblings before this object are compared and the loop stops on reaching it,
                // so a duplicate is reported on the later object. For siblings A, B and C sharing
                // an ID, B reports A, C reports A and B, and A reports nothing.
                for (Iterator<?> i = eObject.eContainer().eContents().iterator(); i.hasNext(); ) {
                    EObject otherEObject = (EObject) i.next();
                    if (otherEObject == eObject) {
                        break;
                    }
                    String otherId = EcoreUtil.getID(otherEObject);
                    if (id.equals(otherId)) {
                        result = false;
                        // With null diagnostics the first collision decides the result.
                        if (diagnostics == null) {
                            break;
                        }
                        diagnostics
                        .add(new BasicDiagnostic
                            (Diagnostic.ERROR,
                                "org.eclipse.emf.ecore",
                                12,
                                MessageFormat.format(EOBJECT_UNIQUE_ID_MESSAGE,
                                new Object[] { id,
                                               getObjectLabel(eObject, context),
                                               getObjectLabel(otherEObject, context) }),
                                new Object[] { eObject, otherEObject, id }));
                    }
                }
            } else {
                // Otherwise the resource resolves the ID; a result that is non-null and not this
                // object means another object already owns it. Objects outside any resource pass.
                Resource resource = eObject.eResource();
                if (resource != null) {
                    EObject otherEObject = resource.getEObject(id);
                    if ( (eObject != otherEObject) && (otherEObject != null)) {
                        result = false;
                        if (diagnostics != null)
                        diagnostics.add(new BasicDiagnostic
                            (Diagnostic.ERROR,
                              "org.eclipse.emf.ecore",
                              12,
                              MessageFormat.format(EOBJECT_UNIQUE_ID_MESSAGE,
                              new Object[] { id,
                                             getObjectLabel(eObject, context),
                                             getObjectLabel(otherEObject, context) }),
                              new Object[] { eObject, otherEObject, id }));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same code as the literal 12 used by validate_UniqueID, so both ID checks raise diagnostics
     * under one code.
     */
    private static final int EOBJECT__UNIQUE_ID = 12;
    
    
    // Checks that the ID is unique, ignoring case, among the siblings of the object
    public boolean validate_PMEntityID(EObject eObject, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        // Unlike validate_UniqueID, this check compares case-insensitively and against all
        // siblings, including later ones, and stops at the first collision even when diagnostics
        // are collected. For example, "Abc" and "ABC" collide.
        String PMEntity_ID_MGS =  "The PMEntity_ID ''{0}'' of ''{1}'' collides with that of ''{2}''";
        
        boolean result = true;

        final String id = EcoreUtil.getID(eObject);
        // The object is recognised among its siblings by its identification string rather than by
        // reference.
        final String ident = EcoreUtil.getIdentification(eObject);
        final Object label = getObjectLabel(eObject, context);
        
        if (id != null && eObject.eContainer() != null) {
            for (Iterator<?> i = eObject.eContainer().eContents().iterator(); i.hasNext();) {
                EObject otherEObject = (EObject) i.next();
                if (EcoreUtil.getIdentification(otherEObject).equals(ident)){
                    // Object is the ME itself
                    continue;
                }
                String otherId = EcoreUtil.getID(otherEObject);
                // equalsIgnoreCase returns false for a null otherId, so siblings without an ID
                // never collide.
                if (id.equalsIgnoreCase(otherId)) {
                    result = false;
                    if (diagnostics != null)
                    diagnostics
                    .add(new BasicDiagnostic
                        (Diagnostic.ERROR,
                            "org.eclipse.emf.ecore",
                            EOBJECT__UNIQUE_ID,
                            MessageFormat.format(PMEntity_ID_MGS,
                            new Object[] { id,
                                           label,
                                           getObjectLabel(otherEObject, context) }),
                            new Object[] { eObject, otherEObject, id }));
                    // Leaving after the first hit means each object adds at most one diagnostic.
                    break;
                }
            }
        }
        return result;
    }

}
