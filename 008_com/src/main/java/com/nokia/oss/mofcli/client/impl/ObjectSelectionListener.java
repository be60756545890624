/*
 * Keeps the most recent entity selection in a static array shared by all listeners. Selection
 * changes from tools whose names end with "Properties" are ignored, so the array still holds the
 * earlier selection while such a tool is active.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.selection.EntitySelectionEvent;
import com.nokia.oss.desser.serreg.selection.EntitySelectionListener;

import java.util.Set;

import org.openide.nodes.Node;

/**
 * Object Selection Listener keeps the current selection.
 */

public class ObjectSelectionListener implements EntitySelectionListener {

    /**
     * Static and replaced as a whole array on each accepted event; it starts empty, so readers get
     * a zero-length array before any selection.
     */
    private static Node[] selectedNode = new Node[0];

    public static Node[] getSelectedNode() {
        return selectedNode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.desser.serreg.selection.EntitySelectionListener#selectionChanged
     * (com.nokia.oss.desser.serreg.selection.EntitySelectionEvent)
     */
    @Override
    public void selectionChanged(EntitySelectionEvent chooserEvent) {
        if (isPropertiesToolTopComponent(chooserEvent)) {
            return;
        }

        Set<ServiceRegistryNode> nodeSet = chooserEvent.getSelection();
        // A new array is created rather than the old one being reused, so an array already handed
        // out by getSelectedNode is not changed.
        selectedNode = new ServiceRegistryNode[nodeSet.size()];
        nodeSet.toArray(selectedNode);

    }

    private boolean isPropertiesToolTopComponent(EntitySelectionEvent chooserEvent) {
        final String PROPERTIES_INSTANCE = "Properties";
        return chooserEvent.getTool().getName().endsWith(PROPERTIES_INSTANCE);
    }
}
