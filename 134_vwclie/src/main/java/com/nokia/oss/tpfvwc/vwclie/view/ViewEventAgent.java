package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.EventAgent;

/**
 * Interface of delegate of view management events.
 * 
 * 
 */
public interface ViewEventAgent extends EventAgent {

    /** Name of Event Agent */
    public static final String AGENT_NAME = "TPFVWC_ViewNotificationAgent";

    /** Name of view event channel */
    public static final String CHANNEL_NAME = "entity://TPFVWC_View";
}
