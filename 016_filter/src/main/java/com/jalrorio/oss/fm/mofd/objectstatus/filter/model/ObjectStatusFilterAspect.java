package com.jalrorio.oss.fm.mofd.objectstatus.filter.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * @see AbstractAspect
 * @see AspectBody
 * 
 * The interface for the entity aspect: ObjectStatus_FilterAspect.
 */

public interface ObjectStatusFilterAspect extends Aspect {
  
  /**
   * getAspect is looked up under this name, and the attribute constants below are the keys of the
   * implementation's attribute map.
   */
  public static final String ASPECT_NAME = "ObjectStatus_FilterAspect";
  
  /**
   * The interface constant for the attribute name.
   */
  public static final String NAME = "name";
  
  /**
   * The interface constant for the attribute dn.
   */
  public static final String DN = "dn";
  
  /**
   * The interface constant for the attribute id.
   */
  public static final String ID = "id";
  
  /**
   * The interface constant for the attribute includeChildren.
   */
  public static final String INCLUDE_CHILDREN = "includeChildren";
    
  /**
   * The interface constant for the attribute type.
   */
  public static final String TYPE = "type";
  
  /**
   * The interface constant for the attribute topMostAssociatedObjects.
   */
  public static final String TOP_MOST_ASSOCIATED_OBJECTS = "topMostAssociatedObjects";
  
}
