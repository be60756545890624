/*
 * Collects representation objects added to and removed from an adapter, then reports them to that
 * adapter in one batch. The add methods append to two lists that are created on first use, and
 * fireEvents passes the removed list first and the added list second to the adapter. The
 * synchronization strategy is only stored and returned.
 */
package ilog.cpl.datasource.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.mt.IlSynchronizationStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IlpModelUpdateSupport {

    IlSynchronizationStrategy syncStrategy;

    IlpAbstractAdapter adapter;

    /**
     * Stays null until the first addROAdded or addROsAdded call, and while it is null fireEvents
     * sends no added notification.
     */
    List<IlpRepresentationObject> addedObjects;

    /**
     * Stays null until the first removal is recorded, and likewise gates the removed notification.
     */
    List<IlpRepresentationObject> removedObjects;

    public IlpModelUpdateSupport(final IlpAbstractAdapter adapter, final IlSynchronizationStrategy syncStrategy) {
        super();
        this.adapter = adapter;
        this.syncStrategy = syncStrategy;
    }

    public IlpAbstractAdapter getAdapter() {
        return adapter;
    }

    public void addROAdded(final IlpRepresentationObject ro) {
        if (addedObjects == null) {
            addedObjects = new ArrayList<IlpRepresentationObject>();
        }
        addedObjects.add(ro);
    }

    public void addROsAdded(final Collection<IlpRepresentationObject> ros) {
        if (addedObjects == null) {
            addedObjects = new ArrayList<IlpRepresentationObject>();
        }
        addedObjects.addAll(ros);
    }

    public void addRORemoved(final IlpRepresentationObject ro) {
        if (removedObjects == null) {
            removedObjects = new ArrayList<IlpRepresentationObject>();
        }
        removedObjects.add(ro);
    }

    public void addROsRemoved(final Collection<IlpRepresentationObject> ros) {
        if (removedObjects == null) {
            removedObjects = new ArrayList<IlpRepresentationObject>();
        }
        removedObjects.addAll(ros);
    }

    /**
     * Removals are fired before additions. A list that exists is fired even if it only ever
     * received an empty collection.
     */
    public void fireEvents() {
        if (removedObjects != null) {
            adapter.fireRepresentationObjectsRemoved(removedObjects);
        }
        if (addedObjects != null) {
            adapter.fireRepresentationObjectsAdded(addedObjects);
        }
    }

    public IlSynchronizationStrategy getSyncStrategy() {
        return syncStrategy;
    }
}
