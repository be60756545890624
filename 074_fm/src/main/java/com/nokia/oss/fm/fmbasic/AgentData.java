/*
 * EMF model type that groups four string attributes about an agent and its adaptation with a
 * contained list of ContainmentRootClass objects; FmbasicPackage numbers these features 0 to 4,
 * with the list last.
 */
package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface AgentData extends EObject {

  /**
   * @model
   */
  String getAgentClass();

  void setAgentClass(String value);

  /**
   * @model
   */
  String getAgentVersion();

  void setAgentVersion(String value);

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
   * @model type
   *          ="com.nokia.oss.fm.fmbasic.ContainmentRootClass" containment
   *          ="true"
   */
  EList getContainmentRootClass();

}
