/*
 * Describes this package's EMF metamodel: its name, namespace URI and prefix, a numeric id for
 * each class, and feature ids that index each class's features. Feature ids are built from the
 * parent type's feature count, so a subtype keeps its parent's indexes for inherited features and
 * numbers its own features after them. The eINSTANCE singleton is loaded reflectively, in the same
 * way as CommonFactory. The nested Literals interface then reads each class, attribute and
 * reference object from that instance.
 */
package com.nokia.oss.common;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommonPackage extends EPackage {

	public static final String eNAME = "common";

	/**
	 * Namespace URI that identifies this metamodel; EMF uses it as the key when it registers or
	 * looks up the package.
	 */
	public static final String eNS_URI = "http:///com/nokia/oss/common.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.common";

	/**
	 * Built during interface initialization. Every Literals constant is read from this instance,
	 * so if loading fails here, Literals cannot be initialized either.
	 */
	public static final CommonPackage eINSTANCE = InitHelper.initOn();

	/**
	 * Class ids are not declared in numeric order. Across this interface, each value from 0 to 15
	 * is used exactly once, ending with MODEL_ELEMENT at 14 and TYPE_ID at 15.
	 */
	public static final int ROOT = 4;

	/**
	 * Root adds no features, so direct subtypes of Root such as AnnotationElement and Annotation
	 * start numbering their features at 0.
	 */
	public static final int ROOT_FEATURE_COUNT = 0;

	public static final int ADAPTATION = 0;

	public static final int ANNOTATABLE = 13;

	/**
	 * Annotatable's only feature takes index 0. Adaptation, BasicNamedItem, Fragment, NamedDBItem
	 * and AdaptationDependency all reuse 0 for annotations.
	 */
	public static final int ANNOTATABLE__ANNOTATIONS = 0;

	/**
	 * Offset at which each direct subtype of Annotatable begins numbering its own features, after
	 * the annotations feature at 0.
	 */
	public static final int ANNOTATABLE_FEATURE_COUNT = 1;

	public static final int ADAPTATION__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

	/**
	 * ADAPTATION__ID = 1 + 0 = 1. The features that follow count up by one, so presentation is 2
	 * and the tree definition is 1 + 8 = 9.
	 */
	public static final int ADAPTATION__ID = ANNOTATABLE_FEATURE_COUNT + 0;

	public static final int ADAPTATION__PRESENTATION = ANNOTATABLE_FEATURE_COUNT + 1;

	public static final int ADAPTATION__RELEASE = ANNOTATABLE_FEATURE_COUNT + 2;

	public static final int ADAPTATION__VENDOR = ANNOTATABLE_FEATURE_COUNT + 3;

	public static final int ADAPTATION__DESCRIPTION = ANNOTATABLE_FEATURE_COUNT + 4;

	public static final int ADAPTATION__DB_SCHEMA_PREFIX = ANNOTATABLE_FEATURE_COUNT + 5;

	public static final int ADAPTATION__ADAPTATION_DEPENDENCIES = ANNOTATABLE_FEATURE_COUNT + 6;

	public static final int ADAPTATION__ANNOTATION_TYPE_DEFS = ANNOTATABLE_FEATURE_COUNT + 7;

	public static final int ADAPTATION__TREE_DEFINITION = ANNOTATABLE_FEATURE_COUNT + 8;

	/**
	 * Adaptation has the inherited annotations feature plus nine of its own, so its count is 1 + 9
	 * = 10.
	 */
	public static final int ADAPTATION_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 9;

	public static final int BASIC_NAMED_ITEM = 12;

	public static final int BASIC_NAMED_ITEM__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

	/**
	 * BasicNamedItem numbers id, presentation and description as 1, 2 and 3, after the inherited
	 * annotations feature at 0.
	 */
	public static final int BASIC_NAMED_ITEM__ID = ANNOTATABLE_FEATURE_COUNT + 0;

	public static final int BASIC_NAMED_ITEM__PRESENTATION = ANNOTATABLE_FEATURE_COUNT + 1;

	public static final int BASIC_NAMED_ITEM__DESCRIPTION = ANNOTATABLE_FEATURE_COUNT + 2;

	/**
	 * 1 + 3 = 4. NamedItem, AnnotationElementDef, AnnotationTypeDef and ModelElement all build on
	 * this count.
	 */
	public static final int BASIC_NAMED_ITEM_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 3;

	public static final int NAMED_ITEM = 1;

	/**
	 * NamedItem's ids are aliases of BasicNamedItem's rather than new numbers, because NamedItem
	 * extends BasicNamedItem and keeps its indexes.
	 */
	public static final int NAMED_ITEM__ANNOTATIONS = BASIC_NAMED_ITEM__ANNOTATIONS;

	public static final int NAMED_ITEM__ID = BASIC_NAMED_ITEM__ID;

	public static final int NAMED_ITEM__PRESENTATION = BASIC_NAMED_ITEM__PRESENTATION;

	public static final int NAMED_ITEM__DESCRIPTION = BASIC_NAMED_ITEM__DESCRIPTION;

	/**
	 * NamedItem adds no features, so its count stays at 4.
	 */
	public static final int NAMED_ITEM_FEATURE_COUNT = BASIC_NAMED_ITEM_FEATURE_COUNT + 0;

	public static final int FRAGMENT = 5;

	public static final int FRAGMENT__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

	/**
	 * Fragment adds nothing to Annotatable, so its count is 1 + 0 = 1.
	 */
	public static final int FRAGMENT_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 0;

	public static final int CONTENT_FRAGMENT = 2;

	public static final int ADAPTATION_FRAGMENT = 3;

	public static final int ADAPTATION_FRAGMENT__ANNOTATIONS = FRAGMENT__ANNOTATIONS;

	/**
	 * AdaptationFragment numbers its features after Fragment's: patch level is 1 and adaptation is
	 * 2, giving a count of 3.
	 */
	public static final int ADAPTATION_FRAGMENT__PATCH_LEVEL = FRAGMENT_FEATURE_COUNT + 0;

	public static final int ADAPTATION_FRAGMENT__ADAPTATION = FRAGMENT_FEATURE_COUNT + 1;

	public static final int ADAPTATION_FRAGMENT_FEATURE_COUNT = FRAGMENT_FEATURE_COUNT + 2;

	/**
	 * ContentFragment extends AdaptationFragment without adding features, so each of its ids is an
	 * alias and its count stays 3 + 0 = 3.
	 */
	public static final int CONTENT_FRAGMENT__ANNOTATIONS = ADAPTATION_FRAGMENT__ANNOTATIONS;

	public static final int CONTENT_FRAGMENT__PATCH_LEVEL = ADAPTATION_FRAGMENT__PATCH_LEVEL;

	public static final int CONTENT_FRAGMENT__ADAPTATION = ADAPTATION_FRAGMENT__ADAPTATION;

	public static final int CONTENT_FRAGMENT_FEATURE_COUNT = ADAPTATION_FRAGMENT_FEATURE_COUNT + 0;

	public static final int NAMED_DB_ITEM = 6;

	public static final int NAMED_DB_ITEM__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

	/**
	 * NamedDBItem extends Annotatable directly, not BasicNamedItem, so it numbers its own id,
	 * presentation and description. They come out as 1, 2 and 3, the same values BasicNamedItem
	 * uses.
	 */
	public static final int NAMED_DB_ITEM__ID = ANNOTATABLE_FEATURE_COUNT + 0;

	public static final int NAMED_DB_ITEM__PRESENTATION = ANNOTATABLE_FEATURE_COUNT + 1;

	public static final int NAMED_DB_ITEM__DESCRIPTION = ANNOTATABLE_FEATURE_COUNT + 2;

	public static final int NAMED_DB_ITEM_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 3;

	public static final int ADAPTATION_DEPENDENCY = 7;

	public static final int ADAPTATION_DEPENDENCY__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

	/**
	 * AdaptationDependency numbers id, release, merge and adaptation as 1 to 4 after annotations
	 * at 0, giving a count of 5.
	 */
	public static final int ADAPTATION_DEPENDENCY__ID = ANNOTATABLE_FEATURE_COUNT + 0;

	public static final int ADAPTATION_DEPENDENCY__RELEASE = ANNOTATABLE_FEATURE_COUNT + 1;

	public static final int ADAPTATION_DEPENDENCY__MERGE = ANNOTATABLE_FEATURE_COUNT + 2;

	public static final int ADAPTATION_DEPENDENCY__ADAPTATION = ANNOTATABLE_FEATURE_COUNT + 3;

	public static final int ADAPTATION_DEPENDENCY_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 4;

	public static final int ANNOTATION_ELEMENT_DEF = 8;

	public static final int ANNOTATION_ELEMENT_DEF__ANNOTATIONS = NAMED_ITEM__ANNOTATIONS;

	public static final int ANNOTATION_ELEMENT_DEF__ID = NAMED_ITEM__ID;

	public static final int ANNOTATION_ELEMENT_DEF__PRESENTATION = NAMED_ITEM__PRESENTATION;

	public static final int ANNOTATION_ELEMENT_DEF__DESCRIPTION = NAMED_ITEM__DESCRIPTION;

	/**
	 * AnnotationElementDef starts after NamedItem's four features: type is 4 + 0 = 4, pattern is 4
	 * + 4 = 8, and the count is 4 + 5 = 9.
	 */
	public static final int ANNOTATION_ELEMENT_DEF__TYPE = NAMED_ITEM_FEATURE_COUNT + 0;

	public static final int ANNOTATION_ELEMENT_DEF__MIN_OCCURS = NAMED_ITEM_FEATURE_COUNT + 1;

	public static final int ANNOTATION_ELEMENT_DEF__MAX_OCCURS = NAMED_ITEM_FEATURE_COUNT + 2;

	public static final int ANNOTATION_ELEMENT_DEF__DEFAULT_VALUE = NAMED_ITEM_FEATURE_COUNT + 3;

	public static final int ANNOTATION_ELEMENT_DEF__PATTERN = NAMED_ITEM_FEATURE_COUNT + 4;

	public static final int ANNOTATION_ELEMENT_DEF_FEATURE_COUNT = NAMED_ITEM_FEATURE_COUNT + 5;

	public static final int ANNOTATION_TYPE_DEF = 9;

	public static final int ANNOTATION_TYPE_DEF__ANNOTATIONS = NAMED_ITEM__ANNOTATIONS;

	public static final int ANNOTATION_TYPE_DEF__ID = NAMED_ITEM__ID;

	public static final int ANNOTATION_TYPE_DEF__PRESENTATION = NAMED_ITEM__PRESENTATION;

	public static final int ANNOTATION_TYPE_DEF__DESCRIPTION = NAMED_ITEM__DESCRIPTION;

	/**
	 * AnnotationTypeDef places annotatable types at 4 and element defs at 5, giving a count of 6.
	 */
	public static final int ANNOTATION_TYPE_DEF__ANNOTATABLE_TYPES = NAMED_ITEM_FEATURE_COUNT + 0;

	public static final int ANNOTATION_TYPE_DEF__ELEMENT_DEFS = NAMED_ITEM_FEATURE_COUNT + 1;

	public static final int ANNOTATION_TYPE_DEF_FEATURE_COUNT = NAMED_ITEM_FEATURE_COUNT + 2;

	public static final int ANNOTATION_ELEMENT = 10;

	/**
	 * AnnotationElement derives from Root, which has no features, so its ids are written as 0 and
	 * 1 instead of being offset from a parent count.
	 */
	public static final int ANNOTATION_ELEMENT__NAME = 0;

	public static final int ANNOTATION_ELEMENT__VALUE = 1;

	public static final int ANNOTATION_ELEMENT_FEATURE_COUNT = 2;

	public static final int ANNOTATION = 11;

	/**
	 * Annotation also derives from Root directly: elements is 0 and type is 1. Annotation's
	 * element-map accessor is not counted among its features.
	 */
	public static final int ANNOTATION__ELEMENTS = 0;

	public static final int ANNOTATION__TYPE = 1;

	public static final int ANNOTATION_FEATURE_COUNT = 2;

	/**
	 * Returns the metamodel object for each class, attribute and reference. The Literals interface
	 * reads each of these once and keeps the result in a constant.
	 */
	public abstract EClass getAdaptation();

	public abstract EAttribute getAdaptation_Id();

	public abstract EAttribute getAdaptation_Presentation();

	public abstract EAttribute getAdaptation_Release();

	public abstract EAttribute getAdaptation_Vendor();

	public abstract EAttribute getAdaptation_Description();

	public abstract EAttribute getAdaptation_DbSchemaPrefix();

	public abstract EReference getAdaptation_AdaptationDependencies();

	public abstract EReference getAdaptation_AnnotationTypeDefs();

	public abstract EReference getAdaptation_TreeDefinition();

	public abstract EClass getNamedItem();

	public abstract EClass getContentFragment();

	public abstract EClass getAdaptationFragment();

	public abstract EAttribute getAdaptationFragment_PatchLevel();

	public abstract EReference getAdaptationFragment_Adaptation();

	public abstract EClass getRoot();

	public abstract EClass getFragment();

	public abstract EClass getNamedDBItem();

	public abstract EAttribute getNamedDBItem_Id();

	public abstract EAttribute getNamedDBItem_Presentation();

	public abstract EAttribute getNamedDBItem_Description();

	public abstract EClass getAdaptationDependency();

	public abstract EAttribute getAdaptationDependency_Id();

	public abstract EAttribute getAdaptationDependency_Release();

	public abstract EAttribute getAdaptationDependency_Merge();

	public abstract EReference getAdaptationDependency_Adaptation();

	public abstract EClass getAnnotationElementDef();

	public abstract EAttribute getAnnotationElementDef_Type();

	public abstract EAttribute getAnnotationElementDef_MinOccurs();

	public abstract EAttribute getAnnotationElementDef_MaxOccurs();

	public abstract EAttribute getAnnotationElementDef_DefaultValue();

	public abstract EAttribute getAnnotationElementDef_Pattern();

	public abstract EClass getAnnotationTypeDef();

	/**
	 * Declared as an attribute, so the annotatable-types list holds plain values. Element defs, by
	 * contrast, is a reference to model objects.
	 */
	public abstract EAttribute getAnnotationTypeDef_AnnotatableTypes();

	public abstract EReference getAnnotationTypeDef_ElementDefs();

	public abstract EClass getAnnotationElement();

	public abstract EAttribute getAnnotationElement_Name();

	public abstract EAttribute getAnnotationElement_Value();

	public abstract EClass getAnnotation();

	public abstract EReference getAnnotation_Elements();

	public abstract EReference getAnnotation_Type();

	public abstract EClass getBasicNamedItem();
	
	public abstract EAttribute getBasicNamedItem_Id();

	public abstract EAttribute getBasicNamedItem_Presentation();
	
	public abstract EAttribute getBasicNamedItem_Description();

	public abstract EClass getAnnotatable();

	public abstract EReference getAnnotatable_Annotations();

	/**
	 * ModelElement is declared after the accessors but follows the same scheme: its features alias
	 * NamedItem's, and its count stays at 4.
	 */
	public static final int MODEL_ELEMENT = 14;

	public static final int MODEL_ELEMENT__ANNOTATIONS = NAMED_ITEM__ANNOTATIONS;

	public static final int MODEL_ELEMENT__ID = NAMED_ITEM__ID;

	public static final int MODEL_ELEMENT__PRESENTATION = NAMED_ITEM__PRESENTATION;

	public static final int MODEL_ELEMENT__DESCRIPTION = NAMED_ITEM__DESCRIPTION;

	public static final int MODEL_ELEMENT_FEATURE_COUNT = NAMED_ITEM_FEATURE_COUNT + 0;

	public abstract EClass getModelElement();

	/**
	 * TypeId is an enum, returned as an EEnum rather than an EClass, so it has a classifier id but
	 * no feature ids.
	 */
	public static final int TYPE_ID = 15;

	public abstract EEnum getTypeId();

	public abstract CommonFactory getCommonFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first initialized. Using any of them
	 * therefore makes CommonPackage, and its reflective init, run first.
	 */
	public interface Literals {

		public static final EClass ADAPTATION = eINSTANCE.getAdaptation();

		public static final EAttribute ADAPTATION__ID = eINSTANCE
				.getAdaptation_Id();

		public static final EAttribute ADAPTATION__PRESENTATION = eINSTANCE
				.getAdaptation_Presentation();

		public static final EAttribute ADAPTATION__RELEASE = eINSTANCE
				.getAdaptation_Release();

		public static final EAttribute ADAPTATION__VENDOR = eINSTANCE
				.getAdaptation_Vendor();

		public static final EAttribute ADAPTATION__DESCRIPTION = eINSTANCE
				.getAdaptation_Description();

		public static final EAttribute ADAPTATION__DB_SCHEMA_PREFIX = eINSTANCE
				.getAdaptation_DbSchemaPrefix();

		public static final EReference ADAPTATION__ADAPTATION_DEPENDENCIES = eINSTANCE
				.getAdaptation_AdaptationDependencies();

		public static final EReference ADAPTATION__ANNOTATION_TYPE_DEFS = eINSTANCE
				.getAdaptation_AnnotationTypeDefs();

		public static final EReference ADAPTATION__TREE_DEFINITION = eINSTANCE
				.getAdaptation_TreeDefinition();

		public static final EClass NAMED_ITEM = eINSTANCE.getNamedItem();

		public static final EClass CONTENT_FRAGMENT = eINSTANCE
				.getContentFragment();

		public static final EClass ADAPTATION_FRAGMENT = eINSTANCE
				.getAdaptationFragment();

		public static final EAttribute ADAPTATION_FRAGMENT__PATCH_LEVEL = eINSTANCE
				.getAdaptationFragment_PatchLevel();

		public static final EReference ADAPTATION_FRAGMENT__ADAPTATION = eINSTANCE
				.getAdaptationFragment_Adaptation();

		public static final EClass ROOT = eINSTANCE.getRoot();

		public static final EClass FRAGMENT = eINSTANCE.getFragment();

		public static final EClass NAMED_DB_ITEM = eINSTANCE.getNamedDBItem();

		public static final EAttribute NAMED_DB_ITEM__ID = eINSTANCE
				.getNamedDBItem_Id();

		public static final EAttribute NAMED_DB_ITEM__PRESENTATION = eINSTANCE
				.getNamedDBItem_Presentation();

		public static final EAttribute NAMED_DB_ITEM__DESCRIPTION = eINSTANCE
				.getNamedDBItem_Description();

		public static final EClass ADAPTATION_DEPENDENCY = eINSTANCE
				.getAdaptationDependency();

		public static final EAttribute ADAPTATION_DEPENDENCY__ID = eINSTANCE
				.getAdaptationDependency_Id();

		public static final EAttribute ADAPTATION_DEPENDENCY__RELEASE = eINSTANCE
				.getAdaptationDependency_Release();

		public static final EAttribute ADAPTATION_DEPENDENCY__MERGE = eINSTANCE
				.getAdaptationDependency_Merge();

		public static final EReference ADAPTATION_DEPENDENCY__ADAPTATION = eINSTANCE
				.getAdaptationDependency_Adaptation();

		public static final EClass ANNOTATION_ELEMENT_DEF = eINSTANCE
				.getAnnotationElementDef();

		public static final EAttribute ANNOTATION_ELEMENT_DEF__TYPE = eINSTANCE
				.getAnnotationElementDef_Type();

		public static final EAttribute ANNOTATION_ELEMENT_DEF__MIN_OCCURS = eINSTANCE
				.getAnnotationElementDef_MinOccurs();

		public static final EAttribute ANNOTATION_ELEMENT_DEF__MAX_OCCURS = eINSTANCE
				.getAnnotationElementDef_MaxOccurs();

		public static final EAttribute ANNOTATION_ELEMENT_DEF__DEFAULT_VALUE = eINSTANCE
				.getAnnotationElementDef_DefaultValue();

		public static final EAttribute ANNOTATION_ELEMENT_DEF__PATTERN = eINSTANCE
				.getAnnotationElementDef_Pattern();

		public static final EClass ANNOTATION_TYPE_DEF = eINSTANCE
				.getAnnotationTypeDef();

		public static final EAttribute ANNOTATION_TYPE_DEF__ANNOTATABLE_TYPES = eINSTANCE
				.getAnnotationTypeDef_AnnotatableTypes();

		public static final EReference ANNOTATION_TYPE_DEF__ELEMENT_DEFS = eINSTANCE
				.getAnnotationTypeDef_ElementDefs();

		public static final EClass ANNOTATION_ELEMENT = eINSTANCE
				.getAnnotationElement();

		public static final EAttribute ANNOTATION_ELEMENT__NAME = eINSTANCE
				.getAnnotationElement_Name();

		public static final EAttribute ANNOTATION_ELEMENT__VALUE = eINSTANCE
				.getAnnotationElement_Value();

		public static final EClass ANNOTATION = eINSTANCE.getAnnotation();

		public static final EReference ANNOTATION__ELEMENTS = eINSTANCE
				.getAnnotation_Elements();

		public static final EReference ANNOTATION__TYPE = eINSTANCE
				.getAnnotation_Type();

		public static final EClass BASIC_NAMED_ITEM = eINSTANCE
				.getBasicNamedItem();
		
		public static final EAttribute BASIC_NAMED_ITEM__ID = eINSTANCE
		.getBasicNamedItem_Id();

		public static final EAttribute BASIC_NAMED_ITEM__PRESENTATION = eINSTANCE
				.getBasicNamedItem_Presentation();
		
		public static final EAttribute BASIC_NAMED_ITEM__DESCRIPTION = eINSTANCE
				.getBasicNamedItem_Description();

		public static final EClass ANNOTATABLE = eINSTANCE.getAnnotatable();

		public static final EReference ANNOTATABLE__ANNOTATIONS = eINSTANCE
				.getAnnotatable_Annotations();

		public static final EClass MODEL_ELEMENT = eINSTANCE.getModelElement();
		
		public static final EEnum TYPE_ID = eINSTANCE.getTypeId();
	}

	/**
	 * Loads the implementation by name and calls its no-argument static init(). It casts the
	 * result and wraps any failure in a RuntimeException that names the class.
	 */
	static class InitHelper {
		private static CommonPackage initOn() {
			String className = "com.nokia.oss.common.impl.CommonPackageImpl";

			try {
				Class ourClass = Class.forName(className);
				// A null parameter-type array selects the no-argument init(). The null target in
				// invoke works only because init is static.
				Method init = ourClass.getMethod("init", null);
				Object result = init.invoke(null, null);
				return (CommonPackage) result;
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke "
						+ "static init() on class " + className, e);
			}
		}
	}

}
