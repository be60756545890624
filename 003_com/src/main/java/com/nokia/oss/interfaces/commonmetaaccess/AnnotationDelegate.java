package com.nokia.oss.interfaces.commonmetaaccess;

import java.io.Serializable;

/**
 * Delegate for instances implementing AnnotatableAbstractTO interface. This
 * delegate enables the compositional structure in an opaque and transparent
 * way.
 * 
 *  
 * @see AnnotatableAbstractTO
 */

public interface AnnotationDelegate extends AnnotatableAbstractTO, Serializable {

	/**
	 * Returns the collection of annotation objects that are
	 * associated with this delegate. Never returns null, but
	 * may return length 0 array if this model element object has no annotations
	 * or the annotations are not yet created and initialized
	 * within the JVT annotation support system (see JVTAnnotationSupportFactory)
	 *
	 * @return the array of annotation objects or length 0 array
	 */
	public abstract AnnotationTO[] getAnnotations()
			throws IllegalStateException;


	/**
	 * Sets the collection of annotation objects that are
	 * associated with this delegate.
	 *
	 * @param annotationDelegateArray the array of annotation
	 * delegate objects
	 */
	public abstract void setAnnotations(AnnotationTO[] annotationDelegateArray)
			throws IllegalArgumentException;

}
