package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;
import org.openide.util.ContextAwareAction;
import org.openide.util.lookup.Lookups;

/**
 * <p>
 * Purpose: Utilities for finding and executing actions.
 * </p>
 */
public class MenuUtils {

    private static final Logger LOGGER
        = Logger.getLogger(MenuUtils.class.getName());

    /**
     * Using the context of nodes - identify an active action of a given type.
     * @param actionClass the action class to look for
     * @param nodes the nodes providing the context
     * @return an action of the specified type which is active for the context
     * of the nodes.
     */
    public static Action findActiveContextAction(
            final Class actionClass, final Node[] nodes) {
        Action found = null;

        // Returns the first matching action that is enabled for the nodes, or null if none is. A
        // ContextAwareAction is first rebound to the nodes, and the rebound copy is what gets
        // checked and returned.
        Action[] actions = NodeOp.findActions(nodes);
        for (int i = 0; i < actions.length && found == null; i++) {
            Action action = actions[i];
            if (action != null && actionClass.isInstance(action)) {
                if (action instanceof ContextAwareAction) {
                    ContextAwareAction caction
                            = (ContextAwareAction) action;
                    action = caction.createContextAwareInstance(
                            Lookups.fixed(nodes));
                }
                if (action.isEnabled()) {
                    found = action;
                }
            }
        }

        return found;
    }

    /**
     * Execute the specified action, for the provided context nodes.
     * @param action the action to execute
     * @param nodes the nodes to provide context
     */
    public static void executeAction(
            final Action action, final Node[] nodes) {
        // The event source is the node array. The action runs later on the event thread, so this
        // method returns before the action does.
        final ActionEvent event = new ActionEvent(nodes, 0, null);

        SwingUtilities.invokeLater(
            new Runnable() {

                public void run() {
                    action.actionPerformed(event);
                }

            }
        );
    }

    /**
     * Using the context of nodes - identify an active action of a given type,
     * and execute it.
     * @param actionClass the action class to look for
     * @param nodes the nodes providing the context
     */
    public static void executeAction(
            final Class actionClass, final Node[] nodes) {
        Action found = findActiveContextAction(actionClass, nodes);

        if (found != null) {
            executeAction(found, nodes);
        }
    }

    /**
     * Get a path which correctly represents the 'smallest' service registry
     * path of the set if provided nodes.
     * @param nodes the nodes to merge the paths for
     * @return the merged path
     * @exception AgentException if there is a communication problem
     */
    public static String mergeServiceRegistryPaths(final Node[] nodes)
        throws AgentException {
        // The result is the longest common prefix of the paths, cut back to the last '/' inside
        // it. Example: "/a/b/c" and "/a/b/d" share "/a/b/" (length 5); the last '/' at or before
        // index 5 is at 4, giving "/a/b". A single path "/a/b" gives "/a".
        String path = null;
        int length = 0;
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] instanceof ServiceRegistryNode) {
                ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
                if (path == null) {
                    try {
                        DomainEntity entity = node.getDomainEntity();

                        // Loading a batch that starts at this node avoids fetching each entity's
                        // path separately.
                        if (!entity.isCached()) {
                            loadEntities(nodes, i);
                        }

                        path = entity.getServiceRegistryPath();
                        length = path.length();
                    } catch (EntityDeletedException ignore) {
                        LOGGER.log(Level.INFO, "mergeServiceRegistryPaths",
                                "EntityDetailsModel will receive deletion event "
                                + "path remains null "
                                + ignore.getMessage());
                    }

                } else {
                    try {
                        final String merge
                                = node.getDomainEntity().getServiceRegistryPath();
                        // The length only ever shrinks, to the first mismatch or to the shorter
                        // path.
                        length = Math.min(length, merge.length());
                        for (int j = 0; j < length; j++) {
                            if (path.charAt(j) != merge.charAt(j)) {
                                length = j;
                                break;
                            }
                        }
                    } catch (EntityDeletedException e) {
                        LOGGER.log(Level.INFO, "mergeServiceRegistryPaths",
                                "don't merge" + e.getMessage());
                    }
                }
            }
        }

        if (path != null) {
            length = path.lastIndexOf('/', length);
            // If the only '/' is at index 0, or there is none, the path is kept whole.
            if (length > 0) {
                path = path.substring(0, length);
            }
        }

        return path;
    }

    /**
     * Load the entities for the provided <code>Node</code>s, if needed.
     * @param nodes the nodes to load entities for
     * @param i the index to start at
     * @throws AgentException on communication errors
     */
    private static void loadEntities(final Node[] nodes, final int i)
            throws AgentException {
        // At most 500 nodes from index i are loaded in one call; later nodes are left as they are.
        final int size = 500;
        EntitySet set = null;
        int max = Math.min(nodes.length, i + size);
        for (int j = i; j < max; j++) {
            if (nodes[j] instanceof ServiceRegistryNode) {
                DomainEntity entity = ((ServiceRegistryNode) nodes[j])
                        .getDomainEntity();
                if (set == null) {
                    set = new EntitySet(entity);
                } else {
                    set.add(entity);
                }

            }
        }

        EntityIterator it = DomainModel.getDefault().loadEntities(set);
        // Drains the iterator so every entity is loaded, then releases it.
        while (it.hasNext()) {
            it.next();
        }
        it.release();
    }

}
