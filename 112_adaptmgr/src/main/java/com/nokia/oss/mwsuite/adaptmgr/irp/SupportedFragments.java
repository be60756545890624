/*
 * Serializable pair of fragment type lists, one supported and one not, filled once by either
 * constructor from arrays or collections and read back as unmodifiable list views or as fresh
 * String arrays.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SupportedFragments implements Serializable {

  private static final long serialVersionUID = 1L;
  
  private List supportedFragmentTypes = new ArrayList();
  private List notSupportedFragmentTypes = new ArrayList();
  
  public SupportedFragments(String[] supportedFragmentTypes, String[] notSupportedFragmentTypes) {
    // Elements are copied into this object's own lists, so later changes to the caller's arrays or
    // collections do not show here; a null argument throws NullPointerException.
    this.supportedFragmentTypes.addAll(Arrays.asList(supportedFragmentTypes));
    this.notSupportedFragmentTypes.addAll(Arrays.asList(notSupportedFragmentTypes));
  }
  
  public SupportedFragments(Collection supportedFragmentTypes, Collection notSupportedFragmentTypes) {
    this.supportedFragmentTypes.addAll(supportedFragmentTypes);
    this.notSupportedFragmentTypes.addAll(notSupportedFragmentTypes);
  }
  
  /**
   * Callers get a read-only view, and any add or remove on it throws
   * UnsupportedOperationException.
   */
  public List getSupportedFragmentTypes() {
    return Collections.unmodifiableList(supportedFragmentTypes);
  }
  
  public List getNotSupportedFragmentTypes() {
    return Collections.unmodifiableList(notSupportedFragmentTypes);
  }
  
  /**
   * Returns a new array on each call, so editing it leaves this object unchanged.
   */
  public String[] getSupportedFragmentTypesInArray() {
    return (String[])supportedFragmentTypes.toArray(new String[supportedFragmentTypes.size()]);
  }
  
  public String[] getNotSupportedFragmentTypesInArray() {
    return (String[])notSupportedFragmentTypes.toArray(new String[notSupportedFragmentTypes.size()]);
  }
  
  /**
   * Prints both lists in List form, such as [A, B], on two lines separated by a plain newline.
   */
  public String toString() {
    StringBuffer sb=new StringBuffer();
    sb.append("Supported adaptation fragment types: ");
    sb.append(supportedFragmentTypes);
    sb.append("\nNot-supported adaptation fragment types: ");
    sb.append(notSupportedFragmentTypes);
    return sb.toString();
  }
}
