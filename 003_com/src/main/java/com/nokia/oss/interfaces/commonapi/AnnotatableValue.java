package com.nokia.oss.interfaces.commonapi;

import java.util.List;

/**
 * Base value interface used by OSS JNBI Managed Entities that can be annotated.
 * 
 * @stereotype specialization
 * @metamodel.mapping genericElement
 * 
 */
public interface AnnotatableValue extends RootValue {

	/**
	 * Every value interface that extends AnnotatableValue inherits this name. It names the whole
	 * unfiltered annotation list from getAnnotationValues(). The overload that takes a type ID
	 * filters by type and may return null when nothing matches.
	 */
	String ANNOTATION_VALUES = "annotationValues";

	/**
	 * Returns the List of AnnotationValue objects.
	 * 
	 * @metamodel.mapping 
	 * 	property ADM_3_0_Model.Annotation.Values.Annotation.element.series-parencomposition
	 * @link aggregationByValue
	 * 
	 */
	public List getAnnotationValues();

	/**
	 * Assigns the List of AnnotationValue objects.
	 * 
	 * @metamodel.mapping 
	 * 	property ADM_3_0_Model.Annotation.Values.Annotation.element.series-parencomposition
	 * @link aggregationByValue
	 * 
	 */
	public void setAnnotationValues(List _annotationValues);

	/**
	 * @metamodel.mapping parenreference 
	 * property
	 * ADM_3_0_Model.AnnotatableKey.OwnerReference.Annotatable.inverse_property
	 * @link aggregationByValue
	 * 
	 */
	public AnnotatableKey makeAnnotatableKey();

	/**
	 * @metamodel.mapping parenreference 
	 * property
	 * ADM_3_0_Model.AnnotatableKey.OwnerReference.Annotatable.inverse_property
	 * @link aggregationByValue
	 */
	public AnnotatableKey getAnnotatableKey();

	/**
	 * @metamodel.mapping parenreference property
	 *                    ADM_3_0_Model.AnnotatableKey.OwnerReference.Annotatable
	 * @link aggregationByValue
	 */
	public void setAnnotatableKey(AnnotatableKey _key);
 
    /**
     * Returns a list of values of Annotations of a specified Annotation Type that are associated with this adaptation entity.
     *
     * @param _typeID    The ID (name) of the Annotation Type Def whose annotation values will be included i the returned list.
     *
     * @return The List of AnnotationValue values with TYPE attributes matching the given name or null if none exist.
     */
    public List getAnnotationValues(String _typeID);


}
