package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * Aspect for holding View state and time stamp of the view state.
 * 
 * 
 */
public interface ViewStateAspect extends Aspect {

    /** Name of aspect to be issued to Repository */
    public static final String ASPECT_NAME = "TPFVWC_ViewStateAspect";

    /** Name of severity attribute */
    public static final String SEVERITY = "viewSeverity";

    /** Name of acknowledge state attribute */
    public static final String ACK_STATE = "viewAckState";

    /** Name of view state time attribute */
    public static final String STATE_TIME = "viewStateTime";

    /**
     * Returns the View severity for the aspect member of the specified view.
     *
     * @return the view severity
     */
    public ViewEntitySeverity getSeverity();
    
    /**
     * Returns the View acknowledgment state for the aspect member of the 
     * specified view.
     *
     * @return the view acknowledgment state
     */
    public ViewEntityAckState getAckState();

    /**
     * Returns the time of state for the aspect member of the specified view.
     *
     * @return the time of state
     */
    public long getTimeStamp();
}
