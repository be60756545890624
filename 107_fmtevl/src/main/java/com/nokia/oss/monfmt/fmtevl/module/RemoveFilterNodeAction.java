package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;

import org.openide.nodes.Node;

/**
 * Node action that removes the default filter when the selected node's entity is the one
 * currently used as the default filter.
 */
public class RemoveFilterNodeAction extends SRNodeAction {

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.desser.serreg.SRNodeAction#enable(org.openide.nodes.Node[])
     */
    protected boolean enable(final Node[] nodes) {
        boolean enabled = (nodes.length == 1);

        if (enabled) {
            ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
            String stringified = srNode.getDomainEntity().stringify();
            enabled = (stringified.equals(FilterEntry
                    .getDefaultFilterEntityStringified()));
        }

        return enabled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.desser.serreg.SRNodeAction#performAction(org.openide.nodes.Node[])
     */
    protected void performAction(final Node[] nodes) {
        if (nodes[0] instanceof ServiceRegistryNode) {
            FilterEntry.resetDefaultFilterEntityStringified();
            ToolLogger.getTraceLog().info("Removing filter");
        }
    }

    /**
     * Localizable name of this action.
     * 
     * @return localizable name; not <code>null</code>
     */
    public String getName() {
        return PropertiesHandler.getMessage(RemoveFilterNodeAction.class,
                "RemoveFilterNodeAction.RemoveFilterNodeActionTitle");
    }
}
