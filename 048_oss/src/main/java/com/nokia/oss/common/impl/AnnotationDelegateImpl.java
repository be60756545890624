package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AnnotationDelegate;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class to provide a delegate for implementation classes used by classes that
 * do not want to use a back pointer to the implementation class.
 */

public class AnnotationDelegateImpl implements AnnotationDelegate {

    private static final long serialVersionUID = 1L;

    /**
     * Never null: created in the constructor and only cleared or refilled afterwards.
     */
    private List annotations;

    /**
     * Annotation Delegate constructor
     */
    public AnnotationDelegateImpl() {
        annotations = new ArrayList();
    }

    /**
     * Get the annotations for this object.
     * annotations will be list of AnnotationTO.
     * @return the annotations 
     * @throws IllegalStateException 
     */
    public AnnotationTO[] getAnnotations() throws IllegalStateException {
        // The array length matches the list size. Every element must be an AnnotationTO, or the
        // cast throws.
        final AnnotationTO[] annotationArray = new AnnotationTO[annotations.size()];

        int i = 0;
        for (final Iterator iter = annotations.iterator(); iter.hasNext();) {
            final AnnotationTO annotation = (AnnotationTO) iter.next();
            annotationArray[i++] = annotation;
        }
        return annotationArray;
    }

    /**
     * Set the annotations.
     * @param annotationArray array of annotation TO's Cannot be null.
     * @throws IllegalArgumentException if a value cannot be applied.
     */
    public void setAnnotations(final AnnotationTO[] annotationArray) throws IllegalArgumentException {
        // The list is cleared before the array is read, so a null array leaves the delegate empty
        // and then throws NullPointerException.
        annotations.clear();
        for (int i = 0; i < annotationArray.length; i++) {
            annotations.add(annotationArray[i]);
        }
    }

    /**
     * Gets a list of annotations.
     * @return List a collection - cannot be null
     */
    public List getAnnotationList() {
        // Returns a copy, so changes made by the caller do not reach the delegate.
        return new ArrayList(annotations);
    }

    /**
     * Returns all Annotations with the specified Annotation TypeId
     * @param typeId a unique Id in the scope of the metadata.
     */
    public List getAnnotationByTypeId(String typeId) {
        List annotationList = new ArrayList();

        Iterator iter = annotations.iterator();
        while (iter.hasNext()) {
            AnnotationTO annotation = (AnnotationTO) iter.next();
            // Annotations without a type id never match.
            if (annotation.getTypeId() != null && annotation.getTypeId().equals(typeId)) {
                annotationList.add(annotation);
            }
        }

        return annotationList;
    }
}
