package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.PollingEventAgent;

public interface AlarmPollingEventAgent extends PollingEventAgent
{

    /**
     * One array shared by every user of the interface; writing into it changes it for all of them.
     */
    String[] POLLED_ASPECTS = new String[] { "MONFMC_AlarmBaseAspect", "MONFMC_MonitoringAspect","NotesIndicatorAspect"};

    String AGENT_NAME = "MONFMC_AlarmPollingEventAgent";
    String CHANNEL_NAME = "entity://MONFMC_Alarm";


    /**
     * Takes and removes models whose update status can be queried.
     */
    boolean register(final AlarmUpdatesModel model);

    boolean unregister(final AlarmUpdatesModel model);

    /** The interval in milliseconds between polls. */
    long getPollingInterval();

    /** The time in milliseconds after which a poll counts as timed out. */
    long getPollingTimeout();

    /** The event types this agent emits. */
    String[] getSupportedEventTypes();
}
