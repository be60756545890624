/*
 * Tracks, for one entity type, its selection listeners and the last entity set built from the
 * activated nodes. GlobalSelection keeps one instance per type name and, on each node change,
 * calls fireSelectionChanged with the new nodes. That method rebuilds the set through getEntitySet
 * and notifies listeners only when the set differs from the cached one. A new listener is told the
 * current selection at once if a tool is activated. Removing the last listener drops both the list
 * and the cached set.
 */
package com.nokia.oss.monfmt.fmthlp.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import javax.swing.event.EventListenerList;

import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

class TypeSelection {
  TypeSelection(DomainEntityType aType) {
    myType = aType;
  }

  /**
   * The cached set is null before the first change event or after the last listener leaves; in
   * that case the set is rebuilt from the registry's activated nodes but not stored.
   */
  private EntitySet getCurrentSelection() {
    EntitySet selection = mySelection;
    if (selection == null) {
      TopComponent.Registry registry = TopComponent.getRegistry();
      Node[] currentNodes = registry.getActivatedNodes();
      selection = getEntitySet(myType, currentNodes);
    }
    return selection;
  }

  int getListenerCount() {
    int size = 0;
    if (myListeners != null) {
      size = myListeners.getListenerCount();
    }
    return size;
  }

  void addEntitySelectionListener(EntitySelectionListener aListener) {
    if (myListeners == null)
      myListeners = new EventListenerList();
    myListeners.add(EntitySelectionListener.class, aListener);
    // Inform listener about current selection
    TopComponent tool = TopComponent.getRegistry().getActivated();
    if (tool != null) {
      EntitySelectionEvent event = new EntitySelectionEvent(tool, getCurrentSelection());
      aListener.selectionChanged(event);
    }
  }

  void removeEntitySelectionListener(EntitySelectionListener aListener) {
    if (myListeners != null) {
      myListeners.remove(EntitySelectionListener.class, aListener);
      if (getListenerCount() == 0) {
        myListeners = null;
        mySelection = null;
      }
    }
  }

  DomainEntityType getType() { return myType; }

  private void fireSelectionChanged(TopComponent aTool, EntitySet aSelection) {
    if (myListeners != null) {
      EntitySelectionEvent event = null;
      Object[] listeners = myListeners.getListenerList();
      // EventListenerList stores class and listener pairs in one flat array, so the loop steps by
      // two from the end. The event is built only once and shared by every listener.
      for(int i = (listeners.length - 2); i>=0; i-=2) {
        if (listeners[i] == EntitySelectionListener.class) {
          if (event == null)
            event = new EntitySelectionEvent(aTool, aSelection);
          ((EntitySelectionListener)listeners[i+1]).selectionChanged(event);
        }
      }
    }
  }

  void fireSelectionChanged(TopComponent aTool, Node[] aActiveNodes) {
    EntitySet newSelection = getEntitySet(myType, aActiveNodes);
    // The new set is cached before firing, so listeners that read the selection during the
    // callback see the new value.
    if (!newSelection.equals(mySelection)) {
      mySelection = newSelection;
      fireSelectionChanged(aTool, mySelection);
    }
  }

  // Static methods
  static EntitySet getEntitySet(DomainEntityType aType, Node[] aNodes) {
    EntitySet set = new EntitySet(aType);
    // Null nodes give an empty set of the given type. Nodes that are not ServiceRegistryNode, or
    // whose entity has another type, are skipped.
    if (aNodes != null) { // Is there any selection?
      for(int i=0; i<aNodes.length; i++) {
        if (aNodes[i] instanceof ServiceRegistryNode) {
          ServiceRegistryNode node = (ServiceRegistryNode)aNodes[i];
          DomainEntity entity = node.getDomainEntity();
          if (entity.getType().equals(aType)) { // Is the same type?
            set.add(entity); // Add entity to set .
          }
        }
      }
    }
    return set;
  }

  private DomainEntityType myType;
  private EventListenerList myListeners;
  private EntitySet mySelection;
}
