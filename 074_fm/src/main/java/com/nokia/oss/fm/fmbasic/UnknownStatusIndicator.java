package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.ecore.EObject;

/**
 * @model The source ME allows instances of this class to be created (like any
 *        other ME instance) for the purpose of specifying in the common
 *        adaptation the specific problem of base state error term which
 *        indicates an unknown operative state. Any attribute values other than
 *        the specific problem have no meaning. When an attribute of this object
 *        is modified the ME instance is treated as if it were deleted in order
 *        to let specific problem role in functional area events take effect for
 *        the created instances.
 */
public interface UnknownStatusIndicator extends EObject {

  /**
   * @model
   */
  int getSpecificProblem();

  /**
   * This is the only feature, with ID 0 and a feature count of 1, so it is the sole value
   * reflective access reaches.
   */
  void setSpecificProblem(int value);

}
