package com.nokia.oss.common.impl;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationDependency;
import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.Annotatable;
import com.nokia.oss.common.Annotation;
import com.nokia.oss.common.AnnotationElement;
import com.nokia.oss.common.AnnotationElementDef;
import com.nokia.oss.common.AnnotationTypeDef;
import com.nokia.oss.common.BasicNamedItem;
import com.nokia.oss.common.CommonFactory;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.ContentFragment;
import com.nokia.oss.common.Fragment;
import com.nokia.oss.common.NamedDBItem;
import com.nokia.oss.common.NamedItem;
import com.nokia.oss.common.Root;
import com.nokia.oss.common.TypeId;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static CommonFactory init() {
		try {
			CommonFactory theCommonFactory = (CommonFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/nokia/oss/common.ecore"); 
			if (theCommonFactory != null) {
				return theCommonFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommonFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommonFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createAdaptation();
			case 1: return createNamedItem();
			case 2: return createContentFragment();
			case 3: return createAdaptationFragment();
			case 4: return createRoot();
			case 5: return createFragment();
			case 6: return createNamedDBItem();
			case 7: return createAdaptationDependency();
			case 8: return createAnnotationElementDef();
			case 9: return createAnnotationTypeDef();
			case 10: return createAnnotationElement();
			case 11: return createAnnotation();
			case 12: return createBasicNamedItem();
			case 13: return createAnnotatable();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				return createTypeIdFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				return convertTypeIdToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adaptation createAdaptation() {
		AdaptationImpl adaptation = new AdaptationImpl();
		return adaptation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NamedItem createNamedItem() {
		NamedItemImpl namedItem = new NamedItemImpl();
		return namedItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ContentFragment createContentFragment() {
		ContentFragmentImpl contentFragment = new ContentFragmentImpl();
		return contentFragment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdaptationFragment createAdaptationFragment() {
		AdaptationFragmentImpl adaptationFragment = new AdaptationFragmentImpl();
		return adaptationFragment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Root createRoot() {
		RootImpl root = new RootImpl();
		return root;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Fragment createFragment() {
		FragmentImpl fragment = new FragmentImpl();
		return fragment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NamedDBItem createNamedDBItem() {
		NamedDBItemImpl namedDBItem = new NamedDBItemImpl();
		return namedDBItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdaptationDependency createAdaptationDependency() {
		AdaptationDependencyImpl adaptationDependency = new AdaptationDependencyImpl();
		return adaptationDependency;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AnnotationElementDef createAnnotationElementDef() {
		AnnotationElementDefImpl annotationElementDef = new AnnotationElementDefImpl();
		return annotationElementDef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AnnotationTypeDef createAnnotationTypeDef() {
		AnnotationTypeDefImpl annotationTypeDef = new AnnotationTypeDefImpl();
		return annotationTypeDef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AnnotationElement createAnnotationElement() {
		AnnotationElementImpl annotationElement = new AnnotationElementImpl();
		return annotationElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Annotation createAnnotation() {
		AnnotationImpl annotation = new AnnotationImpl();
		return annotation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BasicNamedItem createBasicNamedItem() {
		BasicNamedItemImpl basicNamedItem = new BasicNamedItemImpl();
		return basicNamedItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Annotatable createAnnotatable() {
		AnnotatableImpl annotatable = new AnnotatableImpl();
		return annotatable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypeId createTypeIdFromString(EDataType eDataType, String initialValue) {
		TypeId result = TypeId.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertTypeIdToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommonPackage getCommonPackage() {
		return (CommonPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static CommonPackage getPackage() {
		return CommonPackage.eINSTANCE;
	}

} //CommonFactoryImpl
