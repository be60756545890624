/*
 * Links a progress handle to the domain entity behind a service registry node. It does this by
 * registering a DomainEntityEventListenerImpl through WeakDomainEntityListener. Each listener
 * created here is also kept in listenerList.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.NodeLifeCycleHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.nodes.Node;

public class NodeProgressHandlerImpl implements NodeLifeCycleHandler {
    
    private static Logger logger = Logger.getLogger(NodeProgressHandlerImpl.class.getPackage().getName());
    /**
     * Holds a strong reference to each listener created by registerToWeakDomainEntityListner. This
     * class never removes entries from it.
     */
    List<DomainEntityListener> listenerList = new ArrayList<DomainEntityListener>();
    
    /**
     * The node must be a ServiceRegistryNode or the cast fails. The listener is built with the
     * node's display name before registration.
     */
    public void registerToWeakDomainEntityListner(ProgressHandle progressHandle, Node node) {
        ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
        DomainEntityEventListenerImpl listener = new DomainEntityEventListenerImpl(progressHandle, serviceRegistryNode.getDisplayName());
        register(serviceRegistryNode, listener);
        listenerList.add(listener);
        logger.log(Level.INFO, "Registration of " + serviceRegistryNode + " is successful");
    }

    void register(ServiceRegistryNode serviceRegistryNode, DomainEntityEventListenerImpl listener) {
        WeakDomainEntityListener.register(serviceRegistryNode.getDomainEntity(), listener);
    }
}
