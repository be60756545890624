package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

/**
 * Interface of delegate for the view interface agent.  The view interface
 * agent provides utility functions for view management and view
 * viewing client applications.
 * 
 * 
 */
@SuppressWarnings("checkstyle:RedundantModifier")
public interface ViewInterfaceAgent extends Agent {

    /**
     * Name of the view interface agent, sharing the TPFVWC_ prefix of the other view agent, aspect
     * and relationship names.
     */
    public static final String NAME = "TPFVWC_ViewInterface";

    /**
     * Permission names are plain strings, so any check against them must match exactly, case
     * included. NetworkView is mixed case, unlike the lower-case operation names.
     */
    public static final String PERMISSION_CREATE = "create";
    public static final String PERMISSION_MODIFY = "modify";
    public static final String PERMISSION_DELETE = "delete";
    public static final String PERMISSION_QUERY = "query";
    public static final String PERMISSION_NETWORK_VIEW = "NetworkView";

    /**
     * Saves a background for a common object
     *
     * @param cmd save background command object
     * @return URL of the new background
     * @throws AgentException 
     * @throws EntityDeletedException 
     */
    public String saveBackground(BackgroundWriter cmd)
        throws AgentException, EntityDeletedException;

    /**
     * Saves an image for a background of a common object
     *
     * @param cmd save image command object
     * @return URL of the new image
     * @throws AgentException 
     * @throws EntityDeletedException 
     */
    public String saveBackgroundImage(ImageWriter cmd)
        throws AgentException, EntityDeletedException;

    /**
     * Queries the views containing the specified object
     *
     * @param domain Hosting domain type
     * @param objectId Hosting object ID
     * @return an instance of EntityIterator containing views
     * @throws AgentException
     */
    public EntityIterator queryViewsContainingObject(String domain, long objectId)
        throws AgentException;

}
