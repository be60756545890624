/*
 * Defines an annotation type by the types it may annotate and by its list of element definitions.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue;

import org.eclipse.emf.common.util.EList;

public interface AnnotationTypeDef extends NamedItem, 
										   AnnotationTypeDefValue {

	public abstract EList getAnnotatableTypes();

	public abstract EList getElementDefs();

}
