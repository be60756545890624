/*
 * Keeps an IlpDefaultListModel filled with representation objects for those data source objects
 * whose class is the accepted class or a subclass of it and that pass the inherited filters. The
 * DataSourceListener methods and refiltering first create or drop representations in the adapter's
 * identifier map, then describe the list change as a Doable subclass. Each Doable's constructor
 * records the added or removed representations in its own IlpModelUpdateSupport, then passes
 * itself and the model to the sync strategy's writeLock; its run applies the change and fires the
 * recorded events. Changing the model, the accepted class or the attribute group stops and
 * restarts representation. Style sheet calls go to a stylable support object created on first use.
 */
package ilog.cpl.list;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.IlpStylable;
import ilog.cpl.datasource.DataSourceEvent;
import ilog.cpl.datasource.DataSourceListener;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpDataSourceLoggers;
import ilog.cpl.datasource.IlpRepresentationObjectFactory;
import ilog.cpl.datasource.IlpStylableAdapter;
import ilog.cpl.datasource.css.internal.IlpStylableAdapterSupport;
import ilog.cpl.datasource.internal.IlpModelUpdateSupport;
import ilog.cpl.list.css.internal.IlpListAdapterCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.views.util.IlvBatchable;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Maintains a set of object representations in a list model, taking into account the accepted
 * class of the elements.
 */
public abstract class IlpListAdapter extends IlpAbstractAdapter
        implements DataSourceListener, IlpStylableAdapter {

    // Accepted class (if null no objects are accepted)
    private IlpExtendedAttributeGroup attributeGroup;
    /**
     * When null, testObject rejects every object, so the list stays empty; setAcceptedClass keeps
     * this in step with the attribute group's default group.
     */
    private IlpClass acceptedClass;
    
    // Model
    private IlpDefaultListModel model;
    
    // Representation object factory
    private IlpRepresentationObjectFactory representationObjectFactory;
    
	// Support for stylable properties
	private IlpStylableAdapterSupport styleSupport;

    /**
     * Constructor. 
     */
    public IlpListAdapter(IlpContext context) {
        super(context);
    }

    /**
     * Constructor. 
     */
    public IlpListAdapter() {
        super();
    }

	public void setStyleSheets(String[] styleSheets) throws IlvStylingException {
		// The forms without a debug mask pass 3 as the mask; the value is handed unchanged to the
		// style support.
		setStyleSheets(styleSheets, 3);
	}
	
	public void setStyleSheets(String[] styleSheets, int debugMask) throws IlvStylingException {
		// Every style sheet method delegates to getExcludedClassesFilter, so whichever is called
		// first builds the style support.
		getExcludedClassesFilter().setStyleSheets(styleSheets, debugMask);
	}

	public void setStyleSheets(int index, String styleSheet) throws IlvStylingException {
		setStyleSheets(index, styleSheet, 3);
	}
	
	public void setStyleSheets(int index, String styleSheet, int debugMask) throws IlvStylingException {
		getExcludedClassesFilter().setStyleSheets(index, styleSheet, debugMask);
	}

	public String getStyleSheets(int index) {
		return getExcludedClassesFilter().getStyleSheets(index);
	}
	
	public String[] getStyleSheets() {
		return getExcludedClassesFilter().getStyleSheets();
	}

	public boolean hasStyleSheets() {
		return getExcludedClassesFilter().hasStyleSheets();
	}

	public void setStyleSheetDebugMask(int mask) {
		getExcludedClassesFilter().setStyleSheetDebugMask(mask);
	}

	public int getStyleSheetDebugMask() {
		return getExcludedClassesFilter().getStyleSheetDebugMask();
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		// Listeners go both on the adapter and on the style support, so they also hear changes the
		// support fires; removal undoes the two in reverse order.
		super.addPropertyChangeListener(pcl);
		getExcludedClassesFilter().addPropertyChangeListener(pcl);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		getExcludedClassesFilter().removePropertyChangeListener(pcl);
		super.removePropertyChangeListener(pcl);
	}

	public IlpMutableStyleSheet getMutableStyleSheet() {
		return getExcludedClassesFilter().getMutableStyleSheet();
	}
	
	/**
	 * Helper to get the StyleSupport initialized for that class.
	 */
	private IlpStylableAdapterSupport getExcludedClassesFilter() {
		// Built on first use; the cast requires createCSSDelegate to return an
		// IlpStylableAdapterSupport, so a subclass overriding it must return one or this throws
		// ClassCastException.
		if (null == styleSupport) {
			styleSupport = (IlpStylableAdapterSupport)createCSSDelegate();
		}
		return styleSupport;
	}
	
	protected IlpStylable createCSSDelegate() {
		return new IlpStylableAdapterSupport(new IlpListAdapterCSSContext(this));
	}
	
    @Override
    protected boolean hasConfigurationChanged(Map propertyMap) {
        // A change is reported when the superclass reports one, or when the map's accepted class
        // or factory differs by identity from the current one; a missing key reads as null, so it
        // counts as a change whenever the current value is set.
        if (!super.hasConfigurationChanged(propertyMap)) {
            IlpClass ic = (IlpClass) propertyMap.get("acceptedClass");
            IlpRepresentationObjectFactory rof = (IlpRepresentationObjectFactory) propertyMap.get("representationObjectFactory");
            return ic != getAcceptedClass() || rof != getRepresentationObjectFactory();
        }
        return true;
    }

    @Override
    protected void doApplyConfiguration(Map<String, Object> propertyMap) {
        IlpClass ic = (IlpClass) propertyMap.get("acceptedClass");
        // The factory is set before the accepted class, so any representations built when
        // setAcceptedClass restarts representation come from the new factory; the superclass
        // configuration is applied last.
        setRepresentationObjectFactory((IlpRepresentationObjectFactory) propertyMap.get("representationObjectFactory"));
        setAcceptedClass(ic); 
        super.doApplyConfiguration(propertyMap);
    }

    /**
     * Has model.
     */
    @Override
    public boolean hasModel() {
        return model != null;
    }

    /**
     * Clears the model
     */
    private void clearModel() {
        if (model != null) {
            // DoClear does all its work in its constructor, so the new instance needs no
            // reference.
            new DoClear(this); 
        }
    }

    /*
     * Clears the representation objects
     */
    @Override
    protected void clearRepresentationObjects() {
        clearModel();
        // The model is cleared before the identifier map because DoClear reads the current
        // representations to report them as removed.
        clearIdToRepresentationObjectMap();
    }
	
	@Override
	protected IlpRepresentationObject removeRepresentation(Object identifier) {
		IlpRepresentationObject result = super.removeRepresentation(identifier);
		if (null != result) {
			// Only when a representation really existed is the style state kept for its underlying
			// object dropped.
			getExcludedClassesFilter().clearObject(result.getIlpObject());
		}
		return result;
	}

    /*
     * Fills the model.
     */
    @Override
    protected void fillModel() {

        if (hasRepresentationObjects()) {
            // Hands DoAddCollection a copy of the current representations rather than the
            // adapter's own collection.
            List list = new ArrayList(getRepresentationObjects());
            new DoAddCollection(this, list);
        }

    }

    /**
     * Sets the model for this adapter.
     * @param model The list model.
     */
    public synchronized void setModel(IlpDefaultListModel model) {
        IlpDefaultListModel oldModel = this.model;
        // Compared by identity: passing the model already in use does nothing and fires no event.
        if (this.model != model) {
            // Representation is stopped before the swap and restarted after it, so the rebuild
            // targets the new model.
            stopRepresentation();
            this.model = model;
            // A model that implements IlvBatchable becomes the batch target; any other model
            // clears the earlier one.
            if (model instanceof IlvBatchable)
            	setBatchable((IlvBatchable)model);
            else
            	setBatchable(null);
            beginRepresentation();
            firePropertyChange("model", oldModel, model);
        }
    }

    /**
     * Gets the model for this adapter.
     */
    public synchronized IlpDefaultListModel getModel() {
        return model;
    }


    /**
     * @param acceptedClass The acceptedClass to set. If <code>null</code>, no objects are accepted.
     */
    public void setAcceptedClass(IlpClass acceptedClass) {
    	// Compared by identity: passing the current class changes nothing.
    	if (acceptedClass != this.acceptedClass) {
    		IlpExtendedAttributeGroup mag = getAttributeGroup();
        	stopRepresentation();
        	// The group changes are bracketed by start and endChangingAttributeGroup, inside a
        	// stop and restart of representation, so the list is rebuilt once for the new class.
        	mag.startChangingAttributeGroup();
        	// Null strips every group; otherwise the old default group is replaced by the new
        	// class, which also becomes the default, and each of its attributes is added.
        	if (null == acceptedClass) {
				for (IlpAttributeGroup group : mag.getAttributeGroups()) {
					mag.removeAttributeGroup(group);
				}
        	} else {
	        	mag.removeAttributeGroup(mag.getDefaultAttributeGroup());
	        	mag.addAttributeGroup(acceptedClass);
	        	mag.setDefaultAttributeGroup(acceptedClass);
	        	for (IlpAttribute attribute :acceptedClass.getAttributes()) {
					mag.addAttribute(attribute);
				}
        	}
	        this.acceptedClass = acceptedClass;
	        mag.endChangingAttributeGroup();
	        beginRepresentation();
    	}
    }
    
    /**
     * @return Returns the acceptedClass.
     */
    public IlpClass getAcceptedClass() {
        return acceptedClass;
    }

    /**
	 * @return the attributeGroup
	 */
	public IlpExtendedAttributeGroup getAttributeGroup() {
		// Created on first use, so setAcceptedClass can work on it before any group was set.
		if (null == attributeGroup) {
			attributeGroup = new IlpExtendedAttributeGroup();
		}
		return attributeGroup;
	}

	/**
	 * @param attributeGroup the attributeGroup to set
	 */
	public void setAttributeGroup(IlpExtendedAttributeGroup attributeGroup) {
		// Null is ignored and an equal group does nothing; otherwise representation is restarted
		// around the swap.
		if (attributeGroup != null && !attributeGroup.equals(this.attributeGroup)) {
			stopRepresentation();
			this.attributeGroup = attributeGroup;
			beginRepresentation();
		}
	}

	/**
     * @return Returns the representationObjectFactory.
     */
    public synchronized IlpRepresentationObjectFactory getRepresentationObjectFactory() {
		return representationObjectFactory;
	}
	/**
     * @param representationObjectFactory The representationObjectFactory to set.
     */
    public synchronized void setRepresentationObjectFactory(
    		IlpRepresentationObjectFactory representationObjectFactory) {
    	IlpRepresentationObjectFactory oldValue = this.representationObjectFactory;
    	// Fires a property change only for a different instance; unlike the model and class
    	// setters it does not restart representation, so existing representations stay as they
    	// were built.
    	if (representationObjectFactory != oldValue) {
			this.representationObjectFactory = representationObjectFactory;
			firePropertyChange("representationObjectFactory", oldValue, representationObjectFactory);
    	}
	}

	// -------------------------------------------------------------------------------
    // DataSourceListener interface
    // -------------------------------------------------------------------------------

    /*
     * Object added.
     */
    public void objectsAdded(DataSourceEvent evt) {

        // Events that arrive while the adapter is not representing are dropped.
        if (!isRepresenting())
            return;

        List list = new ArrayList();

        for (Iterator iter = evt.getObjects().iterator(); iter.hasNext();) {
            IlpObject ilpobject = (IlpObject) iter.next();
            Object representationObject = getRepresentationObject(ilpobject);
            // Only objects that have no representation yet and pass testObject get one;
            // createRepresentationObject already registers it in the map, so the Doable only has
            // to put it in the model.
            if (representationObject == null && testObject(ilpobject)) {
                representationObject = createRepresentationObject(ilpobject);
                list.add(representationObject);
            }
        }

        // One DoAddCollection for the whole event means the model fires a single interval-added
        // event for all new rows.
        if (list.size() != 0) {
            new DoAddCollection(this, list);
        }

    }

    /*
     * Tests objects.
     */
    @Override
    protected boolean testObject(IlpObject ilpobject) {
        // Accepts the exact class or any subclass, then the superclass filters; when acceptedClass
        // is null, nothing passes and getIlpClass is never called.
        return acceptedClass != null && 
                ( ilpobject.getIlpClass() == acceptedClass || ilpobject.getIlpClass().isSubClassOf(acceptedClass) ) &&
                super.testObject(ilpobject);
    }

    /*
     * Creates a representation for an object.
     */
    @Override
    protected IlpRepresentationObject createRepresentationObject(IlpObject ilpobject) {

        // Relies on a factory having been set; null is passed as the second argument and the
        // result is registered before it is returned.
        IlpRepresentationObject representation = getRepresentationObjectFactory().createRepresentation(ilpobject, null);
        addRepresentation(representation);
        return representation;
    }

    /*
     * Refilter objects.
     */
    @Override
    protected void refilterObjects() {

        // Membership is recomputed for each possible root: objects that now pass both the root
        // test and the class test gain a representation, and those that fail lose theirs.
        Collection possibleRoots = getPossibleRoots();

        if (! possibleRoots.isEmpty()) {
            List toAdd = new ArrayList();
            List toRemove = new ArrayList();
            for (Iterator iter = possibleRoots.iterator(); iter.hasNext();) {
                IlpObject ilpobject = (IlpObject) iter.next();
                IlpRepresentationObject representationObject = getRepresentationObject(ilpobject);
                boolean shouldBeVisible = testRootObject(ilpobject) && testObject(ilpobject);

                if (shouldBeVisible) {
                    if (representationObject == null) {
                        // add object
                        representationObject = createRepresentationObject(ilpobject);
                        toAdd.add(representationObject);
                    }
                }
                else {
                    // representation object not null
                    if (representationObject != null ) {
                        // removes the representation object
                        if (removeRepresentation(ilpobject.getIdentifier()) != null) {
                            // Only representations actually removed from the map are queued for
                            // removal from the model.
                            toRemove.add(representationObject);
                        }
                    }
                }
            }

            // Removals are applied before additions, each batch as one Doable.
            if (! toRemove.isEmpty())
                new DoRemoveList(this,toRemove);

            if (! toAdd.isEmpty()) 
                new DoAddCollection(this,toAdd);
        }
        else {
            // With no possible roots left, the model and the map are both emptied.
            clearRepresentationObjects();
        }

    }

    /*
     * Objects removed.
     */
    public void objectsRemoved(DataSourceEvent evt) {

        if (!isRepresenting())
            return;

        List list = new ArrayList();

        for (Iterator iter = evt.getObjects().iterator(); iter.hasNext();) {
            IlpObject ilpobject = (IlpObject) iter.next();
            // Removing from the map first means a later event for the same object finds no
            // representation.
            IlpRepresentationObject representationObject = removeRepresentation(ilpobject.getIdentifier());
            if (representationObject != null)
                list.add(representationObject);
        }

        if (list.size() != 0) {
            new DoRemoveList(this,list);
        }

    }

    /*
     * Structure has changed.
     */
    public void objectStructureChanged(DataSourceObjectEvent e) {
    }

    /*
     * Attribute value changed.
     */
    public void objectAttributeChanged(DataSourceObjectEvent e) {

        if (!isRepresenting())
            return;

        IlpObject ilpobject = e.getObject();
        // test if this object is still in the datasource 
        if (getDataSource().getObject(ilpobject.getIdentifier()) != null) {
            // Visibility is tested again because an attribute change can move an object into or
            // out of the accepted set.
            boolean shouldBeVisible = testObject(ilpobject);
            IlpRepresentationObject representationObject = getRepresentationObject(ilpobject);
            if (representationObject != null ) {
            	// removed if shouldBeVisible is false, updates otherwise. 
                if (shouldBeVisible) {
                    // Still visible: DoUpdate re-sets the row so list views repaint it.
                    new DoUpdate(this,representationObject);
                }
                else {
                    // The map entry goes first, then the model row.
                    removeRepresentation(ilpobject.getIdentifier());
                    new DoRemove(this,representationObject);
                }
            }
            else {
                if (shouldBeVisible) {
                    // add object
                    representationObject = createRepresentationObject(ilpobject);
                    new DoAdd(this,representationObject);
                }
            }
        }
        else if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) {
            // Changes for objects no longer in the data source are only logged, at FINE level.
            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, "Ignoring attribute value change for object {0}. Object is no longer in datasource.", new Object[] {ilpobject});
        }
    }

    // -------------------------------------------------------------------------------
    // Doable
    // -------------------------------------------------------------------------------

    abstract static class Doable implements Runnable {
        /**
         * The model is captured at construction, so a Doable works on that model even if setModel
         * replaces it later.
         */
        IlpDefaultListModel model;
        IlpModelUpdateSupport support;

        public Doable(IlpListAdapter adapter) {
            model = adapter.getModel();
            // Each Doable gets a fresh update support bound to the adapter's current sync
            // strategy; it collects the representation events fired after doIt.
            support = new IlpModelUpdateSupport(adapter, adapter.getSyncStrategy());
        }

        public void syncRun() {
        	// Subclass constructors call this last, after recording their changes, so the support
        	// is filled before writeLock receives this Runnable.
        	support.getSyncStrategy().writeLock(this, model);
        }

        public void run() {
            // The model change comes first and the recorded events are fired after it, so
            // listeners see the model already updated.
            doIt(model);
            support.fireEvents();
        }

        public IlpModelUpdateSupport getSupport() {
            return support;
        }

        public abstract void doIt(IlpDefaultListModel model);
    }

    static class DoClear extends Doable {
        public DoClear(IlpListAdapter adapter) {
            super(adapter);
            // Representations are recorded as removed here, while the adapter's map still holds
            // them; clearRepresentationObjects empties the map only after this constructor
            // returns.
            support.addROsRemoved(adapter.getRepresentationObjects());
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
            model.clear();
        } 
    }

    static class DoAdd extends Doable {
        Object representation;

        public DoAdd(IlpListAdapter adapter, IlpRepresentationObject representationObject) {
            super(adapter);
            this.representation = representationObject;
            support.addROAdded(representationObject);
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
            // Appends at the end, firing one interval-added event for the new last index.
            model.add(representation);
        } 
    }

    static class DoAddCollection extends Doable {
        Collection<IlpRepresentationObject> objects;

        public DoAddCollection(IlpListAdapter adapter, Collection<IlpRepresentationObject> list) {
            super(adapter);
            objects = list;
            support.addROsAdded(list);
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
            model.addAll(objects);
        } 
    }

    static class DoRemove extends Doable {
        Object representation;

        public DoRemove(IlpListAdapter adapter, IlpRepresentationObject object) {
            super(adapter);
            representation = object;
            support.addRORemoved(object);
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
            model.remove(representation);
        } 
    }

    static class DoRemoveList extends Doable {
        List<IlpRepresentationObject> objects;

        public DoRemoveList(IlpListAdapter adapter, List<IlpRepresentationObject> list) {
            super(adapter);
            objects = list;
            support.addROsRemoved(list);
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
        	// Each object is looked up by equality and removed with its own interval-removed
        	// event; objects not in the model are skipped.
        	for (int i = objects.size() - 1; i >= 0; i--){
        		model.remove(objects.get(i));
        	}
        } 
    }

    static class DoUpdate extends Doable {
        Object representation;

        public DoUpdate(IlpListAdapter adapter, Object object) {
            super(adapter);
            representation = object;
            // Nothing is recorded in the support, so only the model's contents-changed event
            // reports the update.
            syncRun();
        }

        @Override
        public void doIt(IlpDefaultListModel model) {
        	// Setting the row to the same object leaves the list unchanged but fires
        	// contents-changed for that index; an object not in the model is skipped.
        	int index = model.indexOf(representation);
        	if (index >=0 )
        		model.set(index, representation);
        } 
    }
}
