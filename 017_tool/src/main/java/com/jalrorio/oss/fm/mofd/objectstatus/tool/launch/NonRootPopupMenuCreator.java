/*
 * Builds the context menu for a non-root tree node. The status data is resolved to its managed
 * object entity, and that entity is wrapped in a ServiceRegistryNode. ObjectStatusPopupSupport is
 * then asked for a popup over that single node. getDefault returns a lazily created shared
 * instance, and the protected factory methods are the steps a subclass can replace.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import javax.swing.JPopupMenu;

import org.openide.nodes.Node;

/**
 * Creates the popup menu associated with a non-root tree node.
 *
 */
public class NonRootPopupMenuCreator {
    /**
     * Created on the first getDefault call and reused afterwards.
     */
    private static NonRootPopupMenuCreator defaultInstance;

    NonRootPopupMenuCreator() {
        
    }
    
    public static NonRootPopupMenuCreator getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new NonRootPopupMenuCreator();
        }
        return defaultInstance;
    }
    
    /**
     * Fetch failures reach the caller as EntityDeletedException or AgentException, and no menu is
     * built. The display name read below is discarded.
     */
    public JPopupMenu createPopupMenu(final ObjectStatusData dataModel) throws EntityDeletedException, AgentException {
        final DomainEntity domainEntity = ObjectStatusHelper.fetchMOFEntity(dataModel);
        domainEntity.getDisplayName();
        final ServiceRegistryNode serviceRegistryNode = getServiceRegistryNode(domainEntity);
        final Node[] selectedNodes = getSelectedNodes(serviceRegistryNode);
        return getObjectStatusPopupSupport().createPopup(selectedNodes);
    }
    
    /**
     * The popup is built for exactly one node, the wrapped entity.
     */
    protected Node[] getSelectedNodes(final ServiceRegistryNode serviceRegistryNode) {
        return new Node[] {serviceRegistryNode};
    }
    
    protected ObjectStatusPopupSupport getObjectStatusPopupSupport() {
        return new ObjectStatusPopupSupport();
    }
    
    protected ServiceRegistryNode getServiceRegistryNode(final DomainEntity domainEntity) {
        return new ServiceRegistryNode(domainEntity);
    }
}
