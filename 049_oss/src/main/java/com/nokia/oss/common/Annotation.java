/*
 * An annotation instance: a list of elements, a reference to the AnnotationTypeDef that defines
 * it, and a map view of its elements.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AnnotationValue;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public interface Annotation extends Root, 
									AnnotationValue {

	public abstract EList getElements();

	public abstract AnnotationTypeDef getType();

	public abstract void setType(AnnotationTypeDef value);
	
	public abstract Map getElementHash();

}
