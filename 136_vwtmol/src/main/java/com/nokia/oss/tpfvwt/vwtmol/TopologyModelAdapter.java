package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.model.IlpAttribute;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public class TopologyModelAdapter extends AbstractModelAdapter {

    public static final String NAME = "VWTMOL_TOPOLOGY_ADAPTER";

    /**
     * Entities this adapter listens to. An entity is in this set exactly when a listener was
     * registered for it here, so adds and removes stay paired.
     */
    private EntitySet myTopologyObjects = new EntitySet("MOFCLI_MofObject");

    TopologyModelAdapter() {
    }

    /**
     * Add notify this Agent.
     * <br>
     * @param model the new <code>NetworkViewModel</code> that this
     * <code>Agent</code> is bound to.
     */
    public void addNotify(NetworkViewModel model,
                          NetworkViewLoader loader) throws AgentException,
            InterruptedException {
        super.addNotify(model, loader);

        final EntitySet mos = new EntitySet("MOFCLI_MofObject");
        final EventChannelURL url = EventChannelURL.entityChannel("MOFCLI_MofObject");

        // Buffering starts before the model is scanned and is ended only on the dispatcher thread,
        // after the scanned entities are in myTopologyObjects.
        startBuffering(url);
        fetchMOsFromModel(mos);

        // The task runs on the event dispatcher while this thread waits; any exception is caught
        // there and returned so it can be rethrown here with its original type.
        Exception e = (Exception) EventDispatcher.getDefault().postAndWait(new RunnableResult() {
            public Object run() {
                Exception e = null;
                try {
                    // Set and listeners are filled together, so an entity already added by
                    // itemAdded is not given a second listener.
                    synchronized (TopologyModelAdapter.this) {
                        EntityIterator objects = mos.iterator();
                        while (objects.hasNext()) {
                            DomainEntity mo = objects.next();
                            if (myTopologyObjects.add(mo)) {
                                mo.addDomainEntityListener(TopologyModelAdapter.this);
                            }
                        }
                    }
                    stopBuffering(true);
                    // From here on, changes reach this adapter through the per-entity listeners
                    // rather than the entity channel.
                    EventDispatcher.getDefault().removeDomainEntityListener(url, TopologyModelAdapter.this); //stop listening on the entity channel
                } catch (Exception ex) {
                    e = ex;
                }
                return e;
            }
        }, 10);
        if (e != null) {
            handleException(e);
        }
    }

    /**
     * Get the name of this <code>Agent</code>.
     *
     * @return the <code>String</code> <code>NAME</code>.
     */
    public String getName() {
        return NAME;
    }

    /**
     * An item was added.
     * This method is called once for each item added.
     *
     * @param item the added item
     * @throws AgentException an agent exception
     */
    public synchronized void itemAdded(ViewItem item) throws AgentException {
        if (item.hasDomainEntity() && item instanceof TopologyItem) {
            DomainEntity mo = item.getDomainEntity();
            // add returns false for an entity already held, so a second item for the same entity
            // never registers a second listener.
            if (myTopologyObjects.add(mo)) {
                mo.addDomainEntityListener(this);
            }
        }
    }

    /**
     * An item was removed.
     * This method is called once for each item removed.
     *
     * @param item the removed item
     * @throws AgentException an agent exception
     */
    public synchronized void itemRemoved(ViewItem item) throws AgentException {
        // Unlike itemAdded, any item type is accepted here; only entities found in the set lose
        // their listener.
        if (item.hasDomainEntity()) {
            DomainEntity mo = item.getDomainEntity();
            if (isShownByOtherItem(mo, item)) {
                return;
            }
            if (myTopologyObjects.remove(mo)) {
                mo.removeDomainEntityListener(this);
            }
        }
    }

    private boolean isShownByOtherItem(DomainEntity mo, ViewItem removed) {
        NetworkViewModel model = getModel();
        if (model != null) {
            ViewItem[] items = model.getItems(mo);
            for (int i = 0; i < items.length; i++) {
                if (items[i] != removed && items[i] instanceof TopologyItem) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Items were added.
     * This method is called once for each group of items added.
     *
     * @param items the array of added items
     * @throws AgentException an agent exception
     */
    public synchronized void itemsAdded(ViewItem[] items) throws AgentException {
        for (int i = 0; i < items.length; i++) {
            itemAdded(items[i]);
        }
    }

    /**
     * Items were removed.
     * This method is called once for each group of items removed.
     *
     * @param items the removed items
     * @throws AgentException an agent exception
     */
    public synchronized void itemsRemoved(ViewItem[] items) throws AgentException {
        for (int i = 0; i < items.length; i++) {
            itemRemoved(items[i]);
        }
    }

    /**
     * An item was updated.
     *
     * @param item the item that was updated
     * @param attribute the <code>IlpAttribute</code> that was updated on the item
     * @param oldValue the old value of the attribute
     * @param newValue the new value of the attribute
     */
    public void itemUpdated(ViewItem item, IlpAttribute attribute, Object oldValue, Object newValue) {
    }

    /**
     * Remove notify this Agent.
     * <br>
     * @param model the <code>NetworkViewModel</code> that this
     * <code>Agent</code> was bound to.
     * @throws AgentException an agent exception
     * @throws InterruptedException if the thread is interrupted
     */
    public void removeNotify(final NetworkViewModel model) throws AgentException, InterruptedException {
        // Cleanup is posted without waiting, so this method returns before listeners are removed.
        // Failures are only logged, never thrown to the caller.
        EventDispatcher.getDefault().post(new Runnable() {
            public void run() {
                try {
                    EntityIterator objects = myTopologyObjects.iterator();
                    while (objects.hasNext()) {
                        DomainEntity mo = objects.next();
                        mo.removeDomainEntityListener(TopologyModelAdapter.this);
                    }
                    // Unlike addNotify, buffering ends here with false.
                    stopBuffering(false);
                    myTopologyObjects = null;
                    TopologyModelAdapter.super.removeNotify(model);
                } catch (Exception ex) {
                    ErrorManager mngr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                    mngr.notify(ErrorManager.INFORMATIONAL, ex);
                }
            }

        }, 10);

    }

    private void deleted(DomainEntity mo) throws AgentException {
        assert ( EventDispatcher.getDefault().isEventDispatchThread() )
                : "TopologyModelAdapter.deleted() must be called on the MDLCOR event dispatch thread";
        // The listener is dropped only if this adapter still held the entity.
        if (myTopologyObjects.remove(mo)) {
            mo.removeDomainEntityListener(this);
        }
        // View items are changed on the Swing thread, not the dispatcher thread.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        NetworkViewModel model = getModel();
                        // The model can be gone by the time this runs, once removeNotify has
                        // completed.
                        if (model != null) {
                            ViewItem[] items = model.getItems(mo);
                            for (int i = 0; i < items.length; i++) {
                                if (items[i] instanceof TopologyItem) {
                                    TopologyItem item = (TopologyItem) items[i];
                                    item.setDeleted();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Adds the entities of all TopologyItems that have one to the given set and returns that same
     * set. With no model, the set is left unchanged.
     */
    private EntitySet fetchMOsFromModel(EntitySet mos) {
        NetworkViewModel model = getModel();
        if (model != null) {
            ViewItem[] items = getModel().getAllItems();
            for (int i = 0; i < items.length; i++) {
                if (items[i] instanceof TopologyItem) {
                    TopologyItem item = (TopologyItem) items[i];
                    if (item.hasDomainEntity()) {
                        mos.add(items[i].getDomainEntity());
                    }
                }
            }
        }
        return mos;
    }

    /**
     * AgentException, InterruptedException and unchecked exceptions are rethrown unchanged. Any
     * other checked exception is wrapped in an IllegalStateException with the original as cause.
     */
    private void handleException(Exception e) throws AgentException, InterruptedException {
        if (e instanceof AgentException) {
            throw (AgentException) e;
        } else if (e instanceof InterruptedException) {
            throw (InterruptedException) e;
        } else if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        } else {
            IllegalStateException ise = new IllegalStateException();
            ise.initCause(e);
            throw ise;
        }
    }

    private void updated(final DomainEntity mo) {
        assert ( EventDispatcher.getDefault().isEventDispatchThread() )
                : "TopologyModelAdapter.updated() must be called on the MDLCOR event dispatch thread";
        // Each TopologyItem for the entity is given it again, on the Swing thread.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        NetworkViewModel model = getModel();
                        if (model != null) {
                            ViewItem[] items = model.getItems(mo);
                            for (int i = 0; i < items.length; i++) {
                                if (items[i] instanceof TopologyItem) {
                                    TopologyItem symbol = (TopologyItem) items[i];
                                    symbol.setDomainEntity(mo);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Errors are logged as warnings and not passed back to the event source.
     */
    protected void consumeAspectChanged(DomainEntityEvent event) {
        try {
            DomainEntity mo = event.getEntity();
            updated(mo);
        } catch (Exception e) {
            ErrorManager mngr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            mngr.notify(ErrorManager.WARNING, e);
        }
    }

    protected void consumeEntityDeleted(DomainEntityEvent event) {
        try {
            DomainEntity mo = event.getEntity();
            deleted(mo);
        } catch (Exception e) {
            ErrorManager mngr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            mngr.notify(ErrorManager.WARNING, e);
        }
    }
}
