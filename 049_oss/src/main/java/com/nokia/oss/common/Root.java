/*
 * Base of every model interface in this package, joining an EMF object with two value interfaces.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.RootValue;

import javax.oss.ManagedEntityValue;

import org.eclipse.emf.ecore.EObject;

public interface Root extends EObject, 
							  ManagedEntityValue,
							  RootValue{
	 
}
