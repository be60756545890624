/*
 * Rule subtype bounding specific problems with min and max ints, feature IDs 5 and 6.
 */
package com.nokia.oss.fm.fmbasic;

/**
 * @model
 */
public interface NeResetRule extends Rule {

  /**
   * @model
   */
  int getMinSpecificProblem();

  void setMinSpecificProblem(int value);

  /**
   * @model
   */
  int getMaxSpecificProblem();

  void setMaxSpecificProblem(int value);

}
