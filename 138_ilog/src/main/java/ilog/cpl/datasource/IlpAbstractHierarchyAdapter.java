package ilog.cpl.datasource;

import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpExpansionStrategyFactory;
import ilog.cpl.util.IlpExpansionType;
import ilog.cpl.util.IlpFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class representing an abstract hierarchical adapter.
 * <p>
 * Subclasses must implement {@link #loadChildren(IlpRepresentationObject)}, {@link #releaseChildren(IlpRepresentationObject)} and
 * {@link #customizeObject(IlpObject)}.
 * 
 */
public abstract class IlpAbstractHierarchyAdapter extends IlpAbstractAdapter {

    /**
     * getRoots hands out this list itself, not a copy.
     */
    private List<IlpRepresentationObject> /* IlpRepresentationObject */roots = new ArrayList<IlpRepresentationObject>();
    /**
     * Holds either the shared empty list or a private copy made in setOrigins, never the caller's
     * list.
     */
    private List<Object>                  origins = Collections.emptyList();

    private boolean                       showOrigin = false;

    /**
     * Never null: the setter replaces null with DEFAULT.
     */
    private IlpExpansionStrategyFactory   expansionStrategyFactory = IlpExpansionStrategyFactory.DEFAULT;

    /**
     * Keyed by object identifier, so an entry outlives a given object instance until
     * removeRepresentation clears it.
     */
    private Map<Object, IlpExpansionType> expansionTypes = new HashMap<Object, IlpExpansionType>();

    // Filter for returning instances of accepted classes and refuses other classes
    private IlpClass[] acceptedClassArray;

    /**
     * Must hold the same classes as acceptedClassArray. The filter reads the array, and the getter
     * returns this list. Empty means every class is accepted.
     */
    private List<IlpClass> acceptedClasses = Collections.emptyList(); // list of
                                                                      // accepted
                                                                      // classes
    private IlpFilter                   filter2;

    /**
     * Create an instance with the default context.
     */
    public IlpAbstractHierarchyAdapter() {
    	super();
        // Starts with no accepted classes, so every class passes the class filter.
        initializeAcceptedClasses();
    }

    /**
     * Create an instance with the given context.
     * 
     * @param context The context
     */
    public IlpAbstractHierarchyAdapter(IlpContext context) {
        super(context);
        initializeAcceptedClasses();
    }

    // -----------------------------------------------------------
    // API
    // -----------------------------------------------------------

    /**
     * Set the origins to null.
     */
    public synchronized void resetOrigins() {
        // Already empty means no rebuild and no property change.
        if (origins.size() == 0) {
            return;
        }

        // The representation is stopped before the origins change and restarted after, so it is
        // rebuilt from the new, empty origins.
        stopRepresentation();

        List<Object> oldOrigins = origins;
        origins = Collections.emptyList();
        showOrigin = false;

        beginRepresentation();

        firePropertyChange("origins", oldOrigins, origins);
    }

    /**
     * Set the origins of the trees to represent. This is the list of objects on which expansion is allowed. These objects are always represented, independently
     * of the accepted classes.
     * 
     * @param origins The list of identifiers of objects
     * @param showby The boolean to indicate if the adapter must show the origins instead of their children.
     */
    public synchronized void setOrigins(List<Object> origins, boolean showby) {
        // A rebuild happens when either the show flag or the origin list differs.
        boolean doUpdate = false;
        if (this.showOrigin != showby) {
            this.showOrigin = showby;
            doUpdate = true;
        }

        List<Object> oldOrigins = this.origins;
        // The origins argument must not be null. The comparison is order-sensitive, so [a, b]
        // replacing [b, a] triggers a rebuild here.
        if (!oldOrigins.equals(origins)) {
            doUpdate = true;
            if (origins.size() == 0) {
                this.origins = Collections.emptyList();
            }
            else {
                // The list is copied so later changes to the caller's list do not alter the
                // origins.
                this.origins = new ArrayList<Object>(origins);
            }
        }

        if (doUpdate) {
            stopRepresentation();
            beginRepresentation();
            // Fired even when only showby changed, in which case the old and new lists can be
            // equal.
            firePropertyChange("origins", oldOrigins,this.origins);
        }
    }

    /**
     * Return the partial root.
     * 
     * @return list of partial roots.
     */
    public List<IlpRepresentationObject> getRoots() {
        // A live list, unlike getOrigins, which returns a copy.
        return roots;
    }

    /**
     * Retrieve the current origins.
     * 
     * @return the current origins.
     */
    public synchronized List<Object> getOrigins() {
        // A copy, so callers cannot change the origins.
        return new ArrayList<Object>(this.origins);
    }

    /**
     * Test if the origin is empty.
     * 
     * @return true if the origin is empty.
     */
    public synchronized boolean isEmptyOrigins() {
        return origins.isEmpty();
    }

    /**
     * Test if an object is an origin.
     * 
     * @param identifier The object identifier to test
     * @return true if the object is an origin.
     */
    public synchronized boolean isOrigin(Object identifier) {
        return this.origins.contains(identifier);
    }

    /**
     * Test if the adapter shows only the origins.
     * 
     * @return true if the adapter shows only the origins.
     */
    public synchronized boolean isShowingOrigin() {
        return this.showOrigin;
    }

    // ------------------------------------------------------------------
    // Overridden AbstractAdapter methods
    // ------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<IlpObject> getPossibleRoots() {
        // With no origins, root selection falls back to the superclass.
        if (isEmptyOrigins()) {
            return super.getPossibleRoots();
        }
        else {
            IlpDataSource ds = getDataSource();

            List<IlpObject> possibleRoots = new ArrayList<IlpObject>();
            if (isShowingOrigin()) {
                // The origins should be shown instead of their children : those
                // origins are possible roots.
                // Retrieve the objects associated to each origin.
                for (Object identifier : origins) {
                    IlpObject obj = ds.getObject(identifier);

                    // Identifiers with no object are skipped. The contains check keeps an object
                    // listed twice in the origins from being added twice.
                    if (obj != null && !possibleRoots.contains(obj)) {
                        possibleRoots.add(obj);
                    }
                }

            }
            else {
                // Only the children of the origins should be shown : those
                // children are possible roots.
                // Retrieve the objects associated to each origin, then
                // retrieve the children of these objects.
                for (Object identifier : origins) {
                    IlpObject obj = ds.getObject(identifier);
                    // Origins with no object or no container contribute nothing.
                    if (obj != null) {
                        IlpContainer container = ds
                                .getContainerInterface(obj);
                        if (container != null) {
                            for (Object childId : container.getChildren(obj)) {
                                IlpObject child = ds.getObject(childId);
                                // A child reached through two origins is added once.
                                if (child != null && !possibleRoots.contains(child)) {
                                    possibleRoots.add(child);
                                }

                            }
                        }
                    }
                }
            }
            return possibleRoots;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean testObject(IlpObject object) {
    	if (super.testObject(object)) {
    		// The accepted-class filter applies only to objects that already pass the superclass
    		// test.
    		return getExcludedClassesFilter().accept(object);
    	}
    	else {
    		return false;
    	}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean testRootObject(IlpObject obj) {
        // In show-origin mode, only the origins themselves are roots.
        if (isShowingOrigin()) {
            // The origins should be shown : test if the object is an origin.
            return origins.contains(obj.getIdentifier());
        }

        IlpChild child = getDataSource().getChildInterface(obj);
        Object parentId = (child != null) ? child.getParent(obj) : null;

        // The adapter should show the children of the origins : test if the
        // object has no parent or has for parent one of the origins.
        return (isEmptyOrigins() && parentId == null || parentId != null
                && origins.contains(parentId));
    }

    // -----------------------------------------------------------
    // Expansion strategy
    // -----------------------------------------------------------

    /**
     * Set the expansion strategy factory.
     * 
     * @param expansionStrategyFactory
     *            the factory for expansion strategy objects.
     */
    public void setExpansionStrategyFactory(IlpExpansionStrategyFactory expansionStrategyFactory) {
        // Null restores DEFAULT, keeping the field non-null.
        this.expansionStrategyFactory = ((expansionStrategyFactory != null) ? expansionStrategyFactory
                : IlpExpansionStrategyFactory.DEFAULT);
    }

    /**
     * Return the expansion strategy factory.
     * 
     * @return the factory for expansion strategy objects.
     */
    public IlpExpansionStrategyFactory getExpansionStrategyFactory() {
        return expansionStrategyFactory;
    }

    /**
     * Creates the expansion strategy for a represented object.
     * <p/>
     * The default implementation calls the {@link #customizeObject(IlpObject)} then used the factory that is returned by
     * {@link #getExpansionStrategyFactory()} to retrieve the expansion strategy.
     * 
     * @param obj
     *            the object for which an expansion type strategy should be created.
     * @return an expansion strategy object that can be used to determine whether an object can be expanded or not.
     */
    protected IlpExpansionStrategy createExpansionStrategy(IlpObject obj) {
        // customizeObject runs first, so the factory sees the customized object.
        customizeObject(obj);
        return expansionStrategyFactory.create(obj);
    }

    /**
     * Ask the adapter to load the children of the represented given object.
     * 
     * @param representedObject The represented object.
     */
    public abstract void loadChildren(IlpRepresentationObject representedObject);

    /**
     * Ask the adapter to release the children of the represented given representation object.
     * 
     * @param representedObject The represented object.
     */
    public abstract void releaseChildren(IlpRepresentationObject representedObject);

    // -----------------------------------------------------------
    // Expansion type management
    // -----------------------------------------------------------

    /**
     * Get the expansion type.
     * 
     * @param object the object for which expansion type should be retrieved.
     * 
     * @return expansion type associated to the given object.
     */
    public synchronized IlpExpansionType getExpansionType(IlpObject object) {
        // Null when no type was set for this identifier.
        return expansionTypes.get(object.getIdentifier());
    }

    /**
     * Set the expansion type.
     * 
     * @param object the object for which expansion type should be changed.
     * @param type new expansion type for the given object.
     */
    protected synchronized void setExpansionType(IlpObject object, IlpExpansionType type) {
        // A null type clears the entry rather than storing null.
        if (null == type) {
            expansionTypes.remove(object.getIdentifier());
        }
        else {
            expansionTypes.put(object.getIdentifier(), type);
        }
    }

    // -----------------------------------------------------------
    // AbstractAdapter overriding
    // -----------------------------------------------------------

    /**
     * Removes the representation object representing the given object. Also removes the expansion type information for this object.
     * 
     * @param object the removed object.
     * @return the representation object that represents the given object
     */
    @Override
    protected IlpRepresentationObject removeRepresentation(Object object) {
        IlpRepresentationObject ro = super.removeRepresentation(object);
        if (null != ro) {
            // The expansion state is dropped so a later representation of the same identifier
            // starts fresh.
            setExpansionType(ro.getIlpObject(), null);
        }
        return ro;
    }

    // --------------------------------------------------------------
    // ClassList management
    // --------------------------------------------------------------

    /**
     * Set the accepted classes.
     * 
     * @param acceptedClasses The list of the new accepted classes.
     */
    public synchronized void setAcceptedClasses(List<IlpClass> acceptedClasses) {
        List<IlpClass> oldClasses = getAcceptedClasses();
        // An unchanged list causes no refilter and no event.
        if (classListsEqual(oldClasses,acceptedClasses))
            return;
        // Null and empty both mean that all classes are accepted.
        if ((null == acceptedClasses)
                || ((null != acceptedClasses) && (acceptedClasses.size() == 0))) {
            initializeAcceptedClasses();
        }
        else {
            replaceAcceptedClasses(acceptedClasses);
        }
        // Refiltering happens only after the list and the array both hold the new classes.
        refilter();
        // The new value in the event is the argument as given (possibly null), not the stored
        // read-only list.
        firePropertyChange("acceptedClasses",oldClasses,acceptedClasses);
    }

    /**
     * Return the list of the accepted classes. If the list of the accepted classes is empty, all classes are accepted.
     * 
     * @return the list of the accepted classes.
     */
    public synchronized List<IlpClass> getAcceptedClasses() {
        return acceptedClasses;
    }

    // -----------------------------------------------------------
    // Utilitary method
    // -----------------------------------------------------------

    /**
     * Initialize the accepted classes to empty data.
     */
    protected void initializeAcceptedClasses() {
        // A zero-length array makes the class filter accept everything.
        acceptedClassArray = IlpAbstractAdapter.EMPTY_CLASSES;
        acceptedClasses = Collections.emptyList();
    }

    /**
     * Replace the lists that contain the accepted classes.
     * 
     * @param acceptedClasses The new list of accepted classes.
     */
    protected void replaceAcceptedClasses(List<IlpClass> acceptedClasses) {
        // The list is a read-only copy of the caller's list, and the array is a snapshot taken
        // now.
        this.acceptedClasses = Collections.unmodifiableList(new ArrayList<IlpClass>(acceptedClasses));
        int length = acceptedClasses.size();
        this.acceptedClassArray = new IlpClass[length];
        for (int i = 0; i < length; i++) {
            this.acceptedClassArray[i] = acceptedClasses.get(i);
        }
    }

    private IlpFilter getExcludedClassesFilter() {
    	// A single filter is created lazily. It reads acceptedClassArray on each call, so it
    	// follows later replacements.
    	if (filter2 == null) {
    		filter2 = new IlpFilter() {
    			@Override
    			public boolean accept(Object value) {
    				IlpObject obj = (IlpObject) value;
    				// An empty array means all classes are accepted.
    				if (acceptedClassArray.length > 0) {
    					IlpClass classObj = obj.getIlpClass();
    					for (int i = 0; i < acceptedClassArray.length; i++) {
    						IlpClass superclass = acceptedClassArray[i];
    						// An exact class or any subclass matches. With accepted [C], an object
    						// whose class is a subclass of C is accepted.
    						if (classObj == superclass || classObj.isSubClassOf(superclass)) {
    							return true;
    						}
    					}
    					return false;
    				}
    				return true;
    			}
    		};
    	}
    	return filter2;
    }

    // -----------------------------------------------------------
    // Customization of objects
    // -----------------------------------------------------------
	
    /**
     * Customize all represented objects.
     */
	protected void customizeAllObjects() {
		// Every currently represented object is customized again, for example after a
		// customization setting changes.
		for (IlpRepresentationObject repObj : getRepresentationObjects()) {
			customizeObject(repObj.getIlpObject());
		}
	}

	/**
     * Customize the given model object.
     * 
     * @param modelObj The given model object.
     */
	protected abstract void customizeObject(IlpObject modelObj);
	
    // --------------------------------------------------------------
    // IlpConfigurable interface
    // --------------------------------------------------------------

    @Override
    protected boolean hasConfigurationChanged(Map<String, Object> newConfig) {
    	// If the superclass already sees a change, the result is true without reading these keys.
    	if (!super.hasConfigurationChanged(newConfig)) {
	        IlpExpansionStrategyFactory newFactory = (IlpExpansionStrategyFactory) newConfig
	                .get("expansionStrategyFactory");
	        List<Object> /*Object */newOrigins = (List<Object> /*Object */) newConfig.get("origins");
	        // The configuration must map "showOrigin" to a Boolean. A missing entry fails with a
	        // NullPointerException when unboxed.
	        boolean newShowOrigin = ((Boolean) newConfig.get("showOrigin")).booleanValue();
	
	        List<IlpClass> newClasses = ((List<IlpClass>) newConfig.get("acceptedClasses"));
	
	        // Origins are compared here regardless of order, so a reordered list alone does not
	        // count as a change.
	        return isShowingOrigin() != newShowOrigin
	        		|| !haveSameElements(getOrigins(),newOrigins)
	        		|| !classListsEqual(getAcceptedClasses(),newClasses) 
	        		|| newFactory != getExpansionStrategyFactory();
    	}
    	else {
    		return true;
    	}
    }

    @Override
    protected void doApplyConfiguration(Map<String, Object> newConfig) {
    	super.doApplyConfiguration(newConfig);
        IlpExpansionStrategyFactory newFactory = (IlpExpansionStrategyFactory) newConfig
                .get("expansionStrategyFactory");
        List<Object> /*Object */newOrigins = (List<Object> /*Object */) newConfig.get("origins");
        boolean newShowOrigin = ((Boolean) newConfig.get("showOrigin")).booleanValue();

        List<IlpClass> newClasses = ((List<IlpClass>) newConfig.get("acceptedClasses"));

        // Each setter rebuilds or refilters on its own: accepted classes first, then origins, then
        // the factory.
        setAcceptedClasses(newClasses);

        setOrigins(newOrigins, newShowOrigin);

        setExpansionStrategyFactory(newFactory);
    }

    private boolean haveSameElements(List<Object> list1, List<Object> list2) 
    {
    	// Both empty?
    	if (list1 == Collections.EMPTY_LIST) {
    		return (list2 == null || list2 == Collections.EMPTY_LIST || list2.isEmpty());
    	}

    	// Same elements, regardless of order
    	List<Object> list2Copy = new ArrayList<Object>(list2);
    	int list1Size = list1.size();
    	for (int i=0; i<list1Size; i++) {
    		Object element = list1.get(i);
    		if (!list2Copy.contains(element)) {
    			return false;
    		}
    		// Only one occurrence is removed, so duplicate counts must match. [a, b, a] against
    		// [a, a, b] gives true, but against [a, b] it gives false.
    		list2Copy.remove(element);
    	}
    	// Leftover elements mean list2 has more than list1.
    	return list2Copy.isEmpty();
    }
}
