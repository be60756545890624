package ilog.cpl.sdm.internal;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.sdm.binding.IlpAbstractAttributeBinding;
import ilog.cpl.sdm.binding.IlpAttributeBindingContext;
import ilog.cpl.sdm.internal.util.IlpAttributeBindingMap;
import ilog.cpl.sdm.internal.util.IlpClassMap;

import java.util.Collections;
import java.util.Set;

/**
 * Keeps bindings per class name, plus a lazily built cache in which each bound class's entry also
 * holds the bindings of its superclasses.
 */
public class IlpAttributeBindingManager {
	private IlpClassMap<BindingCacheEntry> classCache;
	/**
	 * Source of truth, keyed by the class name passed to addBinding. The cache is always derived
	 * from it.
	 */
	private IlpAttributeBindingMap<String> attributeBindings;
	private IlpAttributeBindingContext bindingContext;

	/**
	 * Creates a new instance of the IlpAttributeBindingManager class. The new
	 * instance is initially empty.
	 * 
	 */
	public IlpAttributeBindingManager(IlpAttributeBindingContext context) {
		classCache = new IlpClassMap<BindingCacheEntry>(context);
		attributeBindings = new IlpAttributeBindingMap<String>();
		bindingContext = context;
	}

	/**
	 * Adds a new binding between an attribute and something else, that can also
	 * be an attribute, but normally a diagram property.
	 * 
	 * @param className the name of the class to which the binding is
	 *            potentially relevant. Any instance of a class that is derived
	 *            from, or that implements, this class will be affected by the
	 *            new binding.
	 * @param binding the new binding to add.
	 * @see IlpAttributeBindingManager#removeBinding(String,
	 *      IlpAbstractAttributeBinding)
	 */
	public void addBinding(String className, IlpAbstractAttributeBinding binding) {
		attributeBindings.addBinding(className, binding);
		// Any change to the bindings empties the whole cache. populateCache rebuilds it on the
		// next lookup, and the same holds for removeBinding and removeAllBindings.
		classCache.clear();
	}

	/**
	 * Removes a binding that could be relevant for a given class.
	 * 
	 * @param className the name of the class which is potentially affected by
	 *            the binding.
	 * @param binding the binding to remove.
	 * @see IlpAttributeBindingManager#addBinding(String,
	 *      IlpAbstractAttributeBinding)
	 */
	public void removeBinding(String className,
			IlpAbstractAttributeBinding binding) {
		attributeBindings.removeBinding(className, binding);
		classCache.clear();
	}

	/**
	 * Returns all of the bindings that could be relevant to the given class.
	 * 
	 * @param className
	 * @return The {@link Set} of bindings associated to this class and its
	 *         ancestors.
	 */
	public Set<IlpAbstractAttributeBinding> getBindings(String className) {
		populateCache();
		BindingCacheEntry entry = classCache.getInHierarchy(className);
		if (null == entry) {
			// A class with no cached entry gets an empty set, never null.
			return Collections.emptySet();
		} else {
			return entry.getAllBindings();
		}
	}

	/**
	 * Returns the bindings that match the given attribute name and class name.
	 * 
	 * @param className
	 *            the name of the class potentially affected by the binding
	 * @param attributeName
	 *            the name of the attribute that the binding affects
	 * 
	 * @return A {@link Set} of bindings, empty if no bindings could be found
	 *         that correspond to the given criteria.
	 */
	public Set<IlpAbstractAttributeBinding> getBindingsByAttribute(
			String className, String attributeName) {
		populateCache();
		BindingCacheEntry entry = classCache.getInHierarchy(className);
		if (null == entry) {
			return Collections.emptySet();
		} else {
			Set<IlpAbstractAttributeBinding> bindings = entry
					.getBindingsByAttribute(attributeName);
			if (null == bindings) {
				return Collections.emptySet();
			} else {
				// Read-only view, so callers cannot alter the cached index.
				return Collections.unmodifiableSet(bindings);
			}
		}
	}

	/**
	 * Returns the bindings that match the given property name and class name.
	 * 
	 * @return A {@link Set} of bindings, empty if no bindings could be found
	 *         that correspond to the given criteria.
	 * @param className the name of the class potentially affected by the
	 *            binding.
	 * @param propertyName the name of the property that the binding affects.
	 */
	public Set<IlpAbstractAttributeBinding> getBindingsByProperty(
			String className, String propertyName) {
		populateCache();
		BindingCacheEntry entry = classCache.getInHierarchy(className);
		if (null == entry) {
			return Collections.emptySet();
		} else {
			Set<IlpAbstractAttributeBinding> bindings = entry
					.getBindingsByProperty(propertyName);
			if (null == bindings) {
				return Collections.emptySet();
			} else {
				return Collections.unmodifiableSet(bindings);
			}
		}
	}

	/**
	 * Removes all bindings associated with the given class.
	 * 
	 * @param className
	 *            the name of the class to which the bindings are associated.
	 */
	public void removeAllBindings(String className) {
		attributeBindings.removeBindings(className);
		classCache.clear();
	}

	private void populateCache() {
		// An empty cache means it was invalidated, or there are no bindings at all. In that case
		// the rebuild is retried on every lookup.
		if (classCache.isEmpty()) {
			// For each class that has its own bindings, the superclass chain is walked and every
			// ancestor's bindings go into the entry of the starting class. Ancestors get no entry
			// of their own from this walk.
			for (String className : attributeBindings.getAllKeys()) {
				String currentClassName = className;
				while (null != currentClassName) {
					Set<IlpAbstractAttributeBinding> bindings = attributeBindings
							.getBindings(currentClassName);
					if (null != bindings) {
						cacheBindings(className, bindings);
					}
					// get the superclass of the current class
					IlpClass clazz = bindingContext.getContext()
							.getClassManager().getClass(currentClassName);
					// A class unknown to the class manager ends the walk, so only the bindings
					// gathered so far are cached.
					if (null == clazz) {
						currentClassName = null;
					} else {
						IlpAttributeGroup superClass = clazz.getSuperClass();
						// The walk stops at a class with no superclass.
						currentClassName = (null == superClass ? null : superClass
								.getName());
					}

				}
			}
		}
	}

	private void cacheBindings(String className,
			Set<IlpAbstractAttributeBinding> bindings) {
		BindingCacheEntry entry = classCache.get(className);
		// The entry is created on the first set of bindings found for the class. Later ancestors
		// add to the same entry.
		if (null == entry) {
			entry = new BindingCacheEntry();
			classCache.put(className, entry);
		}
		for (IlpAbstractAttributeBinding binding : bindings) {
			entry.addBinding(binding);
		}
	}

	/**
	 * Indexes the same bindings twice, by attribute name and by property name, so both kinds of
	 * lookup are a single map access.
	 */
	private static class BindingCacheEntry {
		private IlpAttributeBindingMap<String> attributeMap;
		private IlpAttributeBindingMap<String> propertyMap;

		BindingCacheEntry() {
			attributeMap = new IlpAttributeBindingMap<String>();
			propertyMap = new IlpAttributeBindingMap<String>();
		}

		void addBinding(IlpAbstractAttributeBinding binding) {
			attributeMap.addBinding(binding.getAttributeName(), binding);
			propertyMap.addBinding(binding.getPropertyName(), binding);
		}

		void removeBinding(IlpAbstractAttributeBinding binding) {
			attributeMap.removeBinding(binding.getAttributeName(), binding);
			propertyMap.removeBinding(binding.getPropertyName(), binding);
		}

		Set<IlpAbstractAttributeBinding> getAllBindings() {
			// Both maps hold the same bindings, so the attribute index alone gives the full set.
			return attributeMap.getAllBindings();
		}

		Set<IlpAbstractAttributeBinding> getBindingsByAttribute(
				String attributeName) {
			return attributeMap.getBindings(attributeName);
		}

		Set<IlpAbstractAttributeBinding> getBindingsByProperty(
				String propertyName) {
			return propertyMap.getBindings(propertyName);
		}
	}

}
