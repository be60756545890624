package com.nokia.oss.interfaces.cmui;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.nodes.Node;

/**
 * This interface describes those functionality which is directly 
 * related to the life cycle of the node. This can be used to 
 * handle the things when a particular node is deleted or get any kind of 
 * changes w.r.t to life cycle. 
 *
 *
 */
public interface NodeLifeCycleHandler {

    /**
     *  This will register progress Handler to the EO which is wrapped by the Node.
     *  This will 
     *  act as a Domain Entity Listener and listens to the EO's changes
     *  
     * @param progressHandle
     * 
     * @param node
     */

    public void registerToWeakDomainEntityListner(ProgressHandle progressHandle,Node node);

}
