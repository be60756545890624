/*
 * Rule subtype adding an int heartbeat interval, feature ID 5, after Rule's five features.
 */
package com.nokia.oss.fm.fmbasic;

/**
 * @model
 */
public interface HeartbeatAlarmRule extends Rule {

  /**
   * @model
   */
  int getHeartbeatInterval();

  void setHeartbeatInterval(int value);

}
