/*
 * Decides whether a node selection is a valid target for creating subviews. Exactly one non-root
 * node is required, and it must be a ServiceRegistryNode whose domain entity key is a
 * ViewEntityKey marked as a folder. Its ScopeCookie must also grant read, create and edit on that
 * node. Any missing cookie, wrong key type or IllegalArgumentException from the permission check
 * gives false.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class FolderFilter extends DomainEntityFilter {

    private static final Logger LOGGER = Logger.getLogger(FolderFilter.class.getName());
    
    /* (non-Javadoc)
     * @see com.nokia.oss.desexp.explor.DomainEntityFilter#accept(org.openide.nodes.Node[])
     */
    public boolean accept(final Node[] nodes) {
        // An empty or multiple selection is rejected before nodes[0] is read and cast.
        if ((nodes.length == 0) || (areMultipleNodesSelected(nodes)) || (isRoot(nodes[0]))) {
            // A node without a parent counts as the root and is rejected as well.
            return false;
        }
        // Past the checks above, the single selected node is assumed to be a ServiceRegistryNode;
        // any other Node type fails this cast.
        final ServiceRegistryNode targetNode = (ServiceRegistryNode)nodes[0];
        boolean permitted = false;
        if (isEntityViewFolder(targetNode.getDomainEntity())) {
             permitted = checkScopePermission(targetNode);            
        }
        return permitted;
    }

    private boolean areMultipleNodesSelected(Node[] nodes) {
        return nodes.length > 1;
    }

    boolean isRoot(Node node) {
        return node.getParentNode() == null;
    }

    boolean isEntityViewFolder(final DomainEntity entity) {
        boolean accept = false;
        final DomainEntityKey key = entity.getKey();
        // Keys of any other type leave accept false, so only view folders pass.
        if (key instanceof ViewEntityKey) {
            accept = ((ViewEntityKey)key).isFolder();
        }
        return accept;
    }

    private boolean checkScopePermission(final ServiceRegistryNode targetNode) {
        boolean permitted = false;
        final ScopeCookie targetScopeCookie  = getCookie(targetNode);
        try{
            // With no ScopeCookie the node is refused without any permission check.
            permitted = targetScopeCookie != null ? isCreateSubViewAllowed(targetScopeCookie, targetNode) : false;
        }catch(IllegalArgumentException iae){//NOPMD
            // The exception is logged and permitted stays false, so the selection is refused.
            logException(iae);
        }
        return permitted;
    }

    protected void logException(final IllegalArgumentException iae) {
        LOGGER.log(Level.SEVERE," This exception is thrown if the selected object is not a view object ",iae);
    }
    /*
     * Get the scope cookie.
     */
    protected ScopeCookie getCookie(final ServiceRegistryNode targetNode) {
        return targetNode.getCookie(ScopeCookie.class);
    }    
    protected boolean isCreateSubViewAllowed(final ScopeCookie scopeCookie, final Node node){
        // All three rights are required; the && chain stops at the first one denied.
        return scopeCookie.isReadAllowed(node) && 
               scopeCookie.isCreateAllowed(node) &&
               scopeCookie.isEditAllowed(node);
    }
    
    public String getDescription() {
        // The text comes from the CreateSubViewsAction bundle, not from this class.
        return  NbBundle.getMessage(CreateSubViewsAction.class, "FolderFilter.SelectFolderFilter");
    }
    
    protected boolean acceptEntities(DomainEntity[] entities) {
        // Only a single entity passes; for example, 0 or 2 entities give false.
        return entities.length == 1;
    }
    
}
