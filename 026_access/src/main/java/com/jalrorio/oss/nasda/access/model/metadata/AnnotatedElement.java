package com.jalrorio.oss.nasda.access.model.metadata;

import java.util.Collection;

public interface AnnotatedElement {

    /**
     * Returns the annotations defined within this element.
     * @return the annotations defined within this element, or the empty list.
     */
	public Collection<Annotation> getAnnotations();

	/**
	 * Lookup by name. hasAnnotation(name) tests for presence without fetching the annotation.
	 */
	public Annotation getAnnotation(String name);
    
	public boolean hasAnnotation(String name);
	
}
