package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTO;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTypeDefTO;
import com.nokia.oss.ossj.meta.Equality;

import java.util.HashMap;

/**
 * Transfer Object for an annotation.
 */
public class AnnotationTOImpl
    implements AnnotationTO {
    
    private static final long serialVersionUID = 1L;

	private String adaptationId;
    private String typeId;
    private HashMap elementHash;
    private AnnotationTypeDefTO annotationTypeDef;

    /**
     * Checks this object against another object for equality.  Two annotations
     * are equal when their type definitions and their elements are equal.
     */
    public boolean equals(Object obj){
        if (obj == this) {
            return true;
        }
        // Only AnnotationTOImpl instances can match, not other AnnotationTO implementations.
        if (obj instanceof AnnotationTOImpl) {
            final AnnotationTOImpl other = ((AnnotationTOImpl)obj);
            // adaptationId and typeId are not compared
            return Equality.equal(annotationTypeDef, other.annotationTypeDef) &&
                   Equality.equal(elementHash, other.elementHash);
        } else {
            return false;
        }
    }

    /**
     * Generate hash code for annotation.
     */
    
    public int hashCode() {
        // Hashes only the type definition, which equals also compares, so equal annotations always
        // have equal hash codes. Annotations that differ only in their elements collide.
        return Equality.hashCode(annotationTypeDef);
    }
    
    /**
     * Returns the adaptation id to which this annotation belongs.
     * @return The adaptation id.
     */
    public String getAdaptationId() {
        return adaptationId;
    }
    /**
     * Returns the id of the type of the annotation.
     * @return The type id.
     */
    public String getTypeId() {
        return typeId;
    }
    /**
     * Sets the adaptation id to which this annotation belongs.
     * @param id The adaptation id.
     */
    public void setAdaptationId(final String id) {
        adaptationId = id;
    }
    /**
     * Sets the id of the type of the annotation.
     * @param id The type id.
     */
    public void setTypeId(final String id) {
        typeId = id;
    }
    /**
     * @return Returns the elementHash.
     */
    public HashMap getElementHash() {
        // Returns the stored map itself. Changes made through it alter how this object compares in
        // equals.
        return elementHash;
    }
    /**
     * @param elementHash The elementHash to set.
     */
    public void setElementHash(final HashMap elementHash) {
        // The map is kept by reference, not copied.
        this.elementHash = elementHash;
    }

    /**
     * Returns the annotation type definiton.  This may be null if it was not
     * set.
     * @return The annotation type definiton.
     */
    public AnnotationTypeDefTO getType() {
        return annotationTypeDef;
    }

    /**
     * Sets the annotation type definiton.
     * @param annotationTypeDef the annotation type definiton.
     */
    public void setType(final AnnotationTypeDefTO annotationTypeDef) {
        this.annotationTypeDef = annotationTypeDef;
    }

    /**
     * @return String representation of annotation
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Annotation : ");
        sb.append(System.getProperty("line.separator"));
        sb.append("Adaptation ID : ");
        sb.append(adaptationId);
        sb.append(System.getProperty("line.separator"));
        sb.append("TypeId : ");
        sb.append(typeId);
        sb.append(System.getProperty("line.separator"));
        sb.append("elements : ");
        // A null map is reported as 0 elements. The type definition and the element contents are
        // not printed.
        sb.append(elementHash==null?0:elementHash.size());
        sb.append(System.getProperty("line.separator"));

        return sb.toString();
    }

}
