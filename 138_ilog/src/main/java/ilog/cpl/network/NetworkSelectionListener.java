/*
 * Listener told through a NetworkSelectionEvent when objects are added to or removed from a
 * selection.
 */
package ilog.cpl.network;

public interface NetworkSelectionListener extends java.util.EventListener {

    void objectsAdded(NetworkSelectionEvent networkSelectionEvent1);

    void objectsRemoved(NetworkSelectionEvent networkSelectionEvent1);
}
