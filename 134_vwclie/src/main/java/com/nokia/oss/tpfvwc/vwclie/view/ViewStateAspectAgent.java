package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;

/**
 * Interface of the delegate for the view state aspect agent.
 * 
 * 
 */
public interface ViewStateAspectAgent extends AspectAgent {
    /**
     * Agent name. It is separate from ViewStateAspect.ASPECT_NAME, which names the aspect itself.
     */
    public static final String NAME = "TPFVWC_ViewStateAspectAgent";
}
