package ilog.cpl.sdm;

import ilog.cpl.datasource.DataSourceEvent;
import ilog.cpl.datasource.DataSourceListener;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpComputedAttribute;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpDefaultObject;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.internal.IlpAttributeValueNotSet;
import ilog.cpl.sdm.binding.IlpAbstractAttributeBinding;
import ilog.cpl.sdm.binding.IlpAttributeBindingContext;
import ilog.cpl.sdm.binding.IlpInvalidBindingException;
import ilog.cpl.sdm.internal.IlpAttributeBindingManager;
import ilog.cpl.sdm.internal.IlpSDMModelCallback;
import ilog.cpl.sdm.internal.IlpSDMModelImpl;
import ilog.cpl.sdm.internal.util.IlpComputedAttributeValueCache;
import ilog.cpl.sdm.internal.util.IlpPropertyCache;
import ilog.cpl.sdm.internal.util.IlpSDMLoggers;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.model.IltLinkBundle;
import ilog.tgo.model.IltLinkSet;
import ilog.views.sdm.IlvSDMModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps an SDM model in step with a data source, converting attributes to properties through
 * bindings. Subclasses decide how edits made in the model reach the data source.
 */
public abstract class IlpAbstractSDMAdapter implements DataSourceListener {

   /**
    * The data source accessed by this adapter.
    */
   private IlpDataSource        dataSource = null;

   /**
    * The IlpSDMModelImpl instance which is a linked GraphModel to this adapter
    */
   private IlpSDMModelImpl      sdmModel = null;

   /**
    * Holds only objects that passed testObject, keyed by identifier toString(). Every parent,
    * child, root and link-end lookup goes through this map, so a filtered-out object shows up as
    * null or is left out.
    */
   private Map<String, IlpObject> objectsByIdentifier = new HashMap<String, IlpObject>();

   /**
    * The binding manager
    */
   private IlpAttributeBindingManager        bindingManager;

   /**
    * The cache for computed attribute values.
    */
   private IlpComputedAttributeValueCache computedValueCache;

   /**
    * The IBindingContext object passed to all binding conversions
    */
   private AttributeBindingContext bindingContext;

   /**
    * The cache of converted property values.
    */
   private IlpPropertyCache<String, Object> propertyCache;

   /**
    * Fires "representing", "dataSource", "filter", "excludedClasses" and "acceptedClasses"
    * changes.
    */
   private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

   /**
    * Property indicating whether the data model is representing a data source
    */
   private boolean representing = false;

   /**
    * The policy for Datasource filtering.
    */
   private IlpFilter filter;

   /**
    * The list of classes filtering objects. These are said excluded.
    */
   private List<IlpClass> excludedClasses = Collections.emptyList();

   /**
    * The filter to apply to check if an object class is in the exclude 
    * list of classes.
    */
   private IlpFilter              excludedClassFilter;

   /**
    * The list of classes used to show/hide objects. Only the objects
    * which classes are part of this list are shown.
    */
   private List<IlpClass> acceptedClasses = Collections.emptyList();

   /**
    * The filter to test if the class type is compatible with the
    * 'acceptedClasses' list of classes.
    */
   private IlpFilter              acceptedClassFilter;

   /** The identifier generator, used for new objects **/
   private IlpIdentifierFactory identifierFactory;

   protected Logger getSDMLogger() {
      return IlpSDMLoggers.ilog_cpl_sdm;
   }

   /**
    * Creates a new data source adapter.
    */
   public IlpAbstractSDMAdapter() {
      bindingContext = new AttributeBindingContext();
      bindingManager = new IlpAttributeBindingManager(bindingContext);
      propertyCache = new IlpPropertyCache<String, Object>();
      // Ignores the element and returns the prefix plus a counter that starts at 0 and belongs to
      // this adapter: "_id:0", then "_id:1".
      identifierFactory = new IlpIdentifierFactory() {
         private static final String ID_PREFIX = "_id:";
         private long counter = 0;

         public Object getIdentifier(Object element) {
            return ID_PREFIX + counter++;
         }
      };
      computedValueCache = new IlpComputedAttributeValueCache();
   }

   /**
    * Fires a property change to all property change listener 
    * @param propertyName
    * @param oldValue
    * @param newValue
    * @see PropertyChangeSupport#firePropertyChange(String, Object, Object)
    */
   protected void firePropertyChange(String propertyName, Object oldValue,
         Object newValue) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue,
            newValue);
   }

   /**
    * Add a property change listener
    * @param l the property change listener to add
    * @see PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
      propertyChangeSupport.addPropertyChangeListener(l);
   }

   /**
    * Removes a property change listener
    * @param l the property change listener to remove
    * @see PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public synchronized void removePropertyChangeListener(
         PropertyChangeListener l) {
      propertyChangeSupport.removePropertyChangeListener(l);
   }

   /**
    * Add a property change listener on a specified property
    * @param propertyName the property name on which to add the change listener
    * @param l the property change listener to add
    * @see PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public synchronized void addPropertyChangeListener(String propertyName,
         PropertyChangeListener l) {
      propertyChangeSupport.addPropertyChangeListener(propertyName, l);
   }

   /**
    * Removes a property change listener
    * @param propertyName the property name on which to remove the change listener
    * @param l the property change listener to remove
    * @see PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public synchronized void removePropertyChangeListener(String propertyName,
         PropertyChangeListener l) {
      propertyChangeSupport.removePropertyChangeListener(propertyName, l);
   }

   /**
    * Returns the IlvSDMModel representing the ALM model.
    * @return The IlvSDMModel instance.
    */
   public IlvSDMModel getSDMModel() {
      synchronized (this) {
         if (null == sdmModel) {
            // Created lazily under the adapter lock, so every caller gets the same model.
            sdmModel = new IlpSDMModelImpl(new SDMModelCallback(), true);
         }
      }
      return sdmModel;
   }

   /**
    * Returns <code>true</code> if this adapter is actually populated with a 
    * data source.
    * @return a boolean indicating whether this adapter is actually populated 
    *         with a data source.
    */
   public boolean isRepresenting() {
      return representing;
   }

   /**
    * Unregisters before clearing so no data source event arrives while the map is emptied. This
    * uses the current dataSource field, so it must run before setDataSource replaces it.
    */
   private void deactivate() {
      if (representing) {
         dataSource.removeDataSourceListener(this);
         clearObjects();
         representing = false;
         propertyChangeSupport.firePropertyChange("representing", true, false);        
      }
   }

   /**
    * Populates first, then marks active, then registers. Listener methods return at once while not
    * active, and events from the data source during population are not received.
    */
   private void activate() {
      if (! representing && getDataSource() != null) {
         populateObjects();
         representing = true;
         dataSource.addDataSourceListener(this);
         propertyChangeSupport.firePropertyChange("representing", false, true);        
      }
   }

   /**
    * Sets this adapter's dataSource. Whenever this method is called, this 
    * adapter is deactivated and cleared from any previously mapped data 
    * source.
    * @param dataSource The data source to be mapped to this adapter
    */
   public synchronized void setDataSource(IlpDataSource dataSource) {
      // Setting the same data source again still deactivates and reactivates, which rebuilds the
      // whole model.
      IlpDataSource oldDataSource = this.dataSource;
      if (null != this.dataSource) {
         deactivate();
      }
      this.dataSource = dataSource;
      propertyChangeSupport.firePropertyChange("dataSource", oldDataSource, dataSource);
      if (null != this.dataSource) {
         activate();
      }
   }

   /**
    * Returns the data source mapped to this adapter.
    * @return The data source instance currently mapped to this adapter.
    * @see #setDataSource(IlpDataSource)
    */
   public synchronized IlpDataSource getDataSource() {
      return dataSource;
   }

   // **************************************************
   // DataSourceListener interface
   // **************************************************

   /**
    * Called whenever a batch modification ends on the underlying data source.
    */
   public void batchEnded(DataSourceEvent e) {
      if (!isRepresenting()) return;
      ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
   }

   /**
    * Called whenever a batch modification starts on the underlying data source.
    */
   public void batchStarted(DataSourceEvent e) {
      if (!isRepresenting()) return;
      ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
   }
   /**
    * Called whenever an object attribute changes.
    */
   public void objectAttributeChanged(DataSourceObjectEvent e) {
      // Ignored while inactive. Each binding for the attribute refreshes its cached property and
      // fires a change, all within one adjusting block that the finally always closes.
      if (!isRepresenting()) return;
      IlpObject tgoObject = e.getObject();
      IlpAttribute attribute = e.getAttribute();
      String attributeName = attribute.getName();
      Object newValue = e.getNewValue();
      // obtain bindings
      Set<IlpAbstractAttributeBinding> bindings = bindingManager.getBindingsByAttribute(
                              tgoObject.getIlpClass().getName(),
                              attributeName);
      ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
      try {
         if (!bindings.isEmpty()) {
            for (IlpAbstractAttributeBinding binding : bindings) {
               updatePropertyFromAttribute(tgoObject,
                                           newValue,
                                           binding,
                                           false);
               if (attribute instanceof IlpComputedAttribute) {
                  computedValueCache.setPropertyValue(tgoObject,
                                                      (IlpComputedAttribute) attribute,
                                                      newValue);
               }
            }
         }
         // Runs even when the attribute has no bindings, so dependent computed attributes are
         // still notified.
         computedValueCache.notifyComputedAttributes(tgoObject, attribute);
      } finally {
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
      }
   }

   /**
    * Called whenever an object's structure changes.
    */
   public void objectStructureChanged(DataSourceObjectEvent e) {
      if (!isRepresenting()) return;
      IlpObject tgoObject = e.getObject();
      // Matches by class identity. Events for any other structural interface are ignored, and so
      // are container and child events for objects not held in objectsByIdentifier.
      if (e.getStructuralInterface() == IlpLink.class) {
         // Link: change from/to of link
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
         try {
            ((IlpSDMModelImpl) getSDMModel()).fireLinkSourceChanged(tgoObject);
            ((IlpSDMModelImpl) getSDMModel()).fireLinkDestinationChanged(tgoObject);
         } finally {
            ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
         }
      } else if (e.getStructuralInterface() == IlpContainer.class
                 && objectsByIdentifier.containsKey(tgoObject.getIdentifier().toString())) {
         // Container: just remove and add the whole parent object for simplicity
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
         // Removing and re-adding the object makes the model re-query its children and parent.
         try {
            ((IlpSDMModelImpl) getSDMModel()).fireObjectRemoved(tgoObject);
            ((IlpSDMModelImpl) getSDMModel()).fireObjectAdded(tgoObject);
         } finally {
            ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
         }
      } else if (e.getStructuralInterface() == IlpChild.class
                 && objectsByIdentifier.containsKey(tgoObject.getIdentifier().toString())) {
         // Structure: just remove and add the whole child object for simplicity
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
         try {
            ((IlpSDMModelImpl) getSDMModel()).fireObjectRemoved(tgoObject);
            ((IlpSDMModelImpl) getSDMModel()).fireObjectAdded(tgoObject);
         } finally {
            ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
         }
      }        
   }
   
   /**
    * Called whenever objects are added to the data source. 
    */
   public void objectsAdded(DataSourceEvent e) {
      if (!isRepresenting()) return;
      ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
      try {
         addObjects(e.getObjects());
      } finally {
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
      }
   }

   /**
    * Called whenever objects are removed from the data source.
    */
   public void objectsRemoved(DataSourceEvent e) {
      if (!isRepresenting()) return;
      List removedObjects = e.getObjects();
      ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(true);
      try {
         for (Iterator it = removedObjects.iterator(); it.hasNext();) {
            IlpObject tgoObject = (IlpObject) it.next();
            removeObject2(tgoObject);
         }
      } finally {
         ((IlpSDMModelImpl) getSDMModel()).setAdjustingImpl(false);
      }
   }

   // **************************************************
   // Data source methods overrides prototypes
   // **************************************************

   /**
    * Starts a batch modification of the underlying model
    */
   protected abstract void dataSourceStartBatch();

   /**
    * Ends a batch modification of the underlying model
    */
   protected abstract void dataSourceEndBatch();

   /**
    * Sets the parent of the given child object
    * The object must constitute a container which exposes the IlpChild interface.
    * @param child the object (exposing the child interface) to move under a different parent.   
    * @param parent the new parent object of the given child object
    */
   protected abstract void dataSourceSetParent(IlpObject child, IlpObject parent);

   protected abstract void dataSourceAddObject(IlpObject object);

   protected abstract void dataSourceRemoveObject(IlpObject object);

   /**
    * Sets or removes the links of the given object
    * The object must constitute a link which exposes the IlpLink interface.
    * @param object the link object
    * @param from the identifier of the origin of the link, null to remove the origin
    * @param to the identifier of the destination of the link, null to remove the destination 
    */
   protected abstract void dataSourceSetLink(IlpObject object, Object from, Object to);

   /**
    * Removes all objects from the data source
    */
   protected abstract void dataSourceClear();

   // **************************************************
   // Attribute binding methods
   // **************************************************

   /**
    * Adds a binding to this adapter.  
    * This method is equivalent to {@link #addAttributeBinding(String, IlpAbstractAttributeBinding)}
    * @param clazz the class to which the binding can be applied.
    * @param binding The binding to be added to the adapter
    * @throws IlpInvalidBindingException when the given binding is <code>null</code>.
    * @see IlpAttributeBindingManager#addBinding(String, IlpAbstractAttributeBinding)
    */
   public void addAttributeBinding(IlpClass clazz, IlpAbstractAttributeBinding binding)
         throws IlpInvalidBindingException {
      if (null == binding) {
         throw new IlpInvalidBindingException("Binding is null.");
      }
      // Bindings can change only while inactive, since cached properties are not recomputed for
      // them.
      if (isRepresenting()) {
         throw new IlpInvalidBindingException("Unable to add binding from attribute "
                                              + binding.getAttributeName()
                                              + " to property " + binding.getPropertyName()
                                              + ": Attribute binding is not allowed for active adapters.");
      }
      // The class overload checks the attribute type; the name-only overload does not.
      IlpAttribute attr = clazz.getAttribute(binding.getAttributeName());
      // A computed attribute cannot be written, so it may have only read-only bindings.
      if (binding.getType().equals(IlpAbstractAttributeBinding.Type.READ_WRITE)
          && (attr instanceof IlpComputedAttribute)) {
         throw new IlpInvalidBindingException("Attribute " + binding.getAttributeName()
                                              + " is a computed attribute (depends on the value of another attribute). "
                                              + "It cannot be associated with a binding of type " + binding.getType());
      }
      // A type mismatch only logs a warning and the binding is still added. The attribute's value
      // class must accept the binding's attribute type.
      if (!attr.getValueClass().isAssignableFrom(binding.getAttributeType())) {
         getSDMLogger().log(Level.WARNING,
                            "The TGO attribute {0} in class {1} (type {2}) is not compatible with binding class {3} (type {4}) and may result in conversion exceptions.",
                            new Object[] { attr.getName(), clazz.getName(), attr.getValueClass().getName(), binding.getClass().getName(), binding.getAttributeType().getName() });

      }
      bindingManager.addBinding(clazz.getName(), binding);
   }

   /**
    * Adds a binding to this adapter.  
    * As soon as an attribute binding is added to the adapter, it is used for 
    * converting attribute values to and from property values.
    * @param className the name of the class to which the binding can be applied.
    * @param binding The binding to be added to the adapter
    * @throws IlpInvalidBindingException when the given binding is <code>null</code>.
    * @see IlpAttributeBindingManager#addBinding(String, IlpAbstractAttributeBinding)
    */
   public void addAttributeBinding(String className, IlpAbstractAttributeBinding binding)
         throws IlpInvalidBindingException {
      // Unlike the class overload, no computed-attribute or type check is made here, because no
      // class is at hand.
      if (null == binding) {
         throw new IlpInvalidBindingException("Binding is null.");
      }
      if (isRepresenting()) {
         throw new IlpInvalidBindingException("Unable to add binding from attribute "
                                              + binding.getAttributeName()
                                              + " to property " + binding.getPropertyName()
                                              + ": Attribute binding is not allowed for active adapters.");
      }
      bindingManager.addBinding(className, binding);
   }

   /**
    * Removes an attribute binding from the given class.
    * This method is equivalent to {@link #removeAttributeBinding(String, IlpAbstractAttributeBinding)}
    * @param clazz the class to which the binding can be applied.
    * @param binding the binding to be removed.
    * @see IlpAttributeBindingManager#removeBinding(String, IlpAbstractAttributeBinding)
    * @throws IlpInvalidBindingException when this adapter is active.
    */
   public void removeAttributeBinding(IlpClass clazz, IlpAbstractAttributeBinding binding)
         throws IlpInvalidBindingException {
      removeAttributeBinding(clazz.getName(), binding);
   }

   /**
    * Removes an attribute binding from the given class.
    * @param className the name of the class to which the binding can be applied.
    * @param binding the binding to be removed.
    * @see IlpAttributeBindingManager#removeBinding(String, IlpAbstractAttributeBinding)
    * @throws IlpInvalidBindingException when this adapter is active.
    */
   public void removeAttributeBinding(String className, IlpAbstractAttributeBinding binding)
         throws IlpInvalidBindingException {
      // Only a non-null binding is refused while active; a null binding is always passed to the
      // manager.
      if (isRepresenting() && null != binding) {
         throw new IlpInvalidBindingException("Unable to remove binding from attribute "
                                              + binding.getAttributeName()
                                              + " to property " + binding.getPropertyName()
                                              + ": The adapter is currently active.");
      }
      bindingManager.removeBinding(className, binding);
   }

   /**
    * Removes all bindings from this adapter.
    * @see IlpAttributeBindingManager#removeAllBindings(String)
    * @param clazz the class to which the binding can be applied.
    * @throws IlpInvalidBindingException when this adapter is already active.
    */
   public void removeAllAttributeBindings(IlpClass clazz)
         throws IlpInvalidBindingException {
      removeAllAttributeBindings(clazz.getName());
   }

   /**
    * Removes all bindings from this adapter.
    * @see IlpAttributeBindingManager#removeAllBindings(String)
    * @param className the class name to which the binding can be applied.
    * @throws IlpInvalidBindingException when this adapter is already active.
    */
   public void removeAllAttributeBindings(String className)
         throws IlpInvalidBindingException {
      if (isRepresenting()) {
         throw new IlpInvalidBindingException("Unable to remove all bindings: The adapter is currently active.");
      }
      bindingManager.removeAllBindings(className);
   }

   /**
    * Returns all bindings for the specified class.
    * @param clazz the class for which the bindings can be accessed.
    */
   public Set<IlpAbstractAttributeBinding> getBindings(IlpClass clazz) {
      return getBindings(clazz.getName());
   }

   /**
    * Returns all bindings for the specified class.
    * @param className the class name for which the bindings can be accessed.
    */
   public Set<IlpAbstractAttributeBinding> getBindings(String className) {
      Set<IlpAbstractAttributeBinding> bindings = bindingManager.getBindings(className);
      if (null == bindings) {
         return Collections.emptySet();
      } else {
         return Collections.unmodifiableSet(bindings);
      }
   }

   public void setFilter(IlpFilter filter) {
      // Equality uses equals(). Refiltering runs before the event, so listeners see the rebuilt
      // model.
      if (!isSameFilter(this.filter, filter)) {
         IlpFilter old = this.filter;
         this.filter = filter;
         refilter();
         propertyChangeSupport.firePropertyChange("filter", old, filter);
      }
   }

   public IlpFilter getFilter() {
      return filter;
   }
   
   /**
    *  Sets the list of classes to be excluded by this data source.
    *  @param excludedClasses The list of classes to be excluded from
    *                           this data source.
    */
   public void setExcludedClasses(List<IlpClass> excludedClasses) {
      List<IlpClass> old = getExcludedClasses();
      if (isSameClassList(old, excludedClasses)) {
         return;
      }
      synchronized(this) {
         // Null and empty are both stored as the shared empty list, so the getter never returns
         // null. A non-empty list is kept as a read-only copy of the caller's list.
         if (null != excludedClasses && !excludedClasses.isEmpty()) {
            // Create an immutable list
            this.excludedClasses = Collections.unmodifiableList(new ArrayList<IlpClass>(excludedClasses));
         } else {
            this.excludedClasses = Collections.emptyList();
         }
      }
      refilter();
      // The event carries the argument as given, which may be null, while the old value is the
      // list stored before.
      propertyChangeSupport.firePropertyChange("excludedClasses", old, excludedClasses);
   }

   /**
    *  Gets the list of classes currently excluded in this data source.
    *  This method never returns null.
    *  @return A list containing the excluded classes in this data source.
    *         If no class is excluded, it returns an empty list.
    */
   public List<IlpClass> getExcludedClasses() {
      return excludedClasses;
   }

   /**
    *  Sets the list of classes to be accepted (non-excluded) by this data source.
    *  @param acceptedClasses The list of classes to be accepted (non-excluded) from
    *                           this data source.
    */
   public void setAcceptedClasses(List<IlpClass> acceptedClasses) {
      List<IlpClass> old = getAcceptedClasses();
      if (isSameClassList(old, acceptedClasses)) {
         return;
      }
      synchronized(this) {
         if (null != acceptedClasses && !acceptedClasses.isEmpty()) {
            // Create an immutable list
            this.acceptedClasses = Collections.unmodifiableList(new ArrayList<IlpClass>(acceptedClasses));
         } else {
            this.acceptedClasses = Collections.emptyList();
         }
      }
      refilter();
      propertyChangeSupport.firePropertyChange("acceptedClasses", old, acceptedClasses);
   }

   /**
    *  Gets the list of classes currently accepted in this data source.
    *  @return A list containing the accepted classes in this data source.
    *          If no class is accepted, it returns an empty list.
    *          It always returns a non null object.
    */
   public List<IlpClass> getAcceptedClasses() {
      return acceptedClasses;
   }

   /**
    * Does nothing while inactive; activation builds the model from scratch anyway.
    */
   public void refilter() {
      if (isRepresenting()) {
         refilterObjects();
      }
   }

   /**
    * Full rebuild: every object is tested again and the property cache is emptied.
    */
   protected void refilterObjects() {
      // Recreate the static GraphModel
      clearObjects();
      populateObjects();
   }

   /**
    * An object must pass the excluded, accepted and custom filters. Link bundles and link sets,
    * including subclasses, are always rejected.
    */
   protected boolean testObject(IlpObject tgoObject) {
      IlpFilter filter = getFilter();
      return getExcludedFilter().accept(tgoObject)
                     && getAcceptedFilter().accept(tgoObject)
                     && (filter == null || filter.accept(tgoObject))
                     && !IltLinkBundle.GetIlpClass().isAssignableFrom(tgoObject.getIlpClass())
                     && !IltLinkSet.GetIlpClass().isAssignableFrom(tgoObject.getIlpClass());
   }

   /**
    * Created once and reads the current list on each call, so it stays valid when the list
    * changes.
    */
   private IlpFilter getExcludedFilter() {
      if (null == excludedClassFilter) {
         excludedClassFilter = new IlpFilter() {
            public boolean accept(Object object) {
               Collection<IlpClass> classes = getExcludedClasses();
               if (classes.isEmpty()) {
                  return true;
               }
               IlpClass clazz = ((IlpObject) object).getIlpClass();
               for (IlpClass excludeClass : classes) {
                  // A class is excluded when it equals, or is a subclass of, any listed class.
                  if (clazz == excludeClass
                      || clazz.isSubClassOf(excludeClass)) {
                     return false;
                  }
               }
               return true;
            }
         };
      }
      return excludedClassFilter;
   }

   private IlpFilter getAcceptedFilter() {
      if (null == acceptedClassFilter) {
         acceptedClassFilter = new IlpFilter() {
            public boolean accept(Object object) {
               Collection<IlpClass> classes = getAcceptedClasses();
               // An empty list accepts every object; otherwise the class or one of its
               // superclasses must be listed.
               if (classes.isEmpty()) {
                  return true;
               }
               IlpClass clazz = ((IlpObject) object).getIlpClass();
               for (IlpClass acceptedClass : classes) {
                  if (clazz == acceptedClass
                      || clazz.isSubClassOf(acceptedClass)) {
                     return true;
                  }
               }
               return false;
            }
         };
      }
      return acceptedClassFilter;
   }

   private boolean isSameFilter(IlpFilter f1, IlpFilter f2) {
      if (f1 == null) {
         return f2 == null;
      } else {
         return f2 != null && f1.equals(f2);
      }
   }

   /**
    * Compares as multisets, ignoring order: [A,B,A] matches [B,A,A], but [A,A,B] does not match
    * [A,B,B] because the second A finds nothing left to remove. The stored empty value is the
    * shared list returned by Collections.emptyList(), so the identity test covers an empty current
    * list, and null or empty input then counts as unchanged.
    */
   private boolean isSameClassList(List<IlpClass> old, List<IlpClass> classes) {
      if (old == Collections.EMPTY_LIST) {
         return classes == null
                || classes == Collections.EMPTY_LIST
                || classes.isEmpty();
      } else {
         // A null list means no classes, which differs from a non-empty list
         if (classes == null || old.size() != classes.size()) {
            return false;
         }
         // Each old entry removes one match from a copy, so the caller's list is never modified.
         List<IlpClass> copy = new ArrayList<IlpClass>(classes);
         for (IlpClass cl : old) {
            if (!copy.remove(cl)) {
               return false;
            }
         }
         return copy.isEmpty();
      }
   }

   /**
    * Applies all attribute as defined in the attribute bindings of the model class
    */
   private void applyAttributeBindings(IlpObject tgoObject) {  
      // Fills the cache without firing events, since this runs during a read.
      Collection<IlpAttribute> attributes = tgoObject.getAttributeGroup().getAttributes();
      for (IlpAttribute attribute : attributes) {
         String attributeName = attribute.getName();
         Set<IlpAbstractAttributeBinding> bindings = bindingManager
                                              .getBindingsByAttribute(
                                                                      tgoObject.getIlpClass().getName(),
                                                                      attributeName);
         for (IlpAbstractAttributeBinding binding : bindings) {            
            Object attributeValue = tgoObject.getAttributeValue(attribute);
            updatePropertyFromAttribute(tgoObject,
                                        attributeValue,
                                        binding,
                                        true);
            if (attribute instanceof IlpComputedAttribute) {
               computedValueCache.setPropertyValue(tgoObject,
                                                   (IlpComputedAttribute) attribute,
                                                   attributeValue);
            }
         }
      }
   }

   /**
    * Reads the old value before converting, and writes the cache before firing, so listeners that
    * read the property get the new value. If the conversion throws, the cache is left as it was,
    * no event fires, and the failure is only logged.
    */
   private void updatePropertyFromAttribute(IlpObject tgoObject,
                                            Object attributeValue,
                                            IlpAbstractAttributeBinding binding,
                                            boolean suppressEvent) {
      try {
         String propertyName = binding.getPropertyName();
         Object old = propertyCache.getPropertyValue(tgoObject, propertyName);
         Object newValue = null;
            
         // An unset attribute maps to a null property with no conversion.
         if (!(attributeValue instanceof IlpAttributeValueNotSet)) {
            // The binding's context is set only for this conversion and cleared afterwards; the
            // single bindingContext is pointed at the object being converted.
            synchronized (binding) {
               bindingContext.setTgoObject(tgoObject);
               binding.setBindingContext(bindingContext);
               newValue = binding.convertToProperty(attributeValue);
               binding.setBindingContext(null);
            }
         }          
         propertyCache.setPropertyValue(tgoObject, propertyName, newValue);
         if(!suppressEvent) {
            ((IlpSDMModelImpl) getSDMModel()).firePropertyChanged(tgoObject,
                                                                  propertyName,
                                                                  old,
                                                                  newValue);
         }
      } catch (RuntimeException x) {
         getSDMLogger().log(Level.WARNING,
                            "Conversion of property {0} from attribute type {1} to property type {2} failed with exception:\n{3}: {4}",
                            new Object[] { binding.getPropertyName(),
                                          binding.getAttributeType(),
                                          binding.getPropertyType(),
                                          x.getClass().getName(),
                                          x.getLocalizedMessage() });
      }
   }

   /**
    * Only READ_WRITE bindings write back; any other type logs a warning and leaves the attribute
    * untouched. Conversion failures are logged, never thrown to the caller.
    */
   private void updateAttributeFromProperty(IlpObject tgoObject,
                                            Object propertyValue,
                                            IlpAbstractAttributeBinding binding) {
      if (!IlpAbstractAttributeBinding.Type.READ_WRITE.equals(binding.getType())) {
         getSDMLogger().log(Level.WARNING,
                            "Can not set value \"{0}\" to property {1}: This property has a READ_ONLY binding with attribute {2}.",
                            new Object[] {
                                          propertyValue,
                                          binding.getPropertyName(),
                                          binding.getAttributeName()
                                          });
         return;
      }
      try {
         String attributeName = binding.getAttributeName();
         Object newValue = null;
         synchronized (binding) {
            bindingContext.setTgoObject(tgoObject);
            binding.setBindingContext(bindingContext);
            newValue = binding.convertToAttribute(propertyValue);
            // A rejected value is logged and the attribute is left unchanged.
            if (!binding.validate(newValue)) {
               getSDMLogger().log(Level.WARNING,
                                  "Validator rejected value {0} for attribute {1}",
                                  new Object[] {
                                                newValue, attributeName });
               return;
            }
            binding.setBindingContext(null);
         }
         tgoObject.setAttributeValue(attributeName, newValue);         
      } catch (RuntimeException x) {
         getSDMLogger().log(Level.WARNING,
                            "Conversion from property {0} (of type {1}) to attribute {2} (of type {3}) failed with exception:\n{4}: {5}",
                            new Object[] { binding.getPropertyName(),
                                          binding.getPropertyType(),
                                          binding.getAttributeName(),
                                          binding.getAttributeType(),
                                          x.getClass().getName(),
                                          x.getLocalizedMessage() });
      }
   }

   /**
    * Removes all objects known to this adapter's model.
    * This method is invoked during the deactivation process.
    */
   private void clearObjects() {
      // Passing null to fireDataChanged signals that the whole model changed.
      objectsByIdentifier.clear();      
      ((IlpSDMModelImpl) getSDMModel()).fireDataChanged(null);
   }

   /**
    * The adjusting flag groups the add events and is always cleared, even if adding fails.
    */
   private void populateObjects() {      
      IlpSDMModelImpl model = (IlpSDMModelImpl) getSDMModel();
      model.setAdjusting(true);
      try {
         addObjects(dataSource.getObjects());
      } finally {
         model.setAdjusting(false);
      }
   }

   private void removeObject2(IlpObject tgoObject) {
      // The key must be built the same way as in addObject2, or the object is never found. Objects
      // that were filtered out are not in the map, so removing them changes nothing and fires no
      // event.
      String key = tgoObject.getIdentifier().toString();
      IlpObject found = objectsByIdentifier.remove(key);
      if(null != found) {
         propertyCache.removeObject(found);
         computedValueCache.removeObject(found);
         ((IlpSDMModelImpl) getSDMModel()).fireObjectRemoved(tgoObject);
      }
   }

   private void addObjects(Collection<IlpObject> tgoObjects) {
      // Drops every cached property, not only those of the new objects, so values are rebuilt
      // lazily on the next read through sdmGetObjectProperty.
      propertyCache.clearPropertyCache();
      for (IlpObject tgoObject : tgoObjects) {
         if (testObject(tgoObject)) {
            addObject2(tgoObject);
         }
      }
   }

   private void addObject2(IlpObject tgoObject) {
      String key = tgoObject.getIdentifier().toString();
      objectsByIdentifier.put(key, tgoObject);
      ((IlpSDMModelImpl) getSDMModel()).fireObjectAdded(tgoObject);
   }

  

   /**
    * Answers model queries from the data source structure, but only with objects held in
    * objectsByIdentifier. Edits from the model go to the abstract dataSource methods.
    */
   private class SDMModelCallback implements IlpSDMModelCallback {
      
      // IlvSDMModelCallback interface
      // -----------------------------
      
      public Collection<IlpObject> sdmGetObjects() {
         // Keeps root order and leaves out filtered roots. The list is allocated only when a root
         // matches; otherwise an empty list is returned.
         List<IlpObject> tgoObjects = dataSource.getRootObjects();
         Collection<IlpObject> objects = null;
         for (IlpObject tgoObject : tgoObjects) {
            IlpObject obj = objectsByIdentifier.get(tgoObject.getIdentifier().toString());
            if(null != obj) {
               if(null == objects) {
                  objects = new ArrayList<IlpObject>();
               }
               objects.add(obj);
            }
         }
         if (null == objects) {
            return Collections.emptyList();
         }
         return objects;         
      }

      public Collection<IlpObject> sdmGetChildren(IlpObject parent) {
         IlpContainer container = dataSource.getContainerInterface(parent);
         // Null means the parent is not a container; a container with no accepted children yields
         // an empty list.
         if (null == container) {
            return null;
         }
         Collection<?> childIds = container.getChildren(parent);
         ArrayList<IlpObject> children = new ArrayList<IlpObject>(childIds.size());
         for (Object id : container.getChildren(parent)) {
            IlpObject child = objectsByIdentifier.get(id.toString());
            if(null != child) {
               children.add(child);
            }
         }
         return children;
      }

      /**
       * Null when the object has no child interface or no parent, or when its parent was filtered
       * out.
       */
      public Object sdmGetParent(IlpObject child) {
         IlpChild childInter = dataSource.getChildInterface(child);
         if (null == childInter) {
            return null;
         }
         Object parentId = childInter.getParent(child);
         return null != parentId ? 
            objectsByIdentifier.get(parentId.toString()) : null;
      }

      public boolean sdmIsLink(IlpObject object) {
         return null != dataSource.getLinkInterface(object);
      }

      /**
       * Null when the object is not a link, has no origin, or its origin was filtered out.
       */
      public Object sdmGetFrom(IlpObject link) {
         IlpLink iface = dataSource.getLinkInterface(link);
         if (null == iface) {
            return null;
         }
         Object fromId = iface.getFrom(link);
         return null != fromId ?
            objectsByIdentifier.get(fromId.toString()) : null;
      }

      public Object sdmGetTo(IlpObject link) {
         IlpLink iface = dataSource.getLinkInterface(link);
         if (null == iface) {
            return null;
         }
         Object toId = iface.getTo(link);
         return null != toId ? 
            objectsByIdentifier.get(toId.toString()) : null;
      }

      public Object sdmGetObject(String identifier) {
         return objectsByIdentifier.get(identifier);
      }

      /**
       * Bindings are applied on the first read for each object, so nothing is converted for
       * objects whose properties are never asked for.
       */
      public Object sdmGetObjectProperty(IlpObject node, String property) {
         if (null == node) {
            return null;
         }
         if (!propertyCache.isCached(node)) {
           applyAttributeBindings(node);
         }
         return propertyCache.getPropertyValue(node, property);
      }

      /**
       * Names come from all bindings of all attributes; a name bound by several attributes appears
       * once, in no fixed order.
       */
      public String[] sdmGetObjectPropertyNames(IlpObject node) {
         if (null == node) {
            return null;
         }
         IlpAttributeGroup ilpClass = node.getIlpClass();
         Collection<IlpAttribute> attributes = ilpClass.getAttributes();
         Set<String> props = new HashSet<String>();
         for (IlpAttribute attribute : attributes) {
            String attributeName = attribute.getName();
            Set<IlpAbstractAttributeBinding> bindings = bindingManager
                                                    .getBindingsByAttribute(
                                                                            ilpClass.getName(),
                                                                            attributeName);
            if (!bindings.isEmpty()) {
               for (IlpAbstractAttributeBinding binding : bindings) {
                  props.add(binding.getPropertyName());
               }
            }
         }
         return props.toArray(new String[props.size()]);
      }

      public void sdmAddObject(final IlpObject node,
                               final IlpObject parent,
                               Object semanticId) {      
         // The parent is set before the object is added to the data source.
         if(null != parent) {
            dataSourceSetParent(node, parent);
         }
         dataSourceAddObject(node);
      }
      
      public void sdmRemoveObject(final IlpObject node) {
         dataSourceRemoveObject(node);
      }

      public void sdmSetObjectProperty(final IlpObject node,
                                       final String property,
                                       final Object value) {  
         if (null == node) {
            return;
         }
         // A property with no binding is dropped silently.
         Set<IlpAbstractAttributeBinding> bindings = bindingManager
                                               .getBindingsByProperty(node
                                                                            .getIlpClass().getName(),
                                                                      property);
         if (!bindings.isEmpty()) {
            for (IlpAbstractAttributeBinding binding : bindings) {
               updateAttributeFromProperty(node, value, binding);
            }
         }
      }

     
      /**
       * The semantic id serves as the class name; a missing class is registered first. The new
       * object is not added to the data source here.
       */
      public Object sdmCreateNode(String semanticId) {
         IlpMutableClassManager classManager = dataSource.getContext()
               .getClassManager();
         IlpClass clazz = classManager
               .getClass(semanticId);
         if (null == clazz) {
            // The semantic id is used as the class name
            String className = semanticId;
            // Create class if needed
            classManager.addClass(new IlpDefaultClass(className));
            clazz = classManager
                  .getClass(className);
         }
         // Create a new TGO object from this semantic Id.
         return new IlpDefaultObject(clazz, 
               identifierFactory.getIdentifier(null));
      }

      public Object sdmCreateLink(String semanticId) {
         IlpObject link = (IlpObject) sdmCreateNode(semanticId);
         // A new link starts with neither end set.
         dataSourceSetLink(link, null, null);
         return link;
      }
      
      public void sdmSetFrom(IlpObject link, IlpObject from) {
         IlpLink linkInterface = dataSource.getLinkInterface(link);
         // Keeps the current destination when the object is already a link, else sets only the
         // origin; sdmSetTo mirrors this for the origin.
         if (null == linkInterface)
            dataSourceSetLink(link, from.getIdentifier(), null);
         else
            dataSourceSetLink(link, from.getIdentifier(), linkInterface.getTo(link));
      }

      public void sdmSetTo(IlpObject link, IlpObject to) {
         IlpLink linkInterface = dataSource.getLinkInterface(link);
         if (null == linkInterface)
            dataSourceSetLink(link, null, to.getIdentifier());
         else
            dataSourceSetLink(link, linkInterface.getFrom(link), to.getIdentifier());         
      }

      /**
       * Model adjusting maps directly onto a data source batch.
       */
      public void sdmSetAdjusting(boolean adjusting) {
         if (adjusting) {
            dataSourceStartBatch();
         } else {
            dataSourceEndBatch();
         }
      }

      public void sdmClear() {
         dataSourceClear();
      }

   }
   
   // **********************************************************
   // Attribute binding context
   // **********************************************************
   
   private class AttributeBindingContext implements IlpAttributeBindingContext {

      /**
       * One context serves all bindings; the object is set just before each conversion.
       */
      private IlpObject tgoObject;

      public IlpContext getContext() {
         return dataSource.getContext();
      }

      public Logger getLogger() {
         return getSDMLogger();
      }

      public IlpObject getTgoObject() {
         return tgoObject;
      }

      public Object getAttributeValue(String attributeName) {
         return tgoObject.getAttributeValue(attributeName);
      }

      public Object getPropertyValue(String propertyName) {
         return propertyCache.getPropertyValue(tgoObject, propertyName);
      }

      /**
       * @param tgoObject the tgoObject to update
       */
      void setTgoObject(IlpObject tgoObject) {
         this.tgoObject = tgoObject;
      }
   }

}
