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

import javax.oss.AttributeAccess;
import javax.oss.ManagedEntityValue;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.common.CommonPackage
 * @generated
 */
public class CommonAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static CommonPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommonAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CommonPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommonSwitch modelSwitch =
		new CommonSwitch() {
			@Override
			public Object caseAdaptation(Adaptation object) {
				return createAdaptationAdapter();
			}
			@Override
			public Object caseNamedItem(NamedItem object) {
				return createNamedItemAdapter();
			}
			@Override
			public Object caseContentFragment(ContentFragment object) {
				return createContentFragmentAdapter();
			}
			@Override
			public Object caseAdaptationFragment(AdaptationFragment object) {
				return createAdaptationFragmentAdapter();
			}
			@Override
			public Object caseRoot(Root object) {
				return createRootAdapter();
			}
			@Override
			public Object caseFragment(Fragment object) {
				return createFragmentAdapter();
			}
			@Override
			public Object caseNamedDBItem(NamedDBItem object) {
				return createNamedDBItemAdapter();
			}
			@Override
			public Object caseAdaptationDependency(AdaptationDependency object) {
				return createAdaptationDependencyAdapter();
			}
			@Override
			public Object caseAnnotationElementDef(AnnotationElementDef object) {
				return createAnnotationElementDefAdapter();
			}
			@Override
			public Object caseAnnotationTypeDef(AnnotationTypeDef object) {
				return createAnnotationTypeDefAdapter();
			}
			@Override
			public Object caseAnnotationElement(AnnotationElement object) {
				return createAnnotationElementAdapter();
			}
			@Override
			public Object caseAnnotation(Annotation object) {
				return createAnnotationAdapter();
			}
			@Override
			public Object caseBasicNamedItem(BasicNamedItem object) {
				return createBasicNamedItemAdapter();
			}
			@Override
			public Object caseAnnotatable(Annotatable object) {
				return createAnnotatableAdapter();
			}
			@Override
			public Object caseModelElement(ModelElement object) {
				return createModelElementAdapter();
			}
			@Override
			public Object caseAttributeAccess(AttributeAccess object) {
				return createAttributeAccessAdapter();
			}
			@Override
			public Object caseManagedEntityValue(ManagedEntityValue object) {
				return createManagedEntityValueAdapter();
			}
			@Override
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Adaptation <em>Adaptation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Adaptation
	 * @generated
	 */
	public Adapter createAdaptationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.NamedItem <em>Named Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.NamedItem
	 * @generated
	 */
	public Adapter createNamedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.ContentFragment <em>Content Fragment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.ContentFragment
	 * @generated
	 */
	public Adapter createContentFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.AdaptationFragment <em>Adaptation Fragment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.AdaptationFragment
	 * @generated
	 */
	public Adapter createAdaptationFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Root <em>Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Root
	 * @generated
	 */
	public Adapter createRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Fragment <em>Fragment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Fragment
	 * @generated
	 */
	public Adapter createFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.NamedDBItem <em>Named DB Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.NamedDBItem
	 * @generated
	 */
	public Adapter createNamedDBItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.AdaptationDependency <em>Adaptation Dependency</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.AdaptationDependency
	 * @generated
	 */
	public Adapter createAdaptationDependencyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.AnnotationElementDef <em>Annotation Element Def</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.AnnotationElementDef
	 * @generated
	 */
	public Adapter createAnnotationElementDefAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.AnnotationTypeDef <em>Annotation Type Def</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.AnnotationTypeDef
	 * @generated
	 */
	public Adapter createAnnotationTypeDefAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.AnnotationElement <em>Annotation Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.AnnotationElement
	 * @generated
	 */
	public Adapter createAnnotationElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Annotation <em>Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Annotation
	 * @generated
	 */
	public Adapter createAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.BasicNamedItem <em>Basic Named Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.BasicNamedItem
	 * @generated
	 */
	public Adapter createBasicNamedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Annotatable <em>Annotatable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Annotatable
	 * @generated
	 */
	public Adapter createAnnotatableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.ModelElement <em>Model Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.ModelElement
	 * @generated
	 */
	public Adapter createModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link javax.oss.AttributeAccess <em>Attribute Access</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see javax.oss.AttributeAccess
	 * @generated
	 */
	public Adapter createAttributeAccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link javax.oss.ManagedEntityValue <em>Managed Entity Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see javax.oss.ManagedEntityValue
	 * @generated
	 */
	public Adapter createManagedEntityValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
