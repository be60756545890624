package com.nokia.oss.interfaces.commonapi;

/**
 * This interface is a part of the implementation for the Annotations feature.
 * It is used to manage entities that store the definitions of custom
 * annotation elements. Annotations are used in adaptation management tasks to
 * provide flexible extensibility for data that require specific tracking
 * behaviors.
 * 
 * It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemKey NamedItemKey}, and
 * implemented by
 * {@link com.nokia.oss.interfaces.commonapi.AnnotationElementDefValue AnnotationElementDefValue}.
 */
public interface AnnotationElementDefKey extends NamedItemKey {
}
