/*
 * Serializable transfer object for a named item, holding its id, presentation text, description,
 * adaptation and adaptation fragment. Annotation handling is passed to a delegate created in the
 * constructor. Equality and hashing look only at the adaptation and the id, so items that differ
 * only in text, fragment or annotations compare equal.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AdaptationFragmentTO;
import com.nokia.oss.interfaces.commonmetaaccess.AdaptationTO;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationDelegate;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTO;
import com.nokia.oss.interfaces.commonmetaaccess.NamedItemTO;
import com.nokia.oss.ossj.meta.Equality;

import java.io.Serializable;
import java.util.List;

public class NamedItemTOImpl implements NamedItemTO, Serializable
{
    private static final long serialVersionUID = 1L;
    
    private AdaptationTO myAdaptation;
    private AdaptationFragmentTO myAdaptationFragment;
    private String myId;
    private String myPresentation;
    private String myDescription;
    /**
     * Every annotation call below goes through this delegate, so it must not be null; the
     * constructor sets it.
     */
    private AnnotationDelegate annotationDelegate;

    public NamedItemTOImpl()
    {        
        super();
        annotationDelegate = new AnnotationDelegateImpl();
    }

    // Equality is based on the adaptation and the id only.
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // An exact class match is required, so an instance of a subclass is never equal to an
        // instance of this class.
        if (obj == null || !getClass().equals(obj.getClass()))
            return false;
        NamedItemTOImpl other = (NamedItemTOImpl) obj;
        return Equality.equal(myAdaptation, other.myAdaptation) && Equality.equal(myId, other.myId);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields as equals. If the adaptation hashes to 2 and the id to 5,
        // the result is 2*37+5 = 79.
        return Equality.hashCode(myAdaptation) * 37 + Equality.hashCode(myId);
    }

    public AdaptationTO getAdaptation() {
        return myAdaptation;
    }

    public AdaptationFragmentTO getAdaptationFragment() {
        return myAdaptationFragment;
    }
    
    public String getId() {
        return myId;
    }

    public void setId(String id) {
        myId = id;
    }
    
    public String getPresentation() {
        return myPresentation;
    }

    public void setPresentation(String presentation) {
        myPresentation = presentation;
    }
    
    public String getDescription() {
        return myDescription;
    }

    public void setDescription(String description) {
        myDescription = description;
    }

    public List getAnnotationList()
    {
        return this.annotationDelegate.getAnnotationList();
    }

    public List getAnnotationByTypeId(String typeId)
    {
        return this.annotationDelegate.getAnnotationByTypeId(typeId);
    }

    public void setAnnotations(AnnotationTO[] annotations)
    {
        this.annotationDelegate.setAnnotations(annotations);
    }

    public AnnotationTO[] getAnnotations()
    {
        return this.annotationDelegate.getAnnotations();
    }

    public void setAdaptation(AdaptationTO adaptation)
    {
        this.myAdaptation = adaptation;
    }

    /**
     * Only the implementation type is accepted here, though the field and getter use the interface
     * type.
     */
    public void setAdaptationFragment(AdaptationFragmentTOImpl fragment)
    {
        this.myAdaptationFragment = fragment;
    }
}
