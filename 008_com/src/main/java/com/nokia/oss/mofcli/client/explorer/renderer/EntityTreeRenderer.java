package com.nokia.oss.mofcli.client.explorer.renderer;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.explorer.renderer.helper.CompoundIconCreater;
import com.jalsalor.widgets.icons.CompoundIcon;

import java.awt.Component;
import java.awt.Image;
import java.beans.BeanInfo;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;

import org.openide.explorer.view.NodeRenderer;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

/**
 * Renderer for Node tree.
 *
 */
public class EntityTreeRenderer extends NodeRenderer {

    private static final Logger LOGGER = Logger.getLogger(EntityTreeRenderer.class.getName());

    /**
     * First acquire the super renderer then add the status icon to it.
     *
     * @param tree
     * @param value
     * @param sel
     * @param expanded
     * @param leaf
     * @param row
     * @param hasFocus
     * @return {@link Component}
     */
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Super renders first so the default label, text and icon exist; the status icon then
        // replaces only the icon.
        Component comp = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Node node = Visualizer.findNode(value);
        // A null node or any other node type keeps the default rendering and is only logged at
        // FINEST.
        if (node instanceof ServiceRegistryNode) {
            addStatusIconInComponent(comp, node);
        } else {
            LOGGER.log(Level.FINEST, "Node instance : {0}", node);
        }
        return comp;
    }

    /**
     * Method to create a {@link CompoundIcon} of 'Node Icon' and it's 'Status Icon' and add it to the current {@link Component}.
     *
     * @param comp
     * @param node
     */
    private void addStatusIconInComponent(Component comp, Node node) {
        // Assumes the renderer component is a JLabel, or the casts throw ClassCastException. The
        // label is made non-opaque so it does not fill its background, then given the node's 16x16
        // colour icon combined with its status icon.
        ServiceRegistryNode srNode = (ServiceRegistryNode) node;

        //Get the 'status icon' of the node.
        Icon statusIcon = srNode.getStatusIcon();
        ((JLabel) comp).setOpaque(false);

        //Get the 'name icon' of the node.
        Image nodeImage = node.getIcon(BeanInfo.ICON_COLOR_16x16);

        //Create a CompoundIcon
        CompoundIcon icon = CompoundIconCreater.createCompoundIcon(nodeImage, statusIcon);

        //Set the compound icon as icon of the JLabel.
        ((JLabel) comp).setIcon(icon);
    }
}
