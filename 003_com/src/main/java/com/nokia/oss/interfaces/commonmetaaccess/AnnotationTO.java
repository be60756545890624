package com.nokia.oss.interfaces.commonmetaaccess;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One annotation on a meta model element. getTypeId never returns null. A zero-length id marks a
 * node with no data annotation, so test its length rather than checking for null. Element values
 * are read from getElementHash by element name, and getType defines which elements exist.
 */
public interface AnnotationTO extends ItemAbstractTO, Serializable {

	/**
	 * Returns the name of the adaptation which contained the annotation-def
	 * instance that defined this annotation.
	 * 
	 * @return the name of the defining adaptation
	 */
	public abstract String getAdaptationId();

	/**
	 * Returns a String id that identifies the type of this annotation as a String;
	 * the actual declaration of the annotation type can be
	 * retrieved from meta data as AnnotationTypeDefTO instances.
	 * 
	 * @return the annotation type id string. Never returns null, but
	 * may return zero-length string. This denotes that there is no data
	 * annotation in this node.
	 */
	public abstract String getTypeId();

	/**
	 * Returns the meta representation of the annotation type. This data type
	 * defines the elements of this annotation.
	 * 
	 * @return the annotation type definition meta data
	 */
	public abstract AnnotationTypeDefTO getType();

	/**
	 * Returns a non-null HashMap with element names as keys and data
	 * element values as values. The keys are of type String and the values
	 * can be values of annotation element types (that is, DbInteger, DBString,
	 * AdaptationAttributeType, ... many others).
	 *
	 * <p>
	 * This method is used mainly to implement annotation element value reading
	 * methods abstracted within the generic delegate support.
	 * </p>
	 *
	 * @return  the non null element HashMap of this annotation.
	 */
	public abstract HashMap getElementHash();

}
