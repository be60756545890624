package com.nokia.oss.desser.serreg.selection;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.util.Set;

import org.openide.nodes.Node;

/**
 * Holds the last selection reported through ActiveNodeListener in a static array, so every caller
 * of getActiveNodes sees the same value.
 */
public class ActiveNodeFetcher {

    private static ActiveNodeFetcher activeNodeFetcher = new ActiveNodeFetcher();
    /**
     * Stays null until the first selection event from a tool not named "...Properties". After that
     * it is never null again.
     */
    private static Node[] activeNode = null;

    private ActiveNodeFetcher() {
    }

    /**
     * List the list of active nodes
     * @return List of active nodes. A return value of null means no active node.
     */
    public Node[] getActiveNodes() {
        return activeNode;
    }

    public static ActiveNodeFetcher getInstance() {
        return activeNodeFetcher;
    }

    /**
     * This class receives events from the global selection fetcher.
     * @see GlobalSelection
     */
    static class ActiveNodeListener implements EntitySelectionListener {

        /**
         * Called whenever there is selection, we get the value of the active nodes from here
         * @param event The given entity selection event.
         */
        public void selectionChanged(EntitySelectionEvent event) {

            //Ignore the property window selection
            if (isPropertiesToolTopComponent(event)) {
                // A tool whose name ends in "Properties" leaves the previous active nodes
                // untouched.
                return;
            }

            ActiveNodeFetcher nodeFetcher = ActiveNodeFetcher.getInstance();

            Set<ServiceRegistryNode> nodeSet = event.getSelection();
            // The array is sized exactly to the set, so toArray fills it in place. An empty
            // selection yields an empty array, not null.
            activeNode = new ServiceRegistryNode[nodeSet.size()];
            nodeSet.toArray(nodeFetcher.getActiveNodes());
        }

        private boolean isPropertiesToolTopComponent(EntitySelectionEvent event) {

            String propertiesInstance = "Properties";
            return event.getTool().getName().endsWith(propertiesInstance);
        }
    }
}
