/*
 * Describes one alarm as an AdaptationFragment: an int specific problem and probable cause, an
 * AlarmType, and free-text fields such as meaning, effect and instructions. FmbasicPackage numbers
 * its own features 3 to 12, after the three inherited ones.
 */
package com.nokia.oss.fm.fmbasic;

import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.fm.types.AlarmType;

/**
 * @model
 */
public interface AlarmDescription extends AdaptationFragment {

  /**
   * @model
   */
  int getSpecificProblem();

  /**
   * A primitive int, so unlike the String fields it can never be null.
   */
  void setSpecificProblem(int value);

  /**
   * @model
   */
  String getAlarmText();

  void setAlarmText(String value);

  /**
   * @model
   */
  int getProbableCause();

  void setProbableCause(int value);

  /**
   * @model
   */
  AlarmType getAlarmType();

  /**
   * Modelled as an attribute, not a reference, with feature ID 6.
   */
  void setAlarmType(AlarmType value);

  /**
   * @model
   */
  String getMeaning();

  void setMeaning(String value);

  /**
   * @model
   */
  String getEffect();

  void setEffect(String value);

  /**
   * @model
   */
  String getSupplementaryInformationFields();

  void setSupplementaryInformationFields(String value);

  /**
   * @model
   */
  String getInstructions();

  void setInstructions(String value);

  /**
   * @model
   */
  String getCancelling();

  void setCancelling(String value);

  /**
   * @model
   */
  String getPerceivedSeverityInfo();

  void setPerceivedSeverityInfo(String value);

}
