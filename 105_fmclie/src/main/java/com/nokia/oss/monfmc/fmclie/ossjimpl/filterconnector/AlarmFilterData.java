/*
 * Holds the inputs that one filter query needs: the alarm filter, an event tool type string, a row
 * count limit and the agent context. The connectors read it through getters, and the fields are
 * set only in the constructor.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.monfmc.fmclie.agent.AlarmFilter;

public class AlarmFilterData {

  private AlarmFilter alarmFilter;
  private String eventToolType;
  /**
   * The connectors pass this value to the remote query as its row number limit (setRownum).
   */
  private long eventToolSize;
  /**
   * AlarmKeyFilterConnector uses this to reach the domain entity cache that wraps its result
   * iterator, so key filter queries need it to be non-null.
   */
  private AgentContext agentContext;

  public AlarmFilterData(final AlarmFilter alarmFilter, final String eventToolType, final long eventToolSize,
      final AgentContext agentContext) {
    this.alarmFilter = alarmFilter;
    this.eventToolType = eventToolType;
    this.eventToolSize = eventToolSize;
    this.agentContext = agentContext;
  }

  public AlarmFilter getAlarmFilter() {
    return alarmFilter;
  }

  public String getEventToolType() {
    return eventToolType;
  }

  public long getEventToolSize() {
    return eventToolSize;
  }

  public AgentContext getAgentContext() {
    return agentContext;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("AlarmFilterData [alarmFilter=");
    builder.append(alarmFilter);
    builder.append(", eventToolType=");
    builder.append(eventToolType);
    builder.append(", eventToolSize=");
    builder.append(eventToolSize);
    builder.append(", agentContext=");
    builder.append(agentContext);
    builder.append("]");
    return builder.toString();
  }

}
