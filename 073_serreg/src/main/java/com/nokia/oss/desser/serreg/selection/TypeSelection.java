/*
 * Tracks the listeners of one domain entity type and the last set of matching nodes it saw.
 * GlobalSelection passes each current-nodes change to fireSelectionChanged. That method keeps only
 * the ServiceRegistryNode objects whose entity type equals this type, compares them with the
 * cached set, and notifies the listeners when the two differ. The listener list is created on the
 * first add and dropped, together with the cache, when the last listener leaves.
 */
package com.nokia.oss.desser.serreg.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.util.HashSet;
import java.util.Set;

import javax.swing.event.EventListenerList;

import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

public class TypeSelection {

    private DomainEntityType myType;
    private EventListenerList myListeners;
    /**
     * Null before the first change, so the first computed set always compares as different.
     */
    private Set mySelection;

    TypeSelection(DomainEntityType type) {
        myType = type;
    }

    int getListenerCount() {

        int count = 0;
        if (myListeners != null) {
            count = myListeners.getListenerCount();
        }
        return count;
    }

    void addEntitySelectionListener(EntitySelectionListener listener) {

        if (myListeners == null) {
            myListeners = new EventListenerList();
        }

        myListeners.add(EntitySelectionListener.class, listener);
    }

    void removeEntitySelectionListener(EntitySelectionListener listener) {

        if (myListeners != null) {

            myListeners.remove(EntitySelectionListener.class, listener);
            // Clearing the cache means a later listener receives the next change, even one equal
            // to the old set.
            if (getListenerCount() == 0) {
                myListeners = null;
                mySelection = null;
            }
        }
    }

    DomainEntityType getType() {
        return myType;
    }

    private void fireSelectionChanged(TopComponent tool, Set selection) {

        if (myListeners != null) {

            EntitySelectionEvent event = null;
            Object[] listeners = myListeners.getListenerList();
            // The list holds class and listener pairs; walking back from the end calls the most
            // recently added listener first, and all listeners share one event.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {

                if (listeners[i] == EntitySelectionListener.class) {
                    if (event == null) {
                        event = new EntitySelectionEvent(tool, selection);
                    }
                    ((EntitySelectionListener) listeners[i + 1])
                            .selectionChanged(event);
                }
            }
        }
    }

    void fireSelectionChanged(TopComponent tool, Node[] nodes) {

        Set selection = getEntitySet(myType, nodes);
        if (!selection.equals(mySelection)) {

            mySelection = selection;

            // A non-empty node list with no matching nodes is cached but not sent. For example, if
            // {A} is cached and the nodes are [B of another type], the empty set is stored without
            // notice. An empty or null node list does send the empty set.
            if (nodes == null || nodes.length == 0 || selection.size() > 0) {

                fireSelectionChanged(tool, mySelection);
            }
        }
    }

    static Set getEntitySet(DomainEntityType type, Node[] nodes) {

        // Always returns a new set, which is empty when the nodes are null or none of them match.
        Set nodeSet = new HashSet();

        if (nodes != null) {
            for (int i = 0; i < nodes.length; i++) {

                if(nodes[i] instanceof ServiceRegistryNode) {
                
                    ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
                    DomainEntity entity = node.getDomainEntity();

                    if (entity.getType().equals(type)) {
                        nodeSet.add(node);
                    }
                }
            }
        }
        return nodeSet;
    }

}
