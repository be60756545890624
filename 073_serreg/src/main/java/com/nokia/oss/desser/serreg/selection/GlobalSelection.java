/*
 * Keeps one shared selection hub that tells listeners, for each domain entity type, when the
 * activated TopComponent's nodes change. Listeners are grouped into one TypeSelection per type
 * name. A single registry property listener is attached to the TopComponent registry only while at
 * least one listener exists across all types. Adding, removing and forwarded registry events run
 * on the event dispatch thread, either directly or through invokeLater, so the map and the count
 * are changed on that thread. Each current-nodes change is offered to every TypeSelection, which
 * filters the nodes and decides whether to notify its listeners.
 */
package com.nokia.oss.desser.serreg.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

public class GlobalSelection {

    private static GlobalSelection theSelection = new GlobalSelection();

    /**
     * Total number of listeners over all types; when it moves from zero to nonzero or back, the
     * registry listener is attached or detached.
     */
    private int myListenerCount = 0;

    /**
     * Keyed by the type's name rather than by the type object, so types with the same name share
     * one TypeSelection.
     */
    private Map myEntitySelections;
    private RegistryListener myRegistryListener;

    private GlobalSelection() {

        myRegistryListener = new RegistryListener();
        myEntitySelections = new HashMap();
    }

    public static GlobalSelection getDefault() {
        return theSelection;
    }

    /**
     * Get the selected nodes for a type of entities.
     * 
     * @param type
     *            the type of entities to look for.
     * @return a set of EntityNode with the requested type of entities.
     */
    public Set getCurrentSelection(DomainEntityType type) {

        // Reads the registry on each call, so the result does not depend on any listener being
        // registered or any change having been tracked.
        TopComponent.Registry registry = TopComponent.getRegistry();

        Node[] nodes = registry.getActivatedNodes();
        return TypeSelection.getEntitySet(type, nodes);
    }

    /**
     * Add a listener for this kind of entities selection. The selection is
     * changed whenever the activated topcomponent is changed or if the
     * activated topcomponent fire a change of his selected nodes.
     * 
     * @param type
     *            the type of entities to listen for.
     * @param listener
     *            the EntitySelectionListener object that will be called
     *            whenever the set of selected entities is changed.
     */
    public void addEntitySelectionListener(DomainEntityType type,
            EntitySelectionListener listener) {

        // Off the dispatch thread the registration is only queued, so it has not taken effect yet
        // when this method returns.
        if (SwingUtilities.isEventDispatchThread()) {
            
            doAddEntitySelectionListener(type, listener);
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doAddEntitySelectionListener(type, listener);
                }
            });
        }
    }
    
    /**
     * Remove a listener for this kind of entities selection. 
     * 
     * @param type
     *            the type of entities to remove.
     * @param listener
     *            the EntitySelectionListener object that listens to
     *            type's selection.
     */
    public void removeEntitySelectionListener(DomainEntityType type,
            EntitySelectionListener listener) {

        if (SwingUtilities.isEventDispatchThread()) {
                        
            doRemoveEntitySelectionListener(type, listener);
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {                
                    doRemoveEntitySelectionListener(type, listener);
                }
            });
        }
    }

    public String toString() {

        StringBuffer buffer = new StringBuffer("GlobalSelection[\nListener Count[\n"); 
        Iterator iterator = myEntitySelections.values().iterator();
        while (iterator.hasNext()) {
            TypeSelection s = (TypeSelection) iterator.next();
            buffer.append(' ');
            buffer.append(s.getType().getName());
            buffer.append(": ");
            buffer.append(s.getListenerCount());
        }
        buffer.append("\n] ]");
        return buffer.toString();
    }
    
    private void registerAtRegistry(int deltaCount) {
        
        // A delta of zero means the listener list did not change, for example when the listener
        // being removed was never added.
        if (deltaCount != 0) {

            myListenerCount += deltaCount;
            // Reaching zero means the last listener over all types has gone, so registry events
            // are no longer needed.
            if (myListenerCount == 0) {
                TopComponent.Registry registry = TopComponent.getRegistry();
                registry.removePropertyChangeListener(myRegistryListener);
            }
            else if (myListenerCount == deltaCount) {
                // The count equals the delta only when it was zero before this change: a first add
                // gives 0+1 = 1, which equals the delta, so the listener is attached; a second add
                // gives 2 and does nothing.
                TopComponent.Registry registry = TopComponent.getRegistry();
                registry.addPropertyChangeListener(myRegistryListener);
            }
        }
    }

    /**
     * Passes one node change to every type; each TypeSelection filters the nodes itself and fires
     * only if its own set changed.
     */
    private void selectionChanged(TopComponent tool, Node[] nodes) {

        Iterator selections = myEntitySelections.values().iterator();
        while (selections.hasNext()) {
            TypeSelection selection = (TypeSelection) selections.next();
            selection.fireSelectionChanged(tool, nodes);
        }
    }
        
    private void doAddEntitySelectionListener(DomainEntityType type,
            EntitySelectionListener listener) {

        // The TypeSelection is created when the first listener for a name arrives, and it stays in
        // the map after its listeners are removed.
        String key = type.getName();
        TypeSelection selection = (TypeSelection) myEntitySelections.get(key);
        if (selection == null) {
            selection = new TypeSelection(type);
            myEntitySelections.put(key, selection);
        }

        // The count measured before and after the add, normally +1, is passed to the global count
        // rather than assuming that the add changed it.
        int count = selection.getListenerCount();
        selection.addEntitySelectionListener(listener);
        count = selection.getListenerCount() - count;
        registerAtRegistry(count);
    }
    

    private void doRemoveEntitySelectionListener(DomainEntityType type,
            EntitySelectionListener listener) {

        String key = type.getName();
        TypeSelection selection = (TypeSelection) myEntitySelections.get(key);
        // Removing a listener for a type name that was never registered does nothing and leaves
        // the global count as it is.
        if (selection != null) {    
            
            int count = selection.getListenerCount();
            selection.removeEntitySelectionListener(listener);
            count = selection.getListenerCount() - count;
            registerAtRegistry(count);
        }
    }
    
    private class RegistryListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent event) {

            String name = event.getPropertyName();
            // Only changes to the current nodes are handled; all other registry properties are
            // ignored.
            if (TopComponent.Registry.PROP_CURRENT_NODES.equals(name)) {

                TopComponent tool = TopComponent.getRegistry().getActivated();
                final Node[] nodes = (Node[]) event.getNewValue();
                // The activated TopComponent becomes the event's tool; when none is activated, the
                // change is dropped.
                if (tool != null) {
                    if (SwingUtilities.isEventDispatchThread()) {
                        selectionChanged(tool, nodes);
                    }
                    else {

                        // Registry events can arrive off the dispatch thread; passing them on with
                        // invokeLater keeps all TypeSelection state on one thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                selectionChanged(tool, nodes);
                            }
                        });
                    }
                }
            }
        }
    }
}
