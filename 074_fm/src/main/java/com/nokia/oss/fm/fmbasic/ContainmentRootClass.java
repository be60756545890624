/*
 * Holds an adaptation ID, a release and a class name as strings; AgentData contains a list of
 * these, with features numbered 0 to 2.
 */
package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface ContainmentRootClass extends EObject {

  /**
   * @model
   */
  String getAdaptationID();

  void setAdaptationID(String value);

  /**
   * @model
   */
  String getAdaptationRelease();

  void setAdaptationRelease(String value);

  /**
   * @model
   */
  String getClassName();

  void setClassName(String value);

}
