package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.impl.KeyProvider;
import com.jalrorio.oss.nasda.access.model.impl.UnmodifiableKeyedValueMap;
import com.jalrorio.oss.nasda.access.model.metadata.AnnotatedElement;
import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * An immutable map of {@link Annotation}s, keyed by name. 
 */
public final class AnnotationMap
        implements
            AnnotatedElement,
            Serializable {

    // AnnotatedElement

    @Override
	public Annotation getAnnotation(String name) {
    	// An empty name is rejected here, while hasAnnotation accepts any name.
    	ValidateArgument.notEmpty(name);
        return myAnnotationMap.get(name);
    }

    @Override
	public Collection<Annotation> getAnnotations() {
        return myAnnotationMap.values();
    }

    @Override
	public boolean hasAnnotation(String name) {
        return myAnnotationMap.containsKey(name);
    }

    /**
     * An empty map. Use this to share the same object instead of creating many
     * identical objects.
     */
    public static final AnnotationMap EMPTY_MAP = new AnnotationMap(
            Collections.<Annotation> emptyList());

    /**
     * Constructs an instance from a collection of Annotation instances.
     * 
     * @param annotations
     *            the annotation instances; must be non-null.
     */
    public AnnotationMap(Collection<Annotation> annotations) {
    	ValidateArgument.elementsInstanceOf(annotations, Annotation.class);
        // An empty collection shares the immutable empty map and never touches the key provider.
        // EMPTY_MAP is built while NAME_FROM_ANNOTATION is still null, since statics initialize in
        // textual order, so this empty branch must not use it.
        myAnnotationMap = annotations.isEmpty() ? Collections
                .<String, Annotation> emptyMap() : new UnmodifiableKeyedValueMap<String, Annotation>(
                annotations, NAME_FROM_ANNOTATION);
    }    

    /**
     * Constructs an instance holding a single annotation named after a
     * category.
     * 
     * @param category
     *            the category.
     */
    public AnnotationMap(String category) {
        // The category string becomes the annotation name with a null value, so it must not be
        // empty.
        this(Collections.<Annotation> singletonList(new AnnotationImpl(category)));
    }
    
    /**
     * Returns true if this map is not empty.
     * 
     * @return True if this map is not empty.
     */
    public boolean hasAnnotations() {
        return !myAnnotationMap.isEmpty();
    }

    // Object overrides

    @Override
    public boolean equals(Object o) {
        // Compares the backing maps, so the contents decide equality, not the instance.
        return (o == this)
                || (o instanceof AnnotationMap && myAnnotationMap
                        .equals(((AnnotationMap) o).myAnnotationMap));
    }

    @Override
    public int hashCode() {
        return myAnnotationMap.hashCode();
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(AnnotationMap.class);
        s.add(getAnnotations(), false);
        return s.toString();
    }

    private static final class NameFromAnnotation implements
            KeyProvider<String, Annotation>, Serializable {

        @Override
		public String getKey(Annotation o) {
            return o.getName();
        }

        private static final long serialVersionUID = 1L;
    }

    /** Extracts the name from an annotation. */
    private static final KeyProvider<String, Annotation> NAME_FROM_ANNOTATION = new NameFromAnnotation();

    /** The map. */
    private final Map<String, Annotation> myAnnotationMap;

    /** Serialization version. */
    private static final long serialVersionUID = 1L;

}
