/*
 * Satisfies MOClassDef without any data: the class has no instance fields, so every instance
 * behaves identically. Code that receives one can only call getKey; every other method must be
 * avoided or its UnsupportedOperationException handled.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;

import java.util.Collection;

/**
 * Dummy implementation of the {@link MOClassDef} interface. Apart from
 * {@link #getKey()}, which returns null, every method throws
 * {@link UnsupportedOperationException}.
 */
public final class UndefinedMOClassDef
implements MOClassDef
{

    private static final long serialVersionUID = 1L;
	
    
//-----------------------------------------------------------------------------
// MOClassDef: public instance methods
//-----------------------------------------------------------------------------

	/**
	 * @see MOClassDef#getAdaptationId()
	 */
	public String getAdaptationId() {
		// The identity attributes (adaptation id and version, abbreviation, class key, name,
		// version and vendor) all throw, so none of them can be used to describe this object.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getAdaptationVersion()
	 */
	public String getAdaptationVersion() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getClassAbbreviation()
	 */
	public String getClassAbbreviation() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getClassKey()
	 */
	public MOClassKey getClassKey() {
		throw new UnsupportedOperationException();
	}
	
	public String getName() {
		throw new UnsupportedOperationException();
	}
	
	public String getVersion() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getKey()
	 */
	public MOClassDef.Key getKey() {
		// The only method that answers; callers comparing keys must handle a null result.
		return null;
	}
	
	/**
	 * @see MOClassDef#getVendor()
	 */
	public String getVendor() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#supportsInstanceGeneration()
	 */
	public boolean supportsInstanceGeneration() {
		// Even this boolean query throws rather than returning false.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getParameterContainerDef()
	 */
	public ParameterContainerDef getParameterContainerDef() {
		throw new UnsupportedOperationException();
	}
	
	
//-----------------------------------------------------------------------------
// Parameter definition access
//-----------------------------------------------------------------------------

	/**
	 * @see MOClassDef#getParameterDefs()
	 */
	public Collection<ParameterDef> getParameterDefs() {
		// The parameter queries throw rather than returning an empty collection, false or zero, so
		// an undefined class is never mistaken for a class with no parameters.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#hasParameter(String)
	 */
	public boolean hasParameter(String parName) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getParameterDef(String)
	 */
	public ParameterDef getParameterDef(String parName) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getParameterNames()
	 */
	public Collection<String> getParameterNames() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#parameterCount()
	 */
	public int parameterCount() {
		throw new UnsupportedOperationException();
	}
	
	
//-----------------------------------------------------------------------------
// Annotation access
//-----------------------------------------------------------------------------

	/**
	 * @see MOClassDef#getAnnotation(String)
	 */
	public Annotation getAnnotation(String name) {
		// The annotation queries behave the same way: they throw rather than reporting that no
		// annotations exist.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#getAnnotations()
	 */
	public Collection<Annotation> getAnnotations() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see MOClassDef#hasAnnotation(String)
	 */
	public boolean hasAnnotation(String name) {
		throw new UnsupportedOperationException();
	}

}
