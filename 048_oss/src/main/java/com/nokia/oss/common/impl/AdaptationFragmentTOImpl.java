/*
 * Holds an adaptation fragment's data for transfer: the owning adaptation transfer object, a patch
 * level and a fragment identifier. Annotation calls are passed to a delegate created for each
 * instance. The adaptation can be set only through the constructor, while patch level and fragment
 * id also have setters. equals and hashCode both use all three fields, so an object kept in a
 * hash-based collection should not have its patch level or fragment id changed afterwards.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AdaptationFragmentTO;
import com.nokia.oss.interfaces.commonmetaaccess.AdaptationTO;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationDelegate;
import com.nokia.oss.interfaces.commonmetaaccess.AnnotationTO;
import com.nokia.oss.ossj.meta.Equality;

import java.util.List;

/**
* Transfer object of an adaptation fragment.
*/
public class AdaptationFragmentTOImpl implements AdaptationFragmentTO
{
  private static final long serialVersionUID = 1L;
  private AdaptationTO adaptation;
   private String patchLevel;
   /**
    * getFragmentUrl and setFragmentUrl read and write this field; there is no separate URL field.
    */
   private String fragmentId;
  /****************************************************************************
  * Support for Annotations
  ****************************************************************************/
  private AnnotationDelegate delegate = new AnnotationDelegateImpl();

    public AdaptationFragmentTOImpl(AdaptationTO adaptation,
                                String patchLevel, String fragmentId)
    {
        this.adaptation = adaptation;
        this.patchLevel = patchLevel;
        this.fragmentId = fragmentId;
    }

  public AdaptationTO getAdaptation()
  {
    return adaptation;
  }

  public String getPatchLevel()
  {
    return patchLevel;
  }

  public void setPatchLevel(String value)
  {
    this.patchLevel = value;
  }

  public String getFragmentUrl()
  {
    return fragmentId;
  }

  public void setFragmentUrl(String fragmentUrl)
  {
    this.fragmentId = fragmentUrl;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    else if (obj instanceof AdaptationFragmentTOImpl)
    {
      AdaptationFragmentTOImpl other = (AdaptationFragmentTOImpl)obj;
      // Only another AdaptationFragmentTOImpl can be equal. Another implementation of
      // AdaptationFragmentTO gives false even when its values match.
      return Equality.equal(this.adaptation, other.adaptation)
          && Equality.equal(this.patchLevel, other.patchLevel)
          && Equality.equal(this.fragmentId, other.fragmentId);
    }
    else
      return false;
  }

  @Override
  public int hashCode()
  {
    // Each field's hash is folded into the running code from the field before, so the order
    // adaptation, patch level, fragment id affects the result.
    int code = Equality.hashCode(this.adaptation);
    code = Equality.hashCode(this.patchLevel, code);
    code = Equality.hashCode(this.fragmentId, code);
    return code;
  }

  @Override
  public String toString()
  {
    // Only fragment id and patch level are printed, each followed by the platform line separator;
    // the adaptation is left out.
    StringBuffer sb = new StringBuffer();
    sb.append("Adaptation Fragment : ");
    sb.append(System.getProperty("line.separator"));
    sb.append("Fragment Id : ");
    sb.append(getFragmentUrl());
    sb.append(System.getProperty("line.separator"));
    sb.append("Patch Level : ");
    sb.append(getPatchLevel());
    sb.append(System.getProperty("line.separator"));
    return sb.toString();
  }
  /****************************************************************************
  * Support for Annotations
  ****************************************************************************/


  /**
  * Get a List of all Annotations
  */
  public List getAnnotationList()
  {
    // The annotations are stored in the delegate, so these four methods only pass the call on and
    // return what it gives.
    return this.delegate.getAnnotationList();
  }

  /**
  * Get a List of all Annotations with a given TypeId
  */
  public List getAnnotationByTypeId(String typeId)
  {
    return this.delegate.getAnnotationByTypeId(typeId);
  }

  /**
  * Sets the annotations for this object
  */
  public void setAnnotations(AnnotationTOImpl[] annotations)
  {
    this.delegate.setAnnotations(annotations);
  }

  /**
  * @return the annotations
  */
  public AnnotationTO[] getAnnotations()
  {
    return this.delegate.getAnnotations();
  }
}
