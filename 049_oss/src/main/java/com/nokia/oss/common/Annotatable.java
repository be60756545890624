/*
 * Base type for model objects that hold a list of annotations.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AnnotatableValue;

import org.eclipse.emf.common.util.EList;

public interface Annotatable extends Root,
									 AnnotatableValue {

	public abstract EList getAnnotations();

}
