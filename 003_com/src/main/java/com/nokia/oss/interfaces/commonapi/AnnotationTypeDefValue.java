package com.nokia.oss.interfaces.commonapi;

import java.util.List;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store the definitions of custom
 * annotation types. Annotations are used in adaptation management tasks to
 * provide flexible extensibility for data that require specific tracking
 * behaviors.
 * 
 * It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemValue NamedItemValue},
 * implemented by
 * {@link com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue AnnotationTypeDefValue},
 * and used with
 * {@link com.nokia.oss.interfaces.commonapi.AnnotationValue AnnotationValue}.
 * 
 * An AnnotationTypeDef is a definition of an Annotation Type used in adaptation
 * management tasks and stored in an ADM Repository. The Annotation Type is 
 * used by an ADM task requiring ADM entities to be annotated with custom 
 * attributes that are required for tracking this data. Annotations are 
 * different than 'user properties' which are defined by the 
 * UserPropertyDefValue.
 * 
 * The elements to be defined in an AnnotationTypeDef are defined using
 * elements of 'AnnotatableElementDefValue' type. The type of the Annotation Type
 * can be specified by an AnnotatableType.
 */
public interface AnnotationTypeDefValue extends NamedItemValue {

    /**
     * Property names of the two list accessors below. The AnnotationTypeDef schema shown in
     * AnnotationValue requires at least one AnnotatableType, so an empty type list does not match
     * the schema.
     */
    String ANNOTATABLE_TYPE_VALUES = "annotatableTypeValues";
	String ELEMENT_DEF_VALUES = "elementDefValues";
	
    /**
     * @metamodel.mapping property
     *                    ADM_3_0_Model.AnnotationTypeDef.Values.AnnotatableType
     * @link aggregationByValue
     */
    public List getAnnotatableTypeValues();

    /**
     * A raw List, so the compiler does not check the element type.
     */
    public void setAnnotatableTypeValues(List _light);
    
	/**
	 * Holds the element definitions that annotations of this type may contain.
	 */
	public List getElementDefValues();

	public void setElementDefValues(List elementDefValues);

	/**
	 * Builds a new key, while getAnnotationTypeDefKey returns the key stored by the setter.
	 */
	public AnnotationTypeDefKey makeAnnotationTypeDefKey();

	public AnnotationTypeDefKey getAnnotationTypeDefKey();

	public void setAnnotationTypeDefKey(AnnotationTypeDefKey key_);
}
