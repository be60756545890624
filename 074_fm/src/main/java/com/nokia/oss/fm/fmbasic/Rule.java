package com.nokia.oss.fm.fmbasic;

import com.nokia.oss.common.NamedItem;

/**
 * FM Basic rule entities contain the information that is needed for the FM
 * agent (alarm processor) to generate alarms as defined by the FM Basic
 * adaptation.
 * 
 * @model
 */
public interface Rule extends NamedItem {

  /**
   * This attribute defines the alarm specific problem of the alarm that this
   * rule is applied to.
   * 
   * @model
   */
  int getSpecificProblem();

  /**
   * Feature ID 4, after the four inherited NamedItem features; every subclass keeps this same ID.
   */
  void setSpecificProblem(int value);

}
