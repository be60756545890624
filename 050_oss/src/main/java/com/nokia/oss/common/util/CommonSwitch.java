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

import java.util.List;

import javax.oss.AttributeAccess;
import javax.oss.ManagedEntityValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @generated
 * @see com.nokia.oss.common.CommonPackage
 */
public class CommonSwitch {

   /**
    * The cached model package
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	protected static CommonPackage modelPackage;

   /**
    * Creates an instance of the switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	public CommonSwitch() {

		if (modelPackage == null) {
			modelPackage = CommonPackage.eINSTANCE;
		}
	}

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result;
    * it yields that result.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    * @generated
    */
	public Object doSwitch(EObject theEObject) {

		return doSwitch(theEObject.eClass(), theEObject);
	}

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result;
    * it yields that result.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    * @generated
    */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {

		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return 
				eSuperTypes.isEmpty() ? 
					defaultCase(theEObject) : 
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result;
    * it yields that result.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    * @generated
    */
	protected Object doSwitch(int classifierID, EObject theEObject) {

		switch (classifierID) {
			case 0: {
				Adaptation adaptation = (Adaptation)theEObject;
				Object result = caseAdaptation(adaptation);
				if (result == null) result = caseAnnotatable(adaptation);
				if (result == null) result = caseRoot(adaptation);
				if (result == null) result = caseManagedEntityValue(adaptation);
				if (result == null) result = caseAttributeAccess(adaptation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				NamedItem namedItem = (NamedItem)theEObject;
				Object result = caseNamedItem(namedItem);
				if (result == null) result = caseBasicNamedItem(namedItem);
				if (result == null) result = caseAnnotatable(namedItem);
				if (result == null) result = caseRoot(namedItem);
				if (result == null) result = caseManagedEntityValue(namedItem);
				if (result == null) result = caseAttributeAccess(namedItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ContentFragment contentFragment = (ContentFragment)theEObject;
				Object result = caseContentFragment(contentFragment);
				if (result == null) result = caseAdaptationFragment(contentFragment);
				if (result == null) result = caseFragment(contentFragment);
				if (result == null) result = caseAnnotatable(contentFragment);
				if (result == null) result = caseRoot(contentFragment);
				if (result == null) result = caseManagedEntityValue(contentFragment);
				if (result == null) result = caseAttributeAccess(contentFragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				AdaptationFragment adaptationFragment = (AdaptationFragment)theEObject;
				Object result = caseAdaptationFragment(adaptationFragment);
				if (result == null) result = caseFragment(adaptationFragment);
				if (result == null) result = caseAnnotatable(adaptationFragment);
				if (result == null) result = caseRoot(adaptationFragment);
				if (result == null) result = caseManagedEntityValue(adaptationFragment);
				if (result == null) result = caseAttributeAccess(adaptationFragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Root root = (Root)theEObject;
				Object result = caseRoot(root);
				if (result == null) result = caseManagedEntityValue(root);
				if (result == null) result = caseAttributeAccess(root);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				Fragment fragment = (Fragment)theEObject;
				Object result = caseFragment(fragment);
				if (result == null) result = caseAnnotatable(fragment);
				if (result == null) result = caseRoot(fragment);
				if (result == null) result = caseManagedEntityValue(fragment);
				if (result == null) result = caseAttributeAccess(fragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				NamedDBItem namedDBItem = (NamedDBItem)theEObject;
				Object result = caseNamedDBItem(namedDBItem);
				if (result == null) result = caseAnnotatable(namedDBItem);
				if (result == null) result = caseRoot(namedDBItem);
				if (result == null) result = caseManagedEntityValue(namedDBItem);
				if (result == null) result = caseAttributeAccess(namedDBItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				AdaptationDependency adaptationDependency = (AdaptationDependency)theEObject;
				Object result = caseAdaptationDependency(adaptationDependency);
				if (result == null) result = caseAnnotatable(adaptationDependency);
				if (result == null) result = caseRoot(adaptationDependency);
				if (result == null) result = caseManagedEntityValue(adaptationDependency);
				if (result == null) result = caseAttributeAccess(adaptationDependency);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				AnnotationElementDef annotationElementDef = (AnnotationElementDef)theEObject;
				Object result = caseAnnotationElementDef(annotationElementDef);
				if (result == null) result = caseNamedItem(annotationElementDef);
				if (result == null) result = caseBasicNamedItem(annotationElementDef);
				if (result == null) result = caseAnnotatable(annotationElementDef);
				if (result == null) result = caseRoot(annotationElementDef);
				if (result == null) result = caseManagedEntityValue(annotationElementDef);
				if (result == null) result = caseAttributeAccess(annotationElementDef);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				AnnotationTypeDef annotationTypeDef = (AnnotationTypeDef)theEObject;
				Object result = caseAnnotationTypeDef(annotationTypeDef);
				if (result == null) result = caseNamedItem(annotationTypeDef);
				if (result == null) result = caseBasicNamedItem(annotationTypeDef);
				if (result == null) result = caseAnnotatable(annotationTypeDef);
				if (result == null) result = caseRoot(annotationTypeDef);
				if (result == null) result = caseManagedEntityValue(annotationTypeDef);
				if (result == null) result = caseAttributeAccess(annotationTypeDef);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				AnnotationElement annotationElement = (AnnotationElement)theEObject;
				Object result = caseAnnotationElement(annotationElement);
				if (result == null) result = caseRoot(annotationElement);
				if (result == null) result = caseManagedEntityValue(annotationElement);
				if (result == null) result = caseAttributeAccess(annotationElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				Annotation annotation = (Annotation)theEObject;
				Object result = caseAnnotation(annotation);
				if (result == null) result = caseRoot(annotation);
				if (result == null) result = caseManagedEntityValue(annotation);
				if (result == null) result = caseAttributeAccess(annotation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				BasicNamedItem basicNamedItem = (BasicNamedItem)theEObject;
				Object result = caseBasicNamedItem(basicNamedItem);
				if (result == null) result = caseAnnotatable(basicNamedItem);
				if (result == null) result = caseRoot(basicNamedItem);
				if (result == null) result = caseManagedEntityValue(basicNamedItem);
				if (result == null) result = caseAttributeAccess(basicNamedItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				Annotatable annotatable = (Annotatable)theEObject;
				Object result = caseAnnotatable(annotatable);
				if (result == null) result = caseRoot(annotatable);
				if (result == null) result = caseManagedEntityValue(annotatable);
				if (result == null) result = caseAttributeAccess(annotatable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				ModelElement modelElement = (ModelElement)theEObject;
				Object result = caseModelElement(modelElement);
				if (result == null) result = caseNamedItem(modelElement);
				if (result == null) result = caseBasicNamedItem(modelElement);
				if (result == null) result = caseAnnotatable(modelElement);
				if (result == null) result = caseRoot(modelElement);
				if (result == null) result = caseManagedEntityValue(modelElement);
				if (result == null) result = caseAttributeAccess(modelElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Adaptation</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Adaptation</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAdaptation(Adaptation object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Named Item</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Named Item</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseNamedItem(NamedItem object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Content Fragment</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Content Fragment</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseContentFragment(ContentFragment object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Adaptation Fragment</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Adaptation Fragment</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAdaptationFragment(AdaptationFragment object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Root</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Root</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseRoot(Root object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Fragment</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Fragment</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseFragment(Fragment object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Named DB Item</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Named DB Item</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseNamedDBItem(NamedDBItem object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Adaptation Dependency</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Adaptation Dependency</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAdaptationDependency(AdaptationDependency object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Annotation Element Def</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Annotation Element Def</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAnnotationElementDef(AnnotationElementDef object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Annotation Type Def</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Annotation Type Def</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAnnotationTypeDef(AnnotationTypeDef object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Annotation Element</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Annotation Element</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAnnotationElement(AnnotationElement object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Annotation</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Annotation</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAnnotation(Annotation object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Basic Named Item</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Basic Named Item</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseBasicNamedItem(BasicNamedItem object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Annotatable</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Annotatable</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseAnnotatable(Annotatable object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
    * @see #doSwitch(EObject)
    * @generated
    */
	public Object caseModelElement(ModelElement object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Attribute Access</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Attribute Access</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
	public Object caseAttributeAccess(AttributeAccess object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>Managed Entity Value</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Managed Entity Value</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
	public Object caseManagedEntityValue(ManagedEntityValue object) {
		return null;
	}

   /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch, but this is the last case anyway.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
	public Object defaultCase(EObject object) {
		return null;
	}

}
