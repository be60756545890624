package com.nokia.oss.monfmt.fmthlp.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * Maintains the current entities selection across the whole framework and
 * keeps track of all listeners which have to being notified about changes
 * in the entity selection.
 */
public final class GlobalSelection {
  /**
   * Returns an instance of GlobalSelection.
   * @return An instance of GlobalSelection.
   */
  public static GlobalSelection getDefault() {
    // Single shared instance created when the class loads. getNewGlobalSelectionInstance gives a
    // separate one.
    return theSelection;
  }

  /**
   * Returns the current selection of entities for the given type.
   * @param aType The type of the entities.
   * @return The current selection of entities for the given type.
   */
  public EntitySet getCurrentSelection(DomainEntityType aType) {
    // Derived from the activated nodes on each call, so it works even when no listener is
    // registered for the type.
    TopComponent.Registry registry = TopComponent.getRegistry();
    Node[] currentNodes = registry.getActivatedNodes();
    return TypeSelection.getEntitySet(aType, currentNodes);
  }

  /**
   * Registers a listener for changes in the entity selection of a particular entity type.
   * @param aType The entity type for which a change in the entity selection is interested for the listener.
   * @param aListener The listener.
   */
  public void addEntitySelectionListener(final DomainEntityType aType, final EntitySelectionListener aListener) {
    // The listener map is only changed on the event dispatch thread. From any other thread the
    // call is queued, so the listener may not be registered yet when this returns.
    if (SwingUtilities.isEventDispatchThread()) {
      doAddEntitySelectionListener(aType, aListener);
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
         doAddEntitySelectionListener(aType, aListener); 
        }
      });
    }
  }

  /**
   * Unregisters a listener which is listen for changes in the entity selection of a particular entity type.
   * @param aType The entity type for which a change in the entity selection is interested for the listener.
   * @param aListener The listener.
   */
  public void removeEntitySelectionListener(final DomainEntityType aType, final EntitySelectionListener aListener) {
    if (SwingUtilities.isEventDispatchThread()) {
      doRemoveEntitySelectionListener(aType, aListener);
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
         doRemoveEntitySelectionListener(aType, aListener); 
        }
      });
    }
  }

  /**
   * Returns textual description of this instance.
   * @return Textual description of this instance of GlobalSelection.
   */
  public String toString() {
    // Entries follow HashMap order on one line, e.g. "GlobalSelection[\nListener Count[\n A: 1 B:
    // 2\n] ]".
    StringBuffer sb = new StringBuffer("GlobalSelection[\nListener Count[\n");
    Iterator types = myEntitySelections.values().iterator();
    while(types.hasNext()) {
      TypeSelection selection = (TypeSelection)types.next();
      sb.append(' ');
      sb.append(selection.getType().getName());
      sb.append(": ");
      sb.append(selection.getListenerCount());
    }
    sb.append("\n] ]");
    return sb.toString();
  }

  /**
   * Gives an instance independent of getDefault(), with its own listener map, count and registry
   * listener.
   */
  static GlobalSelection getNewGlobalSelectionInstance() {
    return new GlobalSelection();
  }

  // Private methods
  private GlobalSelection() {
    myRegistryListener = new RegistryListener();
    myEntitySelections = new HashMap();
  }

  /**
   * Attaches to the registry when the total count goes from 0 to 1 and detaches when it returns to
   * 0. For example, deltas +1, +1, -1 attach once and stay attached at a count of 1.
   */
  private void registerAtRegistry(int aDeltaCount) {
    if (aDeltaCount != 0) { // Are listeners changed?
      myListenerCount += aDeltaCount; // Listener count
      if (myListenerCount == 0) { // Are all listeners disappeared?
        // Unregister notification from global selection
        TopComponent.Registry registry = TopComponent.getRegistry();
        registry.removePropertyChangeListener(myRegistryListener);
      } else if (myListenerCount == aDeltaCount) { // At least one now exist
        // Register notification from global selection
        TopComponent.Registry registry = TopComponent.getRegistry();
        registry.addPropertyChangeListener(myRegistryListener);
      }
    }
  }

  private void selectionChanged(TopComponent aTool, Node[] aActiveNodes) {
    // Inform all type selections about changes ...
    Iterator types = myEntitySelections.values().iterator();
    while(types.hasNext()) {
      TypeSelection selection = (TypeSelection)types.next();
      selection.fireSelectionChanged(aTool, aActiveNodes);
    }
  }

  /**
   * Keyed by type name, so types with equal names share one TypeSelection. The count delta is
   * measured around the add rather than assumed to be 1.
   */
  private void doAddEntitySelectionListener(final DomainEntityType aType, final EntitySelectionListener aListener) {
    String name = aType.getName();
    TypeSelection selection = (TypeSelection)myEntitySelections.get(name);
    if (selection == null) {
      selection = new TypeSelection(aType);
      myEntitySelections.put(name, selection);
    }
    int size = selection.getListenerCount();
    selection.addEntitySelectionListener(aListener);
    size = selection.getListenerCount() - size;
    registerAtRegistry(size);
  }

  /**
   * The TypeSelection stays in the map after its last listener leaves; only the count drops.
   * Removing an unknown listener gives delta 0 and changes nothing.
   */
  private void doRemoveEntitySelectionListener(final DomainEntityType aType, final EntitySelectionListener aListener) {
    String name = aType.getName();
    TypeSelection selection = (TypeSelection)myEntitySelections.get(name);
    if (selection != null) {
      int size = selection.getListenerCount();
      selection.removeEntitySelectionListener(aListener);
      size = selection.getListenerCount() - size;
      registerAtRegistry(size);
    }
  }

  // Inner Classes
  private class RegistryListener implements PropertyChangeListener {
    public void propertyChange(final PropertyChangeEvent aEvent) {
      String property = aEvent.getPropertyName();
      // Only changes of the activated nodes are handled; other registry properties are ignored.
      if ("currentNodes".equals(property)){ //NOI18N
        final TopComponent tool = TopComponent.getRegistry().getActivated();
        final Node[] nodes = (Node[])aEvent.getNewValue();
        // Changes while no component is activated are dropped.
        if (tool != null) {
          // Handled on the event dispatch thread, the same thread that changes the listener map.
          if (SwingUtilities.isEventDispatchThread()) {
            selectionChanged(tool, nodes);
          } else {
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

  private static GlobalSelection theSelection = new GlobalSelection();

  private Map myEntitySelections;
  private RegistryListener myRegistryListener; //Connection between Global Selection and GlobalSelection
  private int myListenerCount = 0;  //Counts the listeners which has registered.

}
