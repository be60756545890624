/*
 * Keeps the client-side model of a topology view. View items live in an ILOG IlpDefaultDataSource
 * keyed by their Long view index, and a concurrent map indexes items by the DomainEntity they
 * show. ModelAdapters, installed per factory name, are told about adds, removes and attribute
 * updates later through EventDispatcher. Changes to the data source and to pseudo classes run on
 * the Swing event thread; public entry points called elsewhere re-post themselves with
 * invokeLater. setView installs the view entity, optionally clears content, starts buffering the
 * entity's events and records its version. dispose tears the model down once, and pseudo classes
 * taken from entity aspects, plus a "visited" mark for sub-views, decorate the symbols.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.BufferedDomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentHashMap;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwt.vwtvie.view.ModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;
import com.jalrorio.oss.fm.model.UnknownStatus;

import ilog.cpl.IlpNetwork;
import ilog.cpl.IlpSystem;
import ilog.cpl.datasource.DataSourceEvent;
import ilog.cpl.datasource.DataSourceListener;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpDefaultDataSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.model.IltObject;
import ilog.tgo.service.IltDefaultContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Facade for objects in a topology view. Wraps the ILOG
 * IlpDefaultDataSource model to provide object identification, entity to
 * object lookup, and handling of links.
 */
public class NetworkViewModel implements ViewIndexGenerator {

    /**
     * Shared by every model in the JVM. setView stores each installed view as both key and value,
     * and markVisitedSubview tests membership to choose the "visited" pseudo class. Nothing in
     * this class removes entries, so a view stays marked once it has been opened.
     */
    private static Map myVisitedViews = new ConcurrentHashMap();

    public static final long NO_VIEW_INDEX = -1;
    /**
     * Version used when there is no view or the data aspect could not be read; isNewVersion treats
     * any server version of 0 or more as newer than it.
     */
    private static final long NO_VERSION_NUMBER = -1;

    /**
     * Logger named after the package rather than the class, so it shares configuration with
     * sibling classes.
     */
    private static final Logger LOGGER = Logger.getLogger(NetworkViewModel.class.getPackage().getName());

    /**
     * Mapping from a factory name to a ModelAdapter for that factory.
     */
    private Map myAdapterMapping;
    /**
     * Mapping from a ModelAdapter name to the ModelAdapter.
     */
    private Map myAdapters;
    /**
     * Condition variable that is greater than zero when a background
     * operation affecting the view is in progress.
     */
    private volatile int myBusy;
    /**
     * The ILOG symbol factory for topologies.
     */
    private static final String SYMBOL_FACTORY_NAME = "VWTMOL_TopologySymbolFactory";

    /**
     * Flag to indicate that this model is making changes to the backend view
     * data source.
     */
    private volatile boolean myChangingModel;
    /**
     * The view controller owning this model.
     */
    private NetworkViewController myController;
    /**
     * Type suffix passed to classDefToAspect when building the configurator aspect name in
     * getRequiredAspects.
     */
    public static final String FM_TOPOLOGY = "fmTopology";

    /**
     * Separator between the fields of an aspect name built by classDefToAspect.
     */
    public static final String HASH_SEPARATOR = "#";

    /**
     * The ILOG IlpDefaultDataSource abstraction.
     */
    private IlpDefaultDataSource myDataSource;

    /**
     * The disposed flag.
     */
    private boolean myDisposed;
    /**
     * A Mapping from <tt>DomainEntity</tt> to <tt>List</tt> of
     * <tt>ViewItem</tt> objects.
     */
    private Map myEntityToViewItemMapping;
    /**
     * The identifier counter.
     */
    private volatile long myIdCounter = -1;
    /**
     * The version number when view data was last loaded from the server.
     */
    private volatile long myVersionNumber;
    /*
     * The view displayed in this model, or <tt>null</tt>
     * if this model is for a new view.
     */
    private DomainEntity myView;
    /**
     * The listener for changes to the data source.
     */
    private ViewItemChangeListener myViewItemListener;
    /**
     * The listener for changes to the view entity.
     */
    private BufferedDomainEntityAdapter myViewListener;
    /**
     * The listener for unknown status changes.
     */
    private NetworkViewUnknownStatusListener networkViewUnknownStatusListener;

    /**
     * Cache from distinguished name to unknown status. addItems fills it before adding items and
     * clears it at the end, and getUnknownStatus reads it. It is a plain HashMap, so it relies on
     * callers keeping to one thread.
     */
    Map<String, Boolean> viewItemsMap = new HashMap<String, Boolean>();

    /**
     * Drops a value whose runtime class is not assignable to the attribute's declared value class.
     * For example, a String reported for an attribute whose value class is DomainEntity becomes
     * null, so handleUpdate and the adapters only ever see values of the declared type. A null
     * value passes through unchanged.
     */
    private static Object narrow(Object value, IlpAttribute attribute) {
        if (value != null) {
            if (!attribute.getValueClass().isAssignableFrom(value.getClass())) {
                value = null;
            }
        }

        return value;
    }

    /**
     * Returns a slice of the specified array.
     */
    private static ViewItem[] slice(ViewItem[] items, int start, int end) {
        // Both bounds are inclusive. When the range covers the whole array (start 0, end length-1)
        // the original array is returned without a copy, so callers may get back the array they
        // passed in. Example: length 5, start 2, end 3 gives a new 2-element array holding
        // items[2] and items[3].
        ViewItem[] slice = items;

        // Any range narrower than the whole array needs a copy.
        if ((start > 0) || (end < (items.length - 1))) {
            final int length = (end - start) + 1;
            slice = new ViewItem[length];
            System.arraycopy(items, start, slice, 0, length);
        }

        return slice;
    }

    /**
     * Constructs a new view model.
     */
    public NetworkViewModel(NetworkViewController controller) throws AgentException {
        // The data source is built on ILOG's default context, and the attribute listener is
        // attached at once so changes to any item added later reach handleUpdate. The maps are
        // concurrent because EventDispatcher runnables call getAdapters while edits happen on the
        // event thread.
        IltDefaultContext context = (IltDefaultContext) IlpSystem.GetDefaultContext();
        myDataSource = new IlpDefaultDataSource(context);
        myViewItemListener = new ViewItemChangeListener();
        myDataSource.addDataSourceListener(myViewItemListener);
        myAdapterMapping = new ConcurrentHashMap();
        myAdapters = new ConcurrentHashMap();
        myEntityToViewItemMapping = new ConcurrentHashMap();
        myController = controller;
        myViewListener = new ViewChangeListener();
        networkViewUnknownStatusListener = new NetworkViewUnknownStatusListener(this);
    }

    /**
     * Adds the specified item to this view.
     */
    public void addItem(final ViewItem item) {

        // Off the event thread the call re-posts itself and returns at once, so the item is not
        // yet in the model when the caller continues.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    addItem(item);
                }

            });
        } else if (!isDisposed()) {
            // A disposed model ignores the item. Otherwise the item is added synchronously and
            // adapters are notified later through EventDispatcher rather than inline.
            myController.setModifiedInEditMode(true);
            add(item);
            // The factory is read now so the deferred notification uses the value the item had
            // when it was added.
            final String factory = item.getFactory();
            EventDispatcher.getDefault().post(new Runnable() {


                public void run() {
                    notifyAdapters(item, factory);
                }

            }, 10);
        }
    }

    /**
     * Factory-specific adapters are told first, then those registered under the
     * "VWTVIE_ALL_FACTORIES" key. getAdapters may install adapters lazily on first use. An
     * AgentException stops the remaining notifications and is only reported at informational
     * level.
     */
    private void notifyAdapters(ViewItem item, String factory) {
        try {
            ModelAdapter[] adapters = getAdapters(factory);
            for (int index = 0; index < adapters.length; index++) {
                adapters[index].itemAdded(item);
            }
            adapters = getAdapters("VWTVIE_ALL_FACTORIES");
            for (int index = 0; index < adapters.length; index++) {
                adapters[index].itemAdded(item);
            }
        } catch (AgentException e) {
            org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Adds the specified items to this view.
     */
    public void addItems(ViewItem[] items) {
        // Empty arrays and disposed models are ignored. Unlike addItem this does not switch to the
        // event thread, so the caller decides the thread.
        if ((items.length > 0) && !isDisposed()) {
            // true only when this call opened the batch, so a call nested inside an existing batch
            // leaves the closing to the outer caller.
            boolean started = startChangingModel();
            // The unknown-status cache is filled before any item is added and cleared at the end,
            // so values held in it only apply for the length of this call.
            updateUnknownstatusSupportedDns(items);
            ViewItem[] slice;
            myController.setModifiedInEditMode(true);
            // Sorts the caller's array in place. Sorting is required because the loop below only
            // finds a group boundary where two adjacent items differ in factory.
            Arrays.sort(items, new CompareByFactory());

            int index = 0;
            String factory = items[0].getFactory();

            // Example: factories [B, A, B] sort to [A, B, B]. At ithItem 1 the factory changes, so
            // slice 0..0 is added under A and grouping restarts at 1. After the loop, slice 1..2
            // is added under B.
            for (int ithItem = 0; ithItem < items.length; ithItem++) {
                if (!items[ithItem].getFactory().equals(factory)) {
                    slice = slice(items, index, ithItem - 1);
                    add(factory, slice);
                    index = ithItem;
                    factory = items[ithItem].getFactory();
                }
            }

            // The last group is never closed inside the loop, so it is added here.
            slice = slice(items, index, items.length - 1);
            add(factory, slice);
            NetworkViewObjectListener.addDnsToHierarchy(slice);
            if (started) {
                endChangingModel();
            }
            viewItemsMap.clear();
        }
    }

    /**
     * Only items whose entity supports the "UnknownStatus" aspect are cached, keyed by the
     * entity's distinguishedName. A deleted entity or an agent failure is logged and that item is
     * skipped, so one bad entity does not stop the rest.
     */
    private void updateUnknownstatusSupportedDns(ViewItem[] viewItems) {
        for (ViewItem viewItem : viewItems) {
            if (viewItem.hasDomainEntity()) {
                DomainEntity domainEntity = viewItem.getDomainEntity();
                try {
                    if (domainEntity.isAspectSupported("UnknownStatus")) {
                        String distinguishedName = (String) domainEntity.getAttributeValue("distinguishedName");
                        Boolean unknownStatus = (Boolean) domainEntity.getAttributeValue("UnknownStatus", "unknownState");
                        viewItemsMap.put(distinguishedName, unknownStatus.booleanValue());
                    }
                } catch (EntityDeletedException entityDeletedException) {
                    LOGGER.log(Level.WARNING, "EntityDeletedException occured ", entityDeletedException);
                } catch (AgentException agentException) {
                    LOGGER.log(Level.WARNING, "Agent exception occured ", agentException);
                }
            }
        }
    }

    /**
     * Fetches the unknown status for the specified distinguished names into
     * the view items map.
     */
    private void fetchUnknownStatus(Set<String> distinguishNames) throws AgentException {
        // An empty set skips the remote lookup. Names whose status comes back null keep any value
        // already cached.
        if (!distinguishNames.isEmpty()) {
            Map<String, UnknownStatus> objectsStateMap = AlarmStatesUtility.getUnknownsStatusForDns(distinguishNames);
            for (String key : objectsStateMap.keySet()) {
                UnknownStatus unknownStatus = objectsStateMap.get(key);
                if (unknownStatus != null) {
                    viewItemsMap.put(key, unknownStatus.getUnknownStatus());
                }
            }
        }
    }

    /**
     * Adds the specified pseudo class to the specified view item.
     */
    public void addPseudoClass(final ViewItem item, final String name) {
        // On the event thread the pseudo class is applied at once; from any other thread it is
        // queued, so it is not yet applied when this returns.
        if (SwingUtilities.isEventDispatchThread()) {
            doAddPseudoClass(item, name);
        } else {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    doAddPseudoClass(item, name);
                }

            });
        }
    }

    /**
     * Adds the specified pseudo class to the specified view items.
     */
    public void addPseudoClass(final ViewItem[] items, final String name) {
        // Same threading rule as the single-item form, applied to each item in order.
        if (SwingUtilities.isEventDispatchThread()) {
            doAddPseudoClass(items, name);
        } else {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    doAddPseudoClass(items, name);
                }

            });
        }
    }

    /**
     * Ends a batch of model changes.
     */
    public synchronized boolean endChangingModel() {
        // Synchronized with startChangingModel so the flag and the data source's batch state
        // change together. It closes the batch only when one is open and reports whether it did.
        boolean ended = false;

        if (myChangingModel) {
            myDataSource.endBatch();
            myChangingModel = false;
            ended = true;
        }

        return ended;
    }

    /**
     * Returns the registered model adapters for the specified factory.
     */
    public ModelAdapter[] getAdapters(String factory) {
        // A disposed model always gets a new empty array. For an unknown factory, adapters are
        // installed lazily unless the controller is still loading. If none result, an empty array
        // is cached, so later calls for that factory find it and do not retry installation unless
        // installAdapters is called for it directly.
        ModelAdapter[] adapters = null;

        if (isDisposed()) {
            adapters = new ModelAdapter[0];
        } else {
            adapters = (ModelAdapter[]) myAdapterMapping.get(factory);

            if (adapters == null) {
                if (!isDisposed() && !myController.isLoading()) {
                    installAdapters(factory, null);
                    adapters = (ModelAdapter[]) myAdapterMapping.get(factory);
                }

                if (adapters == null) {
                    adapters = new ModelAdapter[0];
                    myAdapterMapping.put(factory, adapters);
                }
            }
        }

        return adapters;
    }

    /**
     * Returns all of the view items.
     */
    public ViewItem[] getAllItems() {
        // Copies the data source's objects into an array in its iteration order. The cast assumes
        // every object in the data source is a ViewItem.
        Collection collection = myDataSource.getObjects();
        Iterator iterator = collection.iterator();
        ViewItem[] items = new ViewItem[collection.size()];

        for (int index = 0; index < items.length; index++) {
            items[index] = (ViewItem) iterator.next();
        }

        return items;
    }

    /**
     * Returns the associated view controller.
     */
    public NetworkViewController getController() {
        return myController;
    }

    /**
     * Returns the ILOG data source.
     */
    public IlpDefaultDataSource getDataSource() {
        return myDataSource;
    }

    /**
     * Returns the view item with the specified index. This method returns
     * <tt>null</tt> if the specified index does not exist.
     *
     * @param index
     *            The view index to locate.
     *
     * @return The view item or <tt>null</tt>.
     */
    public ViewItem getItem(long index) {
        // Objects are keyed by their Long identifier, the same value getViewIndex unwraps.
        return (ViewItem) myDataSource.getObject(new Long(index));
    }

    /**
     * Returns the number of view items representing the specified entity.
     */
    public int getItemCount(DomainEntity entity) {
        // Returns 0 when the entity has no entry. An entity whose list initPseudoClasses created
        // but left empty also counts 0.
        int count = 0;
        List list = (List) myEntityToViewItemMapping.get(entity);

        if (list != null) {
            count = list.size();
        }

        return count;
    }

    /**
     * Returns the view items that represent the specified entity.
     */
    public ViewItem[] getItems(DomainEntity entity) {
        // Returns a new array, so callers can't change the internal per-entity list through it.
        ViewItem[] items = null;
        List list = (List) myEntityToViewItemMapping.get(entity);

        if (list == null) {
            items = new ViewItem[0];
        } else {
            items = new ViewItem[list.size()];
            items = (ViewItem[]) list.toArray(items);
        }

        return items;
    }

    /**
     * Returns the view items that represent the specified entities.
     */
    public ViewItem[] getItems(EntitySet entities) {
        // A HashSet merges the lists, so an item mapped under two of the entities appears only
        // once. The resulting order is unspecified.
        Set items = new HashSet();
        EntityIterator objects = entities.iterator();

        while (objects.hasNext()) {
            List list = (List) myEntityToViewItemMapping.get(objects.next());

            if (list != null) {
                items.addAll(list);
            }
        }

        return (ViewItem[]) items.toArray(new ViewItem[items.size()]);
    }

    /**
     * Returns the links that are attached to the specified view item.
     */
    public ViewLink[] getLinks(ViewItem item) {
        // Returns whatever links the data source has attached to the item, copied into a new
        // array.
        Collection list = (Collection) myDataSource.getLinks(item);

        return (ViewLink[]) list.toArray(new ViewLink[list.size()]);
    }

    /**
     * Returns the links that are attached to the specified view items.
     */
    public ViewLink[] getLinks(ViewItem[] items) {
        // Collected into a set so a link joining two of the given items is returned only once.
        Set set = new HashSet();

        for (int ithItem = 0; ithItem < items.length; ithItem++) {
            set.addAll(myDataSource.getLinks(items[ithItem]));
        }

        return (ViewLink[]) set.toArray(new ViewLink[set.size()]);
    }

    /**
     * Returns the pseudo class names associated with the specified view item.
     */
    public String[] getPseudoClasses(final ViewItem item) {
        // Off the event thread the caller blocks on a Result until the event thread has computed
        // the classes. The calling thread must therefore not hold anything the event thread needs,
        // or both wait forever. If interrupted, an empty array is returned.
        String[] classes = null;

        if (SwingUtilities.isEventDispatchThread()) {
            classes = doGetPseudoClasses(item);
        } else {
            try {
                final Result result = new Result();
                SwingUtilities.invokeLater(new Runnable() {


                    public void run() {
                        String[] classes = doGetPseudoClasses(item);
                        result.setValue(classes);
                    }

                });
                classes = (String[]) result.getValue();
            } catch (InterruptedException ignore) {
                classes = new String[0];
            }
        }

        return classes;
    }

    /**
     * Returns the view represented by this model, or <tt>null</tt>
     * if this model is new.
     */
    public synchronized DomainEntity getView() {
        return myView;
    }

    /**
     * Returns the view index for the specified view item.
     */
    public long getViewIndex(ViewItem item) {
        // Assumes the identifier is a Long view index; any other identifier type fails the cast.
        Long index = (Long) item.getIdentifier();

        return index.longValue();
    }

    /**
     * Returns the name of this model's view, for display purposes.
     */
    public String getViewName() {
        // myView is read under the lock, but the display-name call runs outside it, so the model's
        // monitor is not held during an agent call. Deleted, failed and new views get separate
        // messages from the bundle.
        String name = null;
        DomainEntity view = null;

        synchronized (this) {
            view = myView;
        }

        if (view != null) {
            try {
                name = view.getDisplayName();
            } catch (EntityDeletedException e) {
                name = NbBundle.getMessage(NetworkViewModel.class, "NetworkViewModel.DeletedView");
            } catch (AgentException e) {
                name = NbBundle.getMessage(NetworkViewModel.class, "NetworkViewModel.FailedView");
            }
        } else {
            name = NbBundle.getMessage(NetworkViewModel.class, "NetworkViewModel.NewView");
        }

        return name;
    }

    /**
     * Return <tt>true</tt> if this view model has registered a model adapter
     * for the specified factory.
     */
    public boolean hasAdapter(String factory) {
        // Also true for a factory that getAdapters cached with an empty array.
        return myAdapterMapping.containsKey(factory);
    }

    /**
     * Returns <tt>true</tt> if the specified view item has the specified
     * pseudo class.
     */
    public boolean hasPseudoClass(final ViewItem item, final String name) {
        // Blocks off the event thread in the same way as getPseudoClasses; if interrupted it logs
        // at FINEST and answers false.
        boolean hasPseudoClass = false;

        if (SwingUtilities.isEventDispatchThread()) {
            hasPseudoClass = doHasPseudoClass(item, name);
        } else {
            try {
                final Result result = new Result();
                SwingUtilities.invokeLater(new Runnable() {


                    public void run() {
                        boolean hasPseudoClass = doHasPseudoClass(item, name);
                        result.setValue(hasPseudoClass ? Boolean.TRUE : Boolean.FALSE);
                    }

                });
                hasPseudoClass = ((Boolean) result.getValue()).booleanValue();
            } catch (InterruptedException ignore) {
                LOGGER.log(Level.FINEST, " interrupted exception occured " + ignore.getLocalizedMessage());
            }
        }

        return hasPseudoClass;
    }

    /**
     * Generates a unique view index for a ViewItem.
     */
    public synchronized Long nextViewIndex() {
        // The counter starts at -1, so the first index handed out is 0. Indices already in use are
        // skipped. Example: counter 4 with objects 5 and 6 present gives 5, then 6, then 7, and 7
        // is returned.
        Long index;

        do {
            index = new Long(myIdCounter += 1);
        } while (myDataSource.getObject(index) != null);

        return index;
    }

    /**
     * Removes the specified item from this view.
     */
    public void removeItem(final ViewItem item) {

        // Off the event thread the call re-posts itself. Unlike addItem there is no disposed check
        // before the item is removed and the adapters are told through itemRemoved.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    removeItem(item);
                }

            });
        } else {
            myController.setModifiedInEditMode(true);
            remove(item);
            EventDispatcher.getDefault().post(new Runnable() {


                public void run() {
                    try {
                        String factory = item.getFactory();
                        ModelAdapter[] adapters = getAdapters(factory);

                        for (int index = 0; index < adapters.length; index++) {
                            adapters[index].itemRemoved(item);
                        }

                        adapters = getAdapters("VWTVIE_ALL_FACTORIES");

                        for (int index = 0; index < adapters.length; index++) {
                            adapters[index].itemRemoved(item);
                        }
                    } catch (AgentException e) {
                        org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                    }
                }

            }, 10);
        }
    }

    /**
     * Removes the specified items from this view.
     */
    public void removeItems(final ViewItem[] items) {
        // An empty array is ignored before any thread switch. On the event thread the items are
        // grouped by factory exactly as in addItems, including sorting the caller's array in
        // place.
        if (items.length > 0) {

            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(new Runnable() {


                    public void run() {
                        removeItems(items);
                    }

                });
            } else {
                // remove() calls back into removeItems for attached links; because the batch is
                // already open, those nested calls get false here and leave it open.
                boolean started = startChangingModel();
                ViewItem[] slice;

                try {
                    myController.setModifiedInEditMode(true);
                    Arrays.sort(items, new CompareByFactory());

                    int index = 0;
                    String factory = items[0].getFactory();

                    for (int ithItem = 0; ithItem < items.length; ithItem++) {
                        if (!items[ithItem].getFactory().equals(factory)) {
                            slice = slice(items, index, ithItem - 1);
                            remove(factory, slice);
                            index = ithItem;
                            factory = items[ithItem].getFactory();
                        }
                    }

                    slice = slice(items, index, items.length - 1);
                    remove(factory, slice);
                    NetworkViewObjectListener.removeDnsFromHierarchy(slice);
                } catch (AgentException e) {
                    org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                } finally {
                    if (started) {
                        endChangingModel();
                    }
                }
            }
        }
    }

    /**
     * Removes the specified pseudo class from the specified view item.
     */
    public void removePseudoClass(final ViewItem item, final String name) {
        // Queued with invokeLater off the event thread, so the class may still be present when
        // this returns.
        if (SwingUtilities.isEventDispatchThread()) {
            doRemovePseudoClass(item, name);
        } else {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    doRemovePseudoClass(item, name);
                }

            });
        }
    }

    /**
     * Removes the specified pseudo class from the specified view items.
     */
    public void removePseudoClass(final ViewItem[] items, final String name) {
        // Same threading rule as the single-item form, applied to each item.
        if (SwingUtilities.isEventDispatchThread()) {
            doRemovePseudoClass(items, name);
        } else {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    doRemovePseudoClass(items, name);
                }

            });
        }
    }

    /**
     * Sets the view represented by this model, or <tt>null</tt>
     * if this model is for a new view.
     */
    public void setView(DomainEntity view) throws AgentException, EntityDeletedException, InterruptedException {
        // The public form always clears the model's content before installing the view.
        setView(view, true);
    }

    /**
     * Starts a batch of model changes.
     */
    public synchronized boolean startChangingModel() {
        // Opens a data source batch only if none is open, so nested callers share one batch and
        // only the opener closes it.
        boolean started = false;

        if (!myChangingModel) {
            myDataSource.startBatch();
            myChangingModel = true;
            started = true;
        }

        return started;
    }

    /**
     * Adds the specified items into this view,
     */
    private void add(final String factory, final ViewItem[] items) {
        // Items enter the data source one at a time, synchronously; adapters later receive the
        // whole group in one itemsAdded call. The array may be the caller's own array when slice
        // returned it unchanged.
        for (int index = 0; index < items.length; index++) {
            add(items[index]);
        }

        EventDispatcher.getDefault().post(new Runnable() {


            public void run() {
                try {
                    ModelAdapter[] adapters = getAdapters(factory);

                    for (int index = 0; index < adapters.length; index++) {
                        adapters[index].itemsAdded(items);
                    }

                    adapters = getAdapters("VWTVIE_ALL_FACTORIES");

                    for (int index = 0; index < adapters.length; index++) {
                        adapters[index].itemsAdded(items);
                    }
                } catch (AgentException e) {
                    org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                }
            }

        }, 10);
    }

    /**
     * Adds the specified item into this view,
     */
    private void add(ViewItem item) {
        // Keeps the counter above every loaded index. Example: adding an item with index 9 while
        // the counter is 3 sets it to 10; the next nextViewIndex pre-increments to 11, so that
        // index is unused.
        try {
            Long index = (Long) item.getIdentifier();

            if (index.longValue() >= myIdCounter) {
                myIdCounter = index.longValue() + 1;
            }
            // The item must be in the data source before its entity mapping, pseudo classes and
            // addNotify, since those look it up through the network view and the data source.
            addIntoDataSource(item);
            if (item.hasDomainEntity()) {
                List list = (List) myEntityToViewItemMapping.get(item.getDomainEntity());

                if (list == null) {
                    list = new ArrayList();
                    myEntityToViewItemMapping.put(item.getDomainEntity(), list);
                }
                // Guards against listing the same item twice when it is added again.
                if (!list.contains(item)) {
                    list.add(item);
                }
                initPseudoClasses(item);
            }
            // sub-view visited flag initialization
            if (item.hasSubview()) {
                markVisitedSubview(item);
            }
            // The controller is told last, after the item is fully registered; an AgentException
            // anywhere above skips this and is only reported.
            item.addNotify(myController);
        } catch (AgentException e) {
            org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Returns the cached unknown status for the specified distinguished name,
     * or <tt>false</tt> if none is cached.
     */
    public boolean getUnknownStatus(String distinguishName) {
        // Answers false for names that were never cached, so unknown and not-unknown look the same
        // to callers.
        if (viewItemsMap.containsKey(distinguishName)) {
            return viewItemsMap.get(distinguishName).booleanValue();
        }
        return false;
    }


    /**
     * getLevel returns only the level set on this logger itself, so the message is logged only
     * when FINEST was set directly on it, not when the level is inherited.
     */
    private void logFinestMessage(String message, DomainEntity domainEntity) {
        if (LOGGER.getLevel() == Level.FINEST) {
            LOGGER.log(Level.FINEST, message + domainEntity);
        }
    }

    /**
     * Adds the specified view item into this view data source.
     */
    private void addIntoDataSource(ViewItem item) {
        // A link's endpoints are registered from its from and to view indices, boxed as Long to
        // match item identifiers, before the link itself is added as an object.
        if (item instanceof ViewLink) {
            ViewLink link = (ViewLink) item;
            long from = link.getFromViewIndex();
            long to = link.getToViewIndex();
            myDataSource.setLink(link, new Long(from), new Long(to));
        }

        myDataSource.addObject(item);
    }

    /**
     * Clears all contents from this view.
     */
    private void clear() {
        // Each installed adapter gets removeNotify and is then removed through the iterator; a
        // failure is reported but the loop goes on, so every adapter is detached. Then the adapter
        // maps are emptied and each item goes through remove(), which also drops links, pseudo
        // classes and entity entries, before the data source and entity map are cleared.
        assert SwingUtilities.isEventDispatchThread() :
                "clear() must be called on AWT Event Thread";

        Iterator adapters = myAdapters.values().iterator();

        while (adapters.hasNext()) {
            ModelAdapter adapter = (ModelAdapter) adapters.next();

            try {
                adapter.removeNotify(this);
            } catch (AgentException e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.INFORMATIONAL, e);
            } catch (InterruptedException ignore) {
                LOGGER.log(Level.FINEST, " Interrupted exception occured  " + ignore.getLocalizedMessage());
            }

            adapters.remove();
        }

        myAdapterMapping.clear();
        myAdapters.clear();

        Iterator items = myDataSource.getObjects().iterator();

        while (items.hasNext()) {
            ViewItem item = (ViewItem) items.next();
            remove(item);
        }
        myDataSource.clear();
        myEntityToViewItemMapping.clear();
    }

    /**
     * Clears all pseudo classes from the specified view item for the specified
     * entity.
     */
    private void clearPseudoClasses(ViewItem item, DomainEntity removed) {
        // Removes one pseudo class per aspect name of the entity's type; this runs before the item
        // is mapped to a new entity in handleUpdate.
        String[] aspects = removed.getType().getAspectNames();

        for (int index = 0; index < aspects.length; index++) {
            removePseudoClass(item, aspects[index]);
        }
    }

    /**
     * Adds the specified pseudo class to the specified view item.
     */
    private void doAddPseudoClass(ViewItem item, String name) {
        // After disposal the call does nothing, since the controller's view component may be gone.
        assert SwingUtilities.isEventDispatchThread() :
                "doAddPseudoClass() must be called on AWT Event Thread";

        if (!isDisposed()) {
            NetworkView view = myController.getViewComponent();
            IlpNetwork network = view.getNetwork();
            network.addPseudoClass(item, name);
        }
    }

    /**
     * Adds the specified pseudo class to the specified view items.
     */
    private void doAddPseudoClass(ViewItem[] items, String name) {
        assert SwingUtilities.isEventDispatchThread() :
                "doAddPseudoClass() must be called on AWT Event Thread";

        for (int index = 0; index < items.length; index++) {
            doAddPseudoClass(items[index], name);
        }
    }

    /**
     * Returns the pseudo class names associated with the specified view item.
     */
    private String[] doGetPseudoClasses(ViewItem item) {
        // Pseudo classes are read from the item's representation object in the ILOG view. When the
        // list is empty, the zero-length array is returned without calling toArray.
        assert SwingUtilities.isEventDispatchThread() :
                "doGetPseudoClasses() must be called on AWT Event Thread";

        NetworkView view = myController.getViewComponent();
        IlpRepresentationObject object = view.getRepresentationObject(item);
        IlpNetwork network = view.getNetwork();
        List classes = network.getView().getPseudoClasses(object, null);
        String[] result = new String[classes.size()];

        if (result.length > 0) {
            result = (String[]) classes.toArray(result);
        }

        return result;
    }

    /**
     * Returns <tt>true</tt> if the specified view item has the specified
     * pseudo class.
     */
    private boolean doHasPseudoClass(ViewItem item, String name) {
        // Asks the ILOG view for the item's pseudo classes and tests whether the name is among
        // them.
        assert SwingUtilities.isEventDispatchThread() :
                "doHasPseudoClass() must be called on AWT Event Thread";

        NetworkView view = myController.getViewComponent();
        IlpRepresentationObject object = view.getRepresentationObject(item);
        IlpNetwork network = view.getNetwork();
        List classes = network.getView().getPseudoClasses(object, null);

        return classes.contains(name);
    }

    /**
     * Removes all pseudo classes from the specified item.
     */
    private void doRemoveAllPseudoClasses(ViewItem item) {
        // The classes are copied into an array first, so removing them does not change the
        // collection being looped over.
        assert SwingUtilities.isEventDispatchThread() :
                "doRemoveAllPseudoClasses() must be called on AWT Event Thread";

        String[] classes = doGetPseudoClasses(item);

        for (int index = 0; index < classes.length; index++) {
            doRemovePseudoClass(item, classes[index]);
        }
    }

    /**
     * Removes the specified pseudo class from the specified view item.
     */
    private void doRemovePseudoClass(ViewItem item, String name) {
        assert SwingUtilities.isEventDispatchThread() :
                "doRemovePseudoClass() must be called on AWT Event Thread";

        NetworkView view = myController.getViewComponent();
        IlpNetwork network = view.getNetwork();
        network.removePseudoClass(item, name);
    }

    /**
     * Removes the specified pseudo class from the specified view items.
     */
    private void doRemovePseudoClass(ViewItem[] items, String name) {
        assert SwingUtilities.isEventDispatchThread() :
                "doRemovePseudoClass() must be called on AWT Event Thread";

        for (int index = 0; index < items.length; index++) {
            doRemovePseudoClass(items[index], name);
        }
    }

    /**
     * Decrements the busy counter.
     */
    private synchronized void endBackgroundWork() {
        // Paired with startBackgroundWork in handleUpdate's finally block, so the counter returns
        // to its earlier value even when the update fails.
        myBusy--;
    }

    /**
     * Handles a property value change.
     */
    private void handleUpdate(ViewItem item, IlpAttribute attribute,
                              Object oldValue, Object newValue)
            throws AgentException {
        // Holding the busy counter above zero makes isBusy report true while this runs.
        startBackgroundWork();

        try {

            // Only the attribute named "entity" changes the entity index. The old entity loses the
            // item (its entry is dropped when the list empties) and its aspect pseudo classes; the
            // new entity gains the item and gets fresh pseudo classes. Values come in already
            // narrowed, so a value of the wrong type arrives as null and that side is skipped.
            if (attribute.getName().equals("entity")) {
                if (oldValue != null) {
                    List list = (List) myEntityToViewItemMapping.get(oldValue);

                    if (list != null) {
                        list.remove(item);
                    }

                    if ((list != null) && (list.size() == 0)) {
                        myEntityToViewItemMapping.remove(oldValue);
                    }

                    clearPseudoClasses(item, (DomainEntity) oldValue);
                }

                if (newValue != null) {
                    List list = (List) myEntityToViewItemMapping.get(newValue);

                    if (list == null) {
                        list = new ArrayList();
                        myEntityToViewItemMapping.put(newValue, list);
                    }

                    if (!list.contains(item)) {
                        list.add(item);
                    }

                    initPseudoClasses(item);
                }


            }
        } finally {
            endBackgroundWork();
        }
    }

    /**
     * Sets the initial pseudo classes for the specified view item.
     */
    protected void initPseudoClasses(ViewItem item) throws AgentException {
        // The entity is pinned while its aspects are read and unpinned after. An empty mapping
        // list is created if missing, so the entity has an entry even when this is reached through
        // handleUpdate. A deleted entity is only logged at FINEST.
        if (item.hasDomainEntity()) {
            DomainEntity entity = item.getDomainEntity();


            try {
                Pin pin = entity.pin();
                List list = (List) myEntityToViewItemMapping.get(entity);

                if (list == null) {
                    list = new ArrayList();
                    myEntityToViewItemMapping.put(entity, list);
                }

                Set<String> aspects = getRequiredAspects(entity, pin);
                Iterator<String> requiredAspects = aspects.iterator();
                while (requiredAspects.hasNext()) {
                    String requiredAspect = requiredAspects.next();
                    addPseudoClass(item, requiredAspect);
                }
                entity.unpin(pin);

            } catch (EntityDeletedException ignore) {
                LOGGER.log(Level.FINEST, " model will receive deleted exception " + ignore.getLocalizedMessage());
            }
        }
    }

    /**
     * Collects the aspect selectors supported by the specified entity that
     * must be added as pseudo classes to the ILOG network view.
     *
     * @param entity The entity whose aspects will be analyzed.
     * @param pin    A pin to lock the entity's aspects.
     * @return A set of strings, each of which is a valid aspect selector.
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private Set<String> getRequiredAspects(DomainEntity entity, Pin pin)
            throws EntityDeletedException, AgentException {

        // Each of the four fixed aspects is added when the entity supports it. Then one
        // configurator aspect is named: from extendedClassDef when that is set, otherwise from
        // classDef only when it is of CONFIGURATOR type. That name is added only if the entity
        // supports it.
        Set<String> aspects = new HashSet<String>();

        //we need to add any symbol related aspects to to the set

        if (entity.isAspectSupported("MaintenanceModeAttributes")) {
            aspects.add("MaintenanceModeAttributes");
        }

        if (entity.isAspectSupported("AlarmStates")) {
            aspects.add("AlarmStates");
        }

        if (entity.isAspectSupported("UnknownStatus")) {
            aspects.add("UnknownStatus");
        }

        if (entity.isAspectSupported("NotesIndicatorAspect")) {
            aspects.add("NotesIndicatorAspect");
        }


        // we need to add the configurator symbol to the set

        String aspectName = null;

        AspectBody commonAspect = (AspectBody) entity.getAspect("CommonAspect", pin);


        // extendedClassDef takes precedence; classDef is only checked when it is null.
        ClassDef extendedClassDef = (ClassDef) commonAspect.getAttributeValue("extendedClassDef");

        if (extendedClassDef == null) {
            ClassDef classDef = (ClassDef) commonAspect.getAttributeValue("classDef");
            if (classDef.isTypeOf(ClassDef.Type.CONFIGURATOR)) {
                aspectName = classDefToAspect(classDef, FM_TOPOLOGY);
            }
        } else {
            aspectName = classDefToAspect(extendedClassDef, FM_TOPOLOGY);
        }

        if (entity.isAspectSupported(aspectName)) {
            aspects.add(aspectName);
        }

        return aspects;
    }

    /**
     * Turn the classdef into an aspect name in the form "id#release#adaptation#type".
     *
     * @param classDef class definition
     * @param type     aspect name (type)
     * @return transformed aspect string
     */
    public static String classDefToAspect(ClassDef classDef, String type) {
        // Joins id, adaptation release, adaptation id and type with HASH_SEPARATOR. Example: id
        // "Node", release "2", adaptation id "ad" and type FM_TOPOLOGY give
        // "Node#2#ad#fmTopology".
        StringBuilder aspectName = new StringBuilder();
        aspectName.append(classDef.getId());
        aspectName.append(HASH_SEPARATOR);
        aspectName.append(classDef.getAdaptation().getRelease());
        aspectName.append(HASH_SEPARATOR);
        aspectName.append(classDef.getAdaptation().getId());
        aspectName.append(HASH_SEPARATOR);
        aspectName.append(type);
        return aspectName.toString();
    }

    /**
     * Marks visited sub-views
     */
    private void markVisitedSubview(ViewItem item) {
        // Items without a sub-view, or whose sub-view is not in the shared visited map, get
        // "visited" removed, so a reused item loses an old mark.
        if (item.hasSubview() && myVisitedViews.containsKey(item.getSubview())) {
            addPseudoClass(item, "visited");
        } else {
            removePseudoClass(item, "visited");
        }
    }

    /**
     * Removes the specified items into this view,
     */
    private void remove(final String factory, final ViewItem[] items)
            throws AgentException {
        // Items leave the data source one at a time right away; adapters later receive the whole
        // group in one itemsRemoved call, first the factory's adapters and then the shared ones.
        assert SwingUtilities.isEventDispatchThread() :
                "remove() must be called on AWT Event Thread";

        for (int index = 0; index < items.length; index++) {
            remove(items[index]);
        }

        EventDispatcher.getDefault().post(new Runnable() {


            public void run() {
                try {
                    ModelAdapter[] adapters = getAdapters(factory);

                    for (int index = 0; index < adapters.length; index++) {
                        adapters[index].itemsRemoved(items);
                    }

                    adapters = getAdapters("VWTVIE_ALL_FACTORIES");

                    for (int index = 0; index < adapters.length; index++) {
                        adapters[index].itemsRemoved(items);
                    }
                } catch (AgentException e) {
                    org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                }
            }

        }, 10);
    }

    /**
     * Removes the specified item from this view.
     */
    private void remove(ViewItem item) {
        // Must run on the event thread because removeItems, called for links, then runs
        // synchronously inside any batch already open.
        assert SwingUtilities.isEventDispatchThread() :
                "remove() must be called on AWT Event Thread";

        try {
            // Removing a node first removes every link attached to it, so no link is left pointing
            // at a missing end. Links are not expanded again.
            if (!(item instanceof ViewLink)) {
                ViewItem[] links = getLinks(item);
                removeItems(links);
            }

            // The controller is told before the item leaves the data source; the entity index
            // entry is dropped last, and the entity's key is removed once its list is empty.
            item.removeNotify(myController);
            myDataSource.removeObject(item, false);
            removeAllPseudoClasses(item);

            if (item.hasDomainEntity()) {
                DomainEntity entity = item.getDomainEntity();
                List list = (List) myEntityToViewItemMapping.get(entity);

                if (list != null) {
                    list.remove(item);

                    if (list.size() == 0) {
                        myEntityToViewItemMapping.remove(entity);
                    }
                }
            }
        } catch (AgentException e) {
            org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Set the disposed flag to <tt>true</tt>. Return <tt>true</tt> if
     * <tt>myDisposed</tt> was <tt>false</tt>.
     */
    private synchronized boolean setDisposed() {
        // Returns true only on the first call, so the body of dispose runs at most once.
        final boolean disposed = !myDisposed;
        myDisposed = true;

        return disposed;
    }

    /**
     * Increments the busy counter.
     */
    private synchronized void startBackgroundWork() {
        // Incremented under the model's lock; isBusy reads the same counter.
        myBusy++;
    }

    /**
     * The data change listener class.
     */
    private class ViewItemChangeListener implements DataSourceListener {

        public void batchEnded(DataSourceEvent event) {
        }

        public void batchStarted(DataSourceEvent event) {
        }

        public void objectAttributeChanged(DataSourceObjectEvent event) {

            try {
                final IlpAttribute attribute = event.getAttribute();
                Object oldValue = event.getOldValue();
                Object newValue = event.getNewValue();
                ViewItem item = (ViewItem) event.getObject();
                // Edit mode is marked modified only when all of these hold: the attribute is
                // neither position nor object state; it is not DomainEntity-valued, or its value
                // really changed; the item has no domain entity and an empty inventory type; and
                // its Type trait is one of the decorative types.
                if (!IltObject.PositionAttribute.equals(attribute) && !IltObject.ObjectStateAttribute.equals(attribute)
                        && (!(attribute.getValueClass() == DomainEntity.class)
                                || !(oldValue == null ? newValue == null : oldValue.equals(newValue)))
                        && !item.hasDomainEntity() && item.getInventoryType().equals("") &&
                        isILOGDecorativeObject(item.getTraits(myController))) {

                    myController.setModifiedInEditMode(true);

                }
                // Whatever the check above decided, every change is narrowed and applied to the
                // entity index synchronously, and the adapters are then told through
                // EventDispatcher.
                final Object narrowedOld = narrow(oldValue, attribute);
                final Object narrowedNew = narrow(newValue, attribute);
                final ViewItem item2 = item;
                handleUpdate(item2, attribute, narrowedOld, narrowedNew);
                EventDispatcher.getDefault().post(new Runnable() {


                    public void run() {
                        try {
                            String factory = item2.getFactory();
                            ModelAdapter[] adapters = getAdapters(factory);

                            for (int index = 0; index < adapters.length; index++) {
                                adapters[index].itemUpdated
                                        (
                                                item2, attribute,
                                                narrowedOld,
                                                narrowedNew
                                        );
                            }

                            adapters = getAdapters("VWTVIE_ALL_FACTORIES");

                            for (int index = 0; index < adapters.length; index++) {
                                adapters[index].itemUpdated
                                        (
                                                item2, attribute,
                                                narrowedOld,
                                                narrowedNew
                                        );
                            }


                        } catch (Exception e) {
                            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                            manager.notify(ErrorManager.INFORMATIONAL, e);
                        }
                    }

                }, 10);
            } catch (Exception e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.INFORMATIONAL, e);
            }
        }

        /**
         * A missing "Type" trait gives null, which is not in the list, so the answer is false.
         */
        private boolean isILOGDecorativeObject(Map traits) {
            final String TYPE_TRAIT = "Type";
            String[] typesOfILOGDecorativeObjects = {"TSUB", "OFFICE", "SUBAREA", "CITY"};


            String typeOfObject = (String) traits.get(TYPE_TRAIT);

            List<String> list = Arrays.asList(typesOfILOGDecorativeObjects);
            if (list.contains(typeOfObject))
                return true;
            else
                return false;
        }

        public void objectsAdded(DataSourceEvent event) {
        }

        public void objectsRemoved(DataSourceEvent event) {
        }

        public void objectStructureChanged(DataSourceObjectEvent event) {
        }

    }

    /**
     * Destroys all resources used by this model.
     */
    void dispose() {
        // Must run on the event thread because clear() asserts it. Any exception during teardown
        // is reported, not thrown.
        assert SwingUtilities.isEventDispatchThread() :
                "dispose() must be called on AWT Event Thread";

        try {
            if (setDisposed()) {

                // The view listener is removed and its buffering stopped with false, where
                // notifyLoader passes true.
                if (myView != null) {
                    myView.removeDomainEntityListener(myViewListener);
                    myView = null;
                    myViewListener.stopBuffering(false);
                    myViewListener = null;
                }

                if (networkViewUnknownStatusListener != null) {
                    networkViewUnknownStatusListener.dispose();
                    networkViewUnknownStatusListener = null;
                }
                viewItemsMap = null;
                if (myDataSource != null) {
                    // The attribute listener is removed before clear(), so changes made during
                    // teardown do not reach handleUpdate.
                    myDataSource.removeDataSourceListener(myViewItemListener);
                    clear();
                }

                myDataSource = null;
                myViewItemListener = null;
                // The entity map is replaced by an empty map instead of null, so getItems and
                // getItemCount still answer after disposal.
                myEntityToViewItemMapping = new ConcurrentHashMap();
                myAdapterMapping = null;
                if (viewItemsMap != null) {
                    viewItemsMap.clear();
                    viewItemsMap = null;
                }
                myAdapters = null;
                myController = null;
            }
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Creates <tt>ModelAdapter</tt> objects for the specified factory.
     * The specified loader is passed to <tt>ModelAdapter.addNotify()</tt>.
     */
    void installAdapters(String factory, NetworkViewLoader loader) {
        // Creates this factory's adapters from ViewExtensions and stores the array in the mapping
        // first. Any adapter whose name is already installed is replaced in that same array by the
        // installed instance, so one instance serves every factory using it. Only new adapters are
        // registered and get addNotify with this model and the loader; one that fails addNotify
        // stays registered.
        ViewExtensions context = ViewExtensions.singleton();
        ModelAdapter[] adapters = context.createModelAdapters(factory);

        myAdapterMapping.put(factory, adapters);

        for (int index = 0; index < adapters.length; index++) {
            String name = adapters[index].getName();
            ModelAdapter installed = (ModelAdapter) myAdapters.get(name);

            if (installed != null) {
                // Uses a single instance of a ModelAdapter for
                // all factories that use it.
                adapters[index] = installed;
            } else {
                myAdapters.put(name, adapters[index]);

                ModelAdapter adapter = adapters[index];

                try {
                    adapter.addNotify(this, loader);
                } catch (InterruptedException ignore) {
                    LOGGER.log(Level.FINEST, " Interrupted exception occured  " + ignore.getLocalizedMessage());
                } catch (AgentException e) {
                    org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                } catch (Exception e) {
                    org.openide.ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(org.openide.ErrorManager.INFORMATIONAL, e);
                }

            }
        }
    }

    /**
     * Returns <tt>true</tt> if this model is busy working on background
     * events.
     */
    synchronized boolean isBusy() {
        // Positive while handleUpdate is running on any thread.
        return myBusy > 0;
    }

    /**
     * Returns <tt>true</tt> if this view model has been disposed or the
     * controller is disposed.
     */
    synchronized boolean isDisposed() {
        // myDisposed short-circuits, so the controller is not touched after dispose has cleared
        // it.
        return myDisposed || myController.isDisposed();
    }

    /**
     * Returns <tt>true</tt> if this model contains no items.
     */
    boolean isEmpty() {
        // Reads the size from the data source directly, so it reflects adds and removes as soon as
        // they are applied on the event thread.
        return myDataSource.getObjects().size() == 0;
    }

    /**
     * Return <tt>true</tt> if the specified view has a newer version than
     * what is currently displayed in this model.
     */
    boolean isNewVersion(DomainEntity view) {
        // The local version is read under the lock, then compared with the server's last update
        // version with the view pinned. Example: loaded 5 and server 7 gives true; equal values
        // give false. A deleted view or any other failure answers false.
        boolean newer = false;
        long version = NO_VERSION_NUMBER;

        synchronized (this) {
            version = myVersionNumber;
        }

        try {
            Pin pin = view.pin();
            ViewDataAspect data = (ViewDataAspect) view.getAspect("TPFVWC_ViewDataAspect", pin);
            newer = (version < data.getLastUpdateVersion());
            view.unpin(pin);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, " deleted view is not newer " + e.getLocalizedMessage());
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }

        return newer;
    }

    /**
     * Notifies the model that an initial view loading operation has
     * completed.
     */
    void notifyLoader() {
        // Posted through EventDispatcher, this stops the buffering that setView started, passing
        // true where setView and dispose pass false.
        EventDispatcher.getDefault().post(new Runnable() {


            public void run() {
                try {
                    myViewListener.stopBuffering(true);
                } catch (InterruptedException ignore) {
                    LOGGER.log(Level.FINEST, " Interrupted  Exception occured " + ignore.getLocalizedMessage());
                }
            }

        }, 10);
    }

    /**
     * Removes all pseudo classes from the specified item.
     */
    void removeAllPseudoClasses(final ViewItem item) {
        // Queued off the event thread, so classes may still be present when this returns.
        if (SwingUtilities.isEventDispatchThread()) {
            doRemoveAllPseudoClasses(item);
        } else {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    doRemoveAllPseudoClasses(item);
                }

            });
        }
    }

    /**
     * Removes all links from this view whose end items are missing.
     */
    void removeStaleLinks() {
        // Off the event thread the call re-posts itself.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {


                public void run() {
                    removeStaleLinks();
                }

            });
        } else {
            // A link is stale when either end index has no item. Stale links are collected first
            // and removed after the loop, so the data source is not changed while its objects are
            // being iterated.
            List staleLinks = null;
            Collection view = myDataSource.getObjects();
            Iterator items = view.iterator();

            while (items.hasNext()) {
                Object item = items.next();

                if (item instanceof ViewLink) {
                    ViewLink link = (ViewLink) item;
                    long from = link.getFromViewIndex();
                    long to = link.getToViewIndex();

                    if ((getItem(from) == null) || (getItem(to) == null)) {
                        if (staleLinks == null) {
                            staleLinks = new ArrayList();
                        }

                        staleLinks.add(link);
                    }
                }
            }

            if (staleLinks != null) {
                ViewItem[] links = new ViewItem[staleLinks.size()];
                links = (ViewItem[]) staleLinks.toArray(links);
                removeItems(links);
            }
        }
    }

    /**
     * Sets, or installs, the view represented by this model.
     *
     * @param view         The view to install.
     * @param clearContent If <tt>true</tt> then this view model is cleared of
     *                     all contents; otherwise all contents are retained.
     */
    void setView(DomainEntity view, boolean clearContent)
            throws EntityDeletedException, AgentException, InterruptedException {
        // The swap happens under the lock so getView and getViewName never see a half-set state.
        // The new view is recorded as visited for all models, and the old view's listener is
        // detached and its buffering stopped before the new one starts.
        DomainEntity oldView = null;
        synchronized (this) {
            oldView = myView;
            myView = view;
        }

        if (myView != null) {
            myVisitedViews.put(myView, myView);
        }
        if (oldView != null) {
            oldView.removeDomainEntityListener(myViewListener);
            myViewListener.stopBuffering(false);
        }

        // invokeAndWait makes the clear finish before buffering starts for the new view. With
        // clearContent true this must not be called on the event thread, since invokeAndWait
        // throws an Error there.
        if (clearContent) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        clear();
                    }

                });
            } catch (InterruptedException e) {
                LOGGER.log(Level.FINEST, " Interrupted Exception Occured " + e.getLocalizedMessage());
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getCause();
            }
        }

        if (myView != null) {
            myViewListener.startBuffering(myView);
        }

        // The version is recorded last, and the controller is told the change was not remote.
        updateVersionNumber();
        myController.viewRenamedOrModified(false);
    }

    /**
     * Update the version number of the view that was most recently loaded, or
     * saved, by this model. This method gets the view's data aspect and gets
     * its last updated version number.
     *
     * @throws EntityDeletedException
     */
    void updateVersionNumber() throws EntityDeletedException {
        // With no view the version becomes NO_VERSION_NUMBER. A deleted view is rethrown to the
        // caller; any other failure is reported and also resets the version to NO_VERSION_NUMBER,
        // so isNewVersion then treats any view at version 0 or above as newer.
        try {
            long version = NO_VERSION_NUMBER;

            if (myView != null) {
                Pin pin = myView.pin();
                ViewDataAspect data = (ViewDataAspect) myView.getAspect("TPFVWC_ViewDataAspect", pin);
                version = data.getLastUpdateVersion();
                myView.unpin(pin);
            }

            synchronized (this) {
                myVersionNumber = version;
            }
        } catch (EntityDeletedException e) {
            throw e;
        }

        catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
            myVersionNumber = NO_VERSION_NUMBER;
        }
    }

    /**
     * Orders items by their factory string. Items with equal factories compare as 0, so addItems
     * and removeItems get each factory's items next to each other.
     */
    private static class CompareByFactory
            implements Comparator, Serializable {


        public int compare(Object object1, Object object2) {
            ViewItem item1 = (ViewItem) object1;
            ViewItem item2 = (ViewItem) object2;

            return item1.getFactory().compareTo(item2.getFactory());
        }

    }

    /**
     * One-shot handoff from the event thread to a waiting caller. The separate flag lets null be a
     * valid result, and the while loop repeats the wait after a spurious wake-up until setValue
     * has run.
     */
    private static class Result {
        private Object myValue;
        private boolean myValueSet = false;

        synchronized Object getValue() throws InterruptedException {
            while (!myValueSet) {
                wait();
            }

            return myValue;
        }

        synchronized void setValue(Object value) {
            myValue = value;
            myValueSet = true;
            notifyAll();
        }

    }

    /**
     * Receives the view entity's events once buffering ends. The controller is read into a local
     * because dispose sets the field to null.
     */
    private class ViewChangeListener extends BufferedDomainEntityAdapter {


        protected void consumeAspectChanged(DomainEntityEvent event) {
            NetworkViewController controller = myController;

            if (controller != null) {
                EventChannelURL url = event.getEventChannel();

                // Only aspect-channel events are handled; details equal to "Server" mark the
                // change as remote. The data aspect reports a rename or modification, the contents
                // aspect a content update, and other aspects are only logged.
                if (url.isAspectChannel()) {
                    AspectType aspect = url.getAspectType();
                    boolean remote = "Server".equals(event.getDetails());
                    LOGGER.log(Level.INFO, " View Aspect being checked " + aspect.getName());
                    if ("TPFVWC_ViewDataAspect".equals(aspect.getName())) {
                        myController.viewRenamedOrModified(remote);
                    } else if ("TPFVWC_ViewContentsAspect".equals(aspect.getName())) {
                        myController.viewUpdated(remote);
                    }
                }
            }
        }

        /**
         * Passes the view's deletion to the controller, marked remote when the event details are
         * "Server".
         */
        protected void consumeEntityDeleted(DomainEntityEvent event) {
            NetworkViewController controller = myController;

            if (controller != null) {
                boolean remote = "Server".equals(event.getDetails());
                controller.viewDeleted(remote);
            }
        }

    }

    /**
     * Replaces the data source used by every lookup and change from now on; the attribute listener
     * is not registered on the new source here.
     */
    public void setMyDataSource(IlpDefaultDataSource myDataSource) {
        this.myDataSource = myDataSource;
    }
}
