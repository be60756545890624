/*
 * A named metadata annotation with an untyped value.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

public interface Annotation {

	public String getName();
    
    public Object getValue();
    
}
