package com.nokia.oss.mofcli.client.explorer.renderer;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.explorer.renderer.helper.CompoundIconCreater;
import com.jalsalor.widgets.icons.CompoundIcon;

import java.beans.BeanInfo;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.netbeans.api.tableview.NodeRenderDataProvider;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

/**
 * Renderer for Nodes to be displayed in table.
 *
 */
public class EntityTreeTableRenderer extends NodeRenderDataProvider {

    private static final Logger LOGGER = Logger.getLogger(EntityTreeTableRenderer.class.getName());

    /**
     * Method returns a compound icon of Node icon and Status icon.
     *
     * @param object
     * @return {@link Icon}
     */
    @Override
    public Icon getIcon(Object object) {
        // Same combination as EntityTreeRenderer, built from the node's 16x16 colour icon and its
        // status icon.
        Node node = Visualizer.findNode(object);
        // Stays null for any node that is not a ServiceRegistryNode, including when no node is
        // found, so null is returned.
        CompoundIcon icon = null;
        if (node instanceof ServiceRegistryNode) {
            //Get the 'status icon' of the node.
            ServiceRegistryNode srNode = (ServiceRegistryNode) node;
            Icon statusIcon = srNode.getStatusIcon();

            //Create a compound icon.
            icon = CompoundIconCreater.createCompoundIcon(node.getIcon(BeanInfo.ICON_COLOR_16x16), statusIcon);
        } else {
            LOGGER.log(Level.FINEST, "Node instance: {0}", node);
        }
        return icon;
    }
}
