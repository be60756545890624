package ilog.cpl.datasource;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpFilter;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.mt.IlSynchronizationStrategy;
import ilog.util.IlEventObject;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.util.IlvBatchable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the abstract ancestor of classes in charge of <em>adapting</em>
 * the contents of a data source to a representation. More specifically, its responsibilities include:
 * <ul>
 * <li>generating {@link IlpRepresentationObject representation objects} out of the data source objects.
 * <li>maintaining a mapping between source object identifiers and representation objects (see {@link IlpRepresentationObjectMapper}).
 * </ul>
 * <p>
 * {@link AdapterListener Listeners} can be registered to an adapter in order to be notified
 * of representation objects being added or removed.
 * The adapter registers itself as a listener of its data source while it is representing.
 *
 * <p>
 * Typically, extending classes must define how representation objects are built
 * for each source object, and how representation objects are linked
 * to each other.
 *
 * <p>
 * The representation is built when it is <em>begun</em>
 * (see {@link #beginRepresentation}) and cleared when it is stopped
 * (see {@link #stopRepresentation}).
 *
 * <p>
 * Some properties of an adapter control which objects of the data source
 * are represented:
 * <ul>
 * <li> classes which are not represented (IlpClass instances);
 * <li> a filter used to exclude certain objects from the representation
 * (an IlpFilter instance).
 * </ul>
 *
 * @see ilog.cpl.model.IlpObject
 * @see IlpDataSource
 * @see IlpFilter
 */

public abstract class IlpAbstractAdapter implements DataSourceListener, IlpRepresentationObjectMapper {
	/**
	 * Written only by beginRepresentation and stopRepresentation, both under the adapter's lock.
	 * isRepresenting reads it without the lock.
	 */
	private boolean representing = false;
	private IlpContext context;
	private IlpDataSource dataSource;
	// identifier -> IlpRepresentationObject
	private Map<Object, IlpRepresentationObject> representationsById = new HashMap<Object, IlpRepresentationObject>();
	private IlpFilter filter;
	/**
	 * Array snapshot of excludedClasses, read by the excluded-classes filter on every test.
	 * replaceExcludedClasses keeps the two in step.
	 */
	private IlpClass[] excludedClassArray;
	/**
	 * Starts as the shared empty list. classListsEqual recognizes "nothing excluded" by identity
	 * with Collections.EMPTY_LIST, which Collections.emptyList returns.
	 */
	private List<IlpClass> excludedClasses = Collections.emptyList();
	private IlpFilter excludedClassesFilter;
	static final IlpClass[] EMPTY_CLASSES = new IlpClass[0];

	private PropertyChangeSupport propertyChangeSupport =
			new PropertyChangeSupport(this);
	/**
	 * Created lazily by addAdapterListener. Null means no listener was ever added, and the fire
	 * methods then skip building an event.
	 */
	private IlEventListenerSupport listenerSupport;
	private IlvBatchable batchable;

	
	/**
	 * Standard constructor for adapters.
	 * Associates the adapter with a context.
	 * By default, the adapter is not associated with any data source.
	 *
	 * @param context The context
	 */
	public IlpAbstractAdapter(IlpContext context) {
		this.context = context;
		// initializeExcludedClasses is overridable and runs inside this constructor. A subclass
		// override therefore executes before that subclass's own field initializers.
		initializeExcludedClasses();
	}
	
	/**
	 * Creates an adapter associated with the default context
	 * (<code>IlpSystem.GetDefaultContext()</code>).
	 */
	public IlpAbstractAdapter() {
		context = IlpSystem.GetDefaultContext();
		initializeExcludedClasses();
	}

	/**
	 * Returns the context to which this adapter is associated.
	 * @return The context to which this adapter is associated.
	 */
	public IlpContext getContext() { return context; }

	/**
	 * Adds an adapter listener to this adapter.
	 * @param listener The adapter listener.
	 */
	public synchronized void addAdapterListener(AdapterListener listener) {
		if (listenerSupport == null) {
			listenerSupport = new IlEventListenerSupport();
		}
		listenerSupport.addListener(listener);
	}

	/**
	 * Removes an adapter listener from this adapter.
	 * @param listener The adapter listener.
	 */
	public synchronized void removeAdapterListener(AdapterListener listener) {
		if (listenerSupport != null) {
			listenerSupport.removeListener(listener);
		}
	}

	/**
	 * Notifies the listeners of the adapter that some
	 * representation objects have been added.
	 * @param representationObjects some representation objects
	 */
	public void fireRepresentationObjectsAdded(List<IlpRepresentationObject> representationObjects) {
		IlAbstractEventListenerSupport ls;
		// The listener support is read under the lock, but listeners are notified outside it, so
		// listener code does not run while holding the adapter's monitor.
		synchronized (this) {
			ls = listenerSupport;
		}
		if (ls != null) {
			// The event wraps the given list without copying it, so the caller should not change
			// it while listeners run.
			IlEventObject event = new AdapterEvent(AdapterEvent.Type.RepresentationObjectsAdded, this, representationObjects);
			ls.notify(this, event.getType(), event);
		}
	}

	/**
	 * Notifies the listeners of the adapter that some
	 * representation objects have been removed.
	 * @param representationObjects some representation objects
	 */
	public void fireRepresentationObjectsRemoved(List<IlpRepresentationObject> representationObjects) {
		// Same lock-then-notify order as fireRepresentationObjectsAdded.
		IlAbstractEventListenerSupport ls;
		synchronized (this) {
			ls = listenerSupport;
		}
		if (ls != null) {
			IlEventObject event = new AdapterEvent(AdapterEvent.Type.RepresentationObjectsRemoved, this, representationObjects);
			ls.notify(this, event.getType(), event);
		}
	}

	/**
	 * Retrieves the representation object associated with a particular
	 * identifier.
	 * @param identifier The identifier of the object requested.
	 * @return The representation object associated with a particular identifier.
	 */
	public synchronized IlpRepresentationObject getRepresentationObject(Object identifier) {
		return representationsById.get(identifier);
	}

	/**
	 * Gets the representation object associated with the source object ilpObject.
	 * @param ilpObject The source object for which to get the representation object.
	 * @return The representation object associated with the source object ilpObject.
	 */
	public IlpRepresentationObject getRepresentationObject(IlpObject ilpObject) {
		// A null ilpObject throws NullPointerException. Lookup is by identifier, so any object
		// with the same identifier finds the same representation.
		return getRepresentationObject(ilpObject.getIdentifier());
	}

	/**
	 * Checks whether the adapter contains representation object repObj.
	 * If repObj has a source object, it must be the representation object
	 * registered for that source object; otherwise it must be among the
	 * registered representation objects.
	 * @param repObj The representation object to be checked for.
	 * @return Whether the adapter contains the representation object repObj.
	 */
	public synchronized boolean hasRepresentationObject(IlpRepresentationObject repObj) {
		IlpObject o = repObj.getIlpObject();
		if (o != null) {
			// Objects with a source are matched by identity against the entry for that identifier.
			// A different representation of the same source object does not count.
			return (repObj == getRepresentationObject(o));
		}
		// Representations without a source fall back to a linear containsValue scan, which
		// compares with equals.
		return representationsById.containsValue(repObj);
	}

	public synchronized boolean hasRepresentationObjects() {
		return (representationsById.size() == 0) ? false : true;
	}

	protected synchronized void clearIdToRepresentationObjectMap() {
		representationsById.clear();
	}

	/**
	 * Gets the collection of the representation objects managed by this adapter.
	 * The returned collection is a view backed by the adapter's internal mapping.
	 * @return A collection of representation objects.
	 */
	public synchronized Collection<IlpRepresentationObject> getRepresentationObjects() {
		// Live view of the map: it changes with later adds and removes. Iterating it while another
		// thread modifies the adapter can throw ConcurrentModificationException.
		return representationsById.values();
	}

	protected synchronized void addRepresentation(IlpRepresentationObject repobj) {
		// Keyed by the source object's identifier. A second representation for the same identifier
		// replaces the first. A representation without a source object throws
		// NullPointerException.
		representationsById.put(repobj.getIlpObject().getIdentifier(), repobj);
	}

	protected synchronized IlpRepresentationObject removeRepresentation(Object id) {
		return representationsById.remove(id);
	}

	/**
	 * Determines whether the adapter is in "represent" mode.
	 * @return <code>true</code> if the adapter is representing a data source's contents.
	 */
	public boolean isRepresenting() {
		return representing;
	}

	/**
	 * Determines whether the adapter has a model.
	 * @return <code>true</code> if adapter can access a model instance, false otherwise.
	 */
	public abstract boolean hasModel();

	/**
	 * Associates the specified data source to the adapter.
	 * Stops the current representation, if any, and begins a new one
	 * if the new data source is not null and the adapter has a model.
	 *
	 * @param ds The new data source.
	 */
	public synchronized void setDataSource(IlpDataSource ds) {
		IlpDataSource oldDs = this.dataSource;
		// Stop before replacing the field: stopRepresentation unregisters from this.dataSource, so
		// the old data source must still be stored.
		if (this.dataSource != null) {
			stopRepresentation();
		}
		this.dataSource = ds;
		// Fired while holding the adapter's lock. Setting the same data source again still stops
		// and restarts the representation.
		propertyChangeSupport.firePropertyChange("dataSource", oldDs, ds);
		// Without a model, the data source is stored but nothing is built until
		// beginRepresentation is called.
		if (ds != null && hasModel()) {
			beginRepresentation();
		}
	}
	
	/**
	 * Retrieves the data source associated with this adapter.
	 * @return The data source.
	 */
	public synchronized IlpDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Defines the filter to use when building the representation.
	 * Clears and rebuilds the representation, using the new filter.
	 * This method fires a <code>PropertyChange</code> event if the new argument is not equal to the current value.
	 *
	 * @param filter The filter.
	 * @see #getFilter
	 */
	public void setFilter(IlpFilter filter) {
		// Not synchronized. The representation is rebuilt before listeners hear of the change, so
		// they observe the new filter's result.
		if (!filtersEqual(this.filter, filter)) {
			IlpFilter old = this.filter;
			this.filter = filter;
			refilter();
			propertyChangeSupport.firePropertyChange("filter", old, filter);
		}
	}


	/**
	 * Gets the filter associated with the adapter.
	 * @return A filter.
	 * @see #setFilter
	 */
	public IlpFilter getFilter() {
		return filter;
	}

	/**
	 * Defines which classes will be excluded when the representation
	 * is computed. Excluding a class prevents its instances and the
	 * instances of its subclasses from being added to the representation.
	 * This method fires a <code>PropertyChange</code> event if classes is not equal to the current list ({@link #getExcludedClasses}).
	 *
	 * @param classes The list of IlpClass objects.
	 * @see #getExcludedClasses
	 */
	public synchronized void setExcludedClasses(List<IlpClass> classes) {
		// A null list is accepted only when nothing is excluded; otherwise classListsEqual throws
		// NullPointerException copying it.
		List old = getExcludedClasses();
		if (classListsEqual(old, classes)) {
			return;
		}
		replaceExcludedClasses(classes);
		refilter();
		propertyChangeSupport.firePropertyChange("excludedClasses", old, classes);
	}

	/**
	 * Gets a list of classes excluded from the representation model. Note that if a superclass is excluded, all its subclasses will
	 * also be excluded.
	 * @return A list of classes.
	 * @see #setExcludedClasses
	 */
	public synchronized List<IlpClass> getExcludedClasses() {
		return excludedClasses;
	}

	private IlpFilter getExcludedClassesFilter() {
		if (excludedClassesFilter == null) {
			// Created once and reused. It reads excludedClassArray on each call, so it follows
			// later replaceExcludedClasses calls. Every tested object must be an IlpObject.
			excludedClassesFilter = new IlpFilter() {
				public boolean accept(Object obj) {
					IlpObject object = (IlpObject) obj;
					int l;
					if (((l = excludedClassArray.length) > 0)) {
						IlpClass cls = object.getIlpClass();
						IlpClass tmpcls;
						for (int i = 0; i < l; i++) {
							tmpcls = excludedClassArray[i];
							// A match by identity or by subclass excludes, so excluding a base
							// class hides the instances of all its subclasses.
							if (cls == tmpcls || cls.isSubClassOf(tmpcls)) {
								return false;
							}

						}
					}
					return true;
				}
			};
		}
		return excludedClassesFilter;
	}

	/**
	 * Initializes excluded classes support.
	 * Subclasses may override this function to set up their own excluded classes.
	 */
	protected void initializeExcludedClasses() {
		replaceExcludedClasses(Collections.<IlpClass>emptyList());
	}

	protected void replaceExcludedClasses(List<IlpClass> classes) {
		// Any empty list is swapped for the shared empty list so that classListsEqual's identity
		// check still recognizes it. A null list throws NullPointerException.
		if (classes.isEmpty()) {
			excludedClassArray = EMPTY_CLASSES;
			excludedClasses = Collections.emptyList();
		} else {
			// The list is a read-only copy of the caller's list, and the array below is a snapshot
			// taken now.
			excludedClasses = Collections.unmodifiableList(new ArrayList<IlpClass>(classes));
			int s = classes.size();
			excludedClassArray = new IlpClass[s];
			for (int i = 0; i < s; i++) {
				excludedClassArray[i] = classes.get(i);
			}
		}
	}

	/**
	 * Starts a batch operation on this adapter.
	 * @param event The data source event that caused the batch.
	 * @see #startBatch
	 */
	public void batchStarted(DataSourceEvent event) {
		startBatch();
	}

	/**
	 * Ends a batch operation on this adapter.
	 * @param event The data source event that caused the batch.
	 * @see #endBatch
	 */
	public void batchEnded(DataSourceEvent event) {
		endBatch();
	}

	/**
	 * Sets a reference to a <code>IlvBatchable</code>.
	 * The batchable is called during a batch operation
	 * (through a call to {@link #batchStarted} or {@link #batchEnded}).
	 * @param batchable a <code>IlvBatchable</code> instance.
	 */
	protected void setBatchable(IlvBatchable batchable) {
		this.batchable = batchable;
	}

	/**
	 * Starts a batch on the associated batchable, within a write lock
	 * of the result of {@link #getSyncStrategy}.
	 */
	protected void startBatch() {
		// Without a batchable, batch notifications from the data source are ignored.
		if (batchable != null) {
			getSyncStrategy().writeLock(
					new Runnable() {
						public void run() {
							batchable.startBatch();
						}
					}, batchable);
		}
	}

	/**
	 * Ends a batch on the associated batchable, within a write lock
	 * of the result of {@link #getSyncStrategy}.
	 */
	protected void endBatch() {
		if (batchable != null) {
			getSyncStrategy().writeLock(
					new Runnable() {
						public void run() {
							batchable.endBatch();
						}
					}, batchable);
		}
	}

	/**
	 * Fires a property change event to the registered property change listeners.
	 * @param propertyName The property name being fired.
	 * @param oldValue Old value of the property.
	 * @param newValue Value of the property.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Adds the specified property change listener to the
	 * registered listeners.
	 * @param l The property change listener.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
		propertyChangeSupport.addPropertyChangeListener(l);
	}

	/**
	 * Removes the specified property change listener from the
	 * registered listeners.
	 * @param l The property change listener.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
		propertyChangeSupport.removePropertyChangeListener(l);
	}

	/**
	 * Adds the specified property change listener to the
	 * registered listeners for a particular property.
	 * It is equivalent to
	 * {@link java.beans.PropertyChangeSupport#addPropertyChangeListener addPropertyChangeListener}.
	 * @param propertyName The property name.
	 * @param l The property change listener.
	 */
	public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener l) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, l);
	}

	/**
	 * Removes the specified property change listener from the
	 * registered listeners for a particular property.
	 * It is equivalent to
	 * {@link java.beans.PropertyChangeSupport#removePropertyChangeListener removePropertyChangeListener}
	 * @param propertyName The property name.
	 * @param l The property change listener.
	 */
	public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener l) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, l);
	}

	/**
	 * Returns the synchronization strategy to use for this adapter and its subclasses.
	 * This method forwards the call to the {@link ilog.cpl.service.IlpContext#getSynchronizationStrategy() getSynchronizationStrategy}
	 * function of the context associated with this adapter.
	 *
	 * @return The synchronization strategy.
	 */
	protected IlSynchronizationStrategy getSyncStrategy() {
		return context.getSynchronizationStrategy();
	}

	/**
	 * Returns true if the parameter is not in the list of excluded
	 * classes, and if it is accepted by the filter, if a filter
	 * is present.
	 *
	 * @param sourceObject The object to be tested
	 * @return <code>true</code> if the object is considered to be modeled, <code>false</code> otherwise.
	 */
	protected boolean testObject(IlpObject sourceObject) {
		// Excluded classes are tested first. The user filter runs only for objects that pass, and
		// a null filter accepts everything.
		return (getExcludedClassesFilter().accept(sourceObject)
				&& (filter == null || filter.accept(sourceObject)));
	}

	/**
	 * Tests if an object is a root object. This method will be called when
	 * initializing the adapter according to the possible roots returned by
	 * {@link #getPossibleRoots}. The default implementation returns true.
	 *
	 * @param sourceObject The object to root-test.
	 * @return <code>true</code> if the object can be a root, false otherwise.
	 */
	protected boolean testRootObject(IlpObject sourceObject) {
		return true;
	}

	/**
	 * Recomputes the representation directly from the data source.
	 * It is typically the case when the filter is modified.
	 */
	protected void refilterObjects() {
		// Clear before rebuilding so objects the new filter rejects do not survive the rebuild.
		clearRepresentationObjects();
		initializeRepresentationObjects();
	}

	/**
	 * Re-computes the contents of the representation by calling {@link #refilterObjects}.
	 * If the adapter is not representing (see {@link #isRepresenting isRepresenting}),
	 * this method has no effect.
	 */
	public void refilter() {
		// When not representing, filter and class changes are only stored and take effect at the
		// next beginRepresentation.
		if (isRepresenting()) {
			refilterObjects();
		}
	}

	/**
	 * Gets a collection of possible roots for this adapter.
	 * The representation will then be built from those possible roots.
	 * The default roots list is getDataSource().getObjects().
	 * @return A collection of possible roots for this adapter.
	 */
	protected Collection<IlpObject> getPossibleRoots() {
		// Throws NullPointerException if no data source is set; beginRepresentation checks for one
		// before building.
		Collection<IlpObject> roots = dataSource.getObjects();

		return roots;
	}

	/**
	 * Stops the representation process if the adapter is representing:
	 * unregisters this adapter from the data source, clears the representation
	 * objects (see {@link #clearRepresentationObjects}) and fires a property
	 * change on the property 'representing'.
	 */
	protected synchronized void stopRepresentation() {
		if (representing) {
			// Unregister first so data source notifications stop before the representation is torn
			// down.
			dataSource.removeDataSourceListener(this);
			clearRepresentationObjects();
			representing = false;
			// Fired while the adapter's lock is held, so property listeners run inside it.
			propertyChangeSupport.firePropertyChange("representing", true, false);
		}
	}

	/**
	 * Begins the representation process on the adapter.
	 * <p>
	 * If the adapter has no model (see {@link #hasModel}), or no data source (see {@link #getDataSource}),
	 * or is already representing, this method has no effect.
	 * <p>
	 * Otherwise, initializes representation objects (see {@link #initializeRepresentationObjects}),
	 * registers this adapter as a listener of the data source, and fires a property change
	 * on the property 'representing', with the value set to <code>true</code>.
	 */
	protected synchronized void beginRepresentation() {
		if (!representing && hasModel() && getDataSource() != null) {
			// The representation is built before the adapter registers with the data source, so
			// changes made between the two steps are not delivered to it.
			initializeRepresentationObjects();
			representing = true;
			dataSource.addDataSourceListener(this);
			propertyChangeSupport.firePropertyChange("representing", false, true);
		}
	}

	/**
	 * Does the processing required to compute the representation,
	 * given the data source registered for this adapter.
	 *
	 * Possible roots are first got by a call to {@link #getPossibleRoots getPossibleRoots},
	 * and those that both {@link #testRootObject pass the root test} and
	 * {@link #testObject pass the general model membership test}
	 * are then added using {@link #createRepresentationObject createRepresentationObject}.
	 * When all roots have been treated, {@link #fillModel fillModel} is invoked.
	 * @see #beginRepresentation
	 */
	protected void initializeRepresentationObjects() {
		Collection objects = getPossibleRoots();
		// An empty root set skips the loop but still calls fillModel.
		if (!objects.isEmpty()) {
			for (Object sourceObject1 : objects){
				IlpObject sourceObject = (IlpObject) sourceObject1;
				if (testRootObject(sourceObject)) {
					if (testObject(sourceObject)) {
						// The returned object is not used here. A subclass must register it
						// itself, for instance through addRepresentation, for lookups to find it.
						createRepresentationObject(sourceObject);
					}
				}
			}
		}
		fillModel();
	}

	/**
	 * Constructs the representation model.
	 * <p>
	 * This abstract method is responsible for creating links
	 * between the representation objects that have been
	 * created by calling {@link #createRepresentationObject}.
	 */
	protected abstract void fillModel();

	/**
	 * Removes all representation objects from the model.
	 */
	protected abstract void clearRepresentationObjects();

	/**
	 * Returns a new representation object corresponding to the IlpObject given
	 * as an argument.
	 * Links between representation objects are created in {@link #fillModel fillModel}.
	 *
	 * @param ilpObject Object for which the representation is built.
	 * @return The newly built representation.
	 */
	protected abstract IlpRepresentationObject createRepresentationObject(IlpObject ilpObject);

	/**
	 * Applies a configuration.
	 * The attributes of the configuration can be the following:
	 * <ul>
	 * <li> <code>filter</code>: an IlpFilter. Sets the filter.
	 * <li> <code>excludedClasses</code>: a list of IlpClass objects
	 * representing classes that must not be represented.
	 * </ul>
	 * Uses {@link #hasConfigurationChanged} to see if the representation must be rebuilt,
	 * then {@link #doApplyConfiguration} to actually apply given configuration.
	 * If the adapter was representing and the configuration changed, the representation
	 * is stopped before and begun again after the configuration is applied.
	 * @see #hasConfigurationChanged
	 * @see #doApplyConfiguration
	 */
	public void applyConfiguration(Map<String, Object> config) {
		// Compare before anything changes. Stopping first makes the setters' refilter calls
		// no-ops, so the representation is rebuilt once, by beginRepresentation, instead of once
		// per property.
		boolean changed = hasConfigurationChanged(config);
		boolean wasRep = isRepresenting();
		if (wasRep && changed) {
			stopRepresentation();
		}
		// With an unchanged configuration the setters find equal values and do nothing. When not
		// representing, the values are only stored.
		doApplyConfiguration(config);
		if (wasRep && changed) {
			beginRepresentation();
		}
	}

	/**
	 * Returns whether the filter or the excluded classes of the configuration
	 * differ from the current ones.
	 */
	protected boolean hasConfigurationChanged(Map<String, Object> config) {
		// A missing key reads as null. A null filter means no filter. Null classes compare equal
		// only when nothing is excluded; otherwise NullPointerException is thrown.
		IlpFilter filter = (IlpFilter) config.get("filter");
		List classes = (List) config.get("excludedClasses");
		return (!filtersEqual(getFilter(), filter) || !classListsEqual(getExcludedClasses(), classes));
	}

	/**
	 * Does the actual job of applying a configuration.
	 * It sets the filter and the excluded classes.
	 */
	protected void doApplyConfiguration(Map<String, Object> config) {
		IlpFilter filter = (IlpFilter) config.get("filter");
		List classes = (List) config.get("excludedClasses");
		setFilter(filter);
		setExcludedClasses(classes);
	}

	boolean filtersEqual(IlpFilter filter1, IlpFilter filter2) {
		if (filter1 == null) {
			if (filter2 != null)
				return false;
			return true;
		}
		return (filter2 != null && filter1.equals(filter2));
	}

	// Compares the two lists as multisets, ignoring order.
	boolean classListsEqual(List<IlpClass> list1, List<IlpClass> list2) {
		int s;
		// Identity test: it holds only for the shared empty list, which replaceExcludedClasses
		// installs for any empty input.
		if (list1 == Collections.EMPTY_LIST) {
			return (list2 == null || list2 == Collections.EMPTY_LIST || list2.isEmpty());
		}
		// Work on a copy so removals leave the caller's list intact. A null list2 throws
		// NullPointerException here.
		List<IlpClass> list2copy = new ArrayList<IlpClass>(list2);
		s = list1.size();
		IlpClass cl;
		for (int i = 0; i < s; i++) {
			cl = list1.get(i);
			if (!list2copy.contains(cl)) {
				return false;
			}
			// remove takes out one occurrence, so duplicates must match in count: [A, A, B]
			// against [A, B, B] fails on the second A.
			list2copy.remove(cl);
		}
		// Leftover elements mean list2 held more than list1.
		return list2copy.isEmpty();
	}

}
