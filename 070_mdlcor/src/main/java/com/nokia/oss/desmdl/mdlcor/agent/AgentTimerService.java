package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

/**
 * Runs PollingEventAgent.poll on timers owned by the model. cancel names only the channel, so a
 * channel identifies its schedule.
 */
public interface AgentTimerService {
	/**
	 * Schedule polling of the specified event-channel
	 * @param _eventChannel the event-channel to be polled at regular intervals
	 * @param _agent the agent to be notified at each polling
	 * @param _pollPeriod the period between polling - in msec
	 */
  public void schedule(EventChannelURL _eventChannel, PollingEventAgent _agent, long _pollPeriod)
  throws ModelException;
  
  /**
   * Cancel polling of a specified event-channel
   * @param _eventChannel
   * @throws ModelException
   */
  public void cancel(EventChannelURL _eventChannel)
  throws ModelException;
  
}
