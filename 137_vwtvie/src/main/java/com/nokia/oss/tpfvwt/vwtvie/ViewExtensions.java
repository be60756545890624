package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentReaderHashMap;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.view.ControllerAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewExtension;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;

import java.awt.datatransfer.DataFlavor;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import org.netbeans.api.registry.Context;
import org.openide.util.NbBundle;

/**
 * A collection of all the XML registered extensions of type ViewExtension.
 * The private variable myExtensions is a {@link java.util.Map}.
 * The keys are {@link String} and the values are {@link com.nokia.oss.tpfvwt.vwtvie.view.ViewExtension}.<p>
 * 
 * This class is a singleton: it exists only once.
 * 
 *
 */
public class ViewExtensions {

	/**
	 * Singleton implementation: This contains (after the user
	 * has called singleton() for the first time, the one and only instance of
	 * this class. The constructor is private, so the user of this class
	 * cannot create an instance.
	 */
	private static ViewExtensions theContext = null;
	
	/**
	 * Registry folder whose bindings are each read as a ViewExtension.
	 */
	private static final String EXTENSION_FOLDER = "Nokia/Tools/NetworkView/ViewExtensions/";

	private Map myExtensions;

	private Map myFactories;
	
	private Map myModelAdapterMapping;
	
	private Map myDataFlavorMapping;

	private Set myViewAdapters;

	private Set myControllerAdapters;
	
	/** 
	 * Constructor -- invoked only once, by the first call of singleton(). 
	 * @throws MissingResourceException if the folder cannot be found which holds the view extensions
	 */
	private ViewExtensions() 
	throws MissingResourceException {
		// Linked collections keep registration order, so the lookups below return the earliest
		// registered factory that accepts.
		myExtensions = new LinkedHashMap();
		myFactories = new LinkedHashMap();
		myViewAdapters = new LinkedHashSet();
		myControllerAdapters = new LinkedHashSet();
		myModelAdapterMapping = new HashMap();
		// Unlike the other maps, this one is filled lazily by loadFactory(DataFlavor), not in the
		// constructor.
		myDataFlavorMapping = new ConcurrentReaderHashMap();
		
		// Order matters: initModelAdapterMappings walks myFactories and myExtensions, which are
		// filled here.
		loadExtensions();
		initModelAdapterMappings();
	}
	
	/** 
	 * Inializes this context.
	 * In particular, all the view extensions are loaded.
	 */
	private void loadExtensions() {
		Context defaultContext = Context.getDefault();
		Context extensions = defaultContext.getSubcontext(EXTENSION_FOLDER);
		
		// A missing folder makes the constructor throw. singleton() then leaves theContext null
		// and retries on its next call.
		if (extensions == null) {
			Object args[] = new Object[] { EXTENSION_FOLDER };
			String message = NbBundle.getMessage(ViewExtensions.class, "FolderMissing", args);			
			throw new MissingResourceException(message, getClass().getName(), EXTENSION_FOLDER);
		}

		Collection bindingNames = extensions.getBindingNames();
		Iterator i = bindingNames.iterator();
		while (i.hasNext()) {
			String name = (String) i.next();
			// Every binding must hold a ViewExtension, or the cast throws ClassCastException.
			ViewExtension ext = (ViewExtension) extensions.getObject(name, null);
			myExtensions.put(name, ext);
			IlogResourceManager.addModuleClassLoader(ext.getClass().getClassLoader());

			ViewItemFactory factories[] = ext.getFactories();
			for (int idx = 0; idx < factories.length; idx++) {
				// Factories are keyed by name. A later factory with the same name replaces the
				// earlier one but keeps its original position in the order.
				myFactories.put(factories[idx].getName(), factories[idx]);
			}
			ViewAdapter views[] = ext.getViewAdapters();
			for (int idx = 0; idx < views.length; idx++) {
				// The sets drop repeated adapters and keep the order in which they were first
				// seen.
				myViewAdapters.add(views[idx]);
			}
			ControllerAdapter controllers[] = ext.getControllerAdapters();
			for (int idx = 0; idx < controllers.length; idx++) {
				myControllerAdapters.add(controllers[idx]);
			}
		}
	}
	
	/**
	 * Singleton access method: If this is the first time that this method is called, the constructor is invoked
	 * and a new instance of this class is returned. With every subsequent call of this method, the one and only instance of this class is returned.  
	 * @return ViewExtension: All XML registered extensions
	 * @throws MissingResourceException thrown by the constructor.
	 */
	public static ViewExtensions singleton() {
		// Created on first call only. If construction throws, nothing is stored.
		if (theContext == null) {
			theContext = new ViewExtensions();
		}
		return theContext;
	}
	
	/**
	 * Find the ViewItemFactory that can create a link between
	 * the two ViewItems fromItem and toItem.
	 * Only the first accepting factory is returned.  
	 * @param fromItem The starting entity of an association
	 * @param toItem The ending entity of the association
	 * @return The first ViewItemFactory that accepts the link, or null, if no factory accepts it. 
	 */
	public ViewItemFactory loadFactory(ViewItem fromItem, ViewItem toItem) {
		Iterator i = myFactories.values().iterator();
		ViewItemFactory result = null;
		int idx = 0;
		// Stops at the first factory that accepts, so registration order decides between competing
		// factories.
		while (result == null && i.hasNext()) {
			ViewItemFactory factory = (ViewItemFactory) i.next();
			if (factory.acceptLink(fromItem, toItem)) {
				result = factory;
			}
			idx++;
		}
		
		return result;
	}

	/**
	 * Return the view item factory with the given name, or throw a MissingResourceException,
	 * if no factory with this name was found.
	 * @param factoryName The name of the factory to be returned.
	 * @return A view item factory whose name corresponds to factoryName.
	 * @exception MissingResourceException if a factory with factoryName cannot be found.
	 */
	public ViewItemFactory loadFactory(String factoryName)
	throws MissingResourceException {
		ViewItemFactory factory = (ViewItemFactory) myFactories.get(factoryName);
		if (factory == null) {
			Object [] args = new Object[] { factoryName, EXTENSION_FOLDER };
			String message = NbBundle.getMessage(getClass(), "FactoryMissing", args);			
			throw new MissingResourceException(message, getClass().getName(), factoryName);
		}
		return factory;
	}
	
	/**
	 * Iterates through all factories to find the one that accepts this particular
	 * DataFlavor.
	 * First checks whether this mime type is already known.
	 * If not known, iterates through the factories to lookup acceptance of
	 * the mime type represented by the data flavor.
	 * Uses a cache to store and quickly lookup subsequent calls.
	 * @param flavor the DataFlavor to be looked up
	 * @return A ViewItemFactory that contains the desired DataFlavor (mime type) if found, otherwise null.
	 */
	public ViewItemFactory loadFactory(DataFlavor flavor) {
		// The cache is keyed by MIME type string, so flavors with the same MIME type share one
		// entry.
		ViewItemFactory factory = (ViewItemFactory) myDataFlavorMapping.get(flavor.getMimeType());
		if (factory == null) {
			Iterator i = myFactories.values().iterator();
			
			int idx = 0;
			while (factory == null && i.hasNext()) {
				ViewItemFactory fact = (ViewItemFactory) i.next();
				if (fact.acceptDataFlavor(flavor)) {
					factory = fact;
					// Only hits are cached. A flavor that no factory accepts is rescanned on every
					// call.
					myDataFlavorMapping.put(flavor.getMimeType(), factory);
				}
				idx++;
			}
		}
		return factory;
	}

	/**
	 * Create ModelAdapters, if any are provided for the ViewItemFactory described by
	 * factoryName.
	 * @param factoryName The name of the factory that should produce the model adapters
	 * @return An array of ModelAdapters that handle the access to some external model (i.e. in addition to N).  
	 */
	public ModelAdapter [] createModelAdapters(String factoryName) {
		ModelAdapter [] adapters = null;
		Set contexts = (Set) myModelAdapterMapping.get(factoryName);
		// A factory with no model adapters gives an empty array, never null.
		if (contexts == null) {
			adapters = new ModelAdapter [0];
		} else {
			adapters = new ModelAdapter [contexts.size()];
			int idx = 0;
			Iterator i = contexts.iterator();
			// One adapter per extension registered under this name, in registration order. The
			// loop is bounded by the set size, so next() never runs out.
			while (idx < adapters.length) {
				ViewExtension ctxt = (ViewExtension) i.next();
				// Adapters are requested from the extensions on every call; nothing is cached
				// here.
				adapters[idx] = ctxt.createModelAdapter(factoryName);
				idx++;
			}
		}
		return adapters;
	}

	public ViewAdapter [] getViewAdapters() {
		// The array is presized, so toArray fills and returns it.
		ViewAdapter [] views = new ViewAdapter [myViewAdapters.size()];
		return (ViewAdapter []) myViewAdapters.toArray(views);
	}
	
	public ControllerAdapter [] getControllerAdapters() {
		ControllerAdapter [] controllers = new ControllerAdapter [myControllerAdapters.size()];
		return (ControllerAdapter []) myControllerAdapters.toArray(controllers);
	}
	
	/**
	 * Called during initialization.
	 * Associate each model adapter (i.e. delegating controller like Interfaces,
	 * and any other non-N controllers) with the one ViewItemFactory factory it 
	 * serves, or with the 'All' factory, if the model adapter accepts and responds
	 * to events for all factories in N (and any other non-N models that we may support).
	 */
	private void initModelAdapterMappings() {
		Iterator i = myFactories.keySet().iterator();
		while (i.hasNext()) {
			String factoryName = (String) i.next();
			mapModelAdaptersToFactory(factoryName);
		}
		{
			// Extensions that serve every factory are registered under this reserved key. A real
			// factory with this name would be mapped twice, but the set ignores the repeated
			// extension.
			String factoryName = "VWTVIE_ALL_FACTORIES";
			mapModelAdaptersToFactory(factoryName);
		}
	}
	
	/** 
	 * Associates all model adapters with a given factory name (if they provide such an adapter)
	 * in the myModelAdapterMapping collection.
	 * In a first stage, all adapters created by extensions are registered for any 
	 * one factory (= context) they serve. A ModelAdapter asks the ViewItemFactory
	 * how it handles working with the model it is adapting (i.e. with a non-N model)
	 * in the case that a model change has occurred. For this purpose, every ModelAdapter
	 * is in  communication with one ViewItemFactory.
	 *  
	 * @param factoryName The name of the factory for which model adapters should be collected.
	 */
	private void mapModelAdaptersToFactory(String factoryName) {
		Iterator i = myExtensions.values().iterator();
		while (i.hasNext()) {
			ViewExtension ext = (ViewExtension) i.next();
			if (ext.providesModelAdapter(factoryName)) {
				Set adapters = (Set) myModelAdapterMapping.get(factoryName);
				// A set is created only when some extension provides an adapter. Names with none
				// have no entry, and createModelAdapters returns an empty array for them.
				if (adapters == null) {
					adapters = new LinkedHashSet();
					myModelAdapterMapping.put(factoryName, adapters);
				}
				adapters.add(ext);
			}
		}
	}

}
