package ilog.cpl.css.internal;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Reads bean properties by name through Introspector and caches the descriptors per class.
 */
public class IlpPropertySupport {

	// Cache of the property descriptors per class
	static private Hashtable<Class<?>, PropertyDescriptor[]> descriptorCache = new Hashtable<Class<?>, PropertyDescriptor[]>(
			11);
	static private final PropertyDescriptor[] emptyDescriptors = new PropertyDescriptor[0];
	static private IlpPropertySupport instance;

	/**
	 * The shared instance is created on the first call.
	 */
	public static IlpPropertySupport GetInstance() {
		if (instance == null) {
			instance = new IlpPropertySupport();
		}
		return instance;
	}

	// Private. Only called from within to get and update cached descriptors
	// for a particular class.
	private PropertyDescriptor[] getDescriptors(Class<?> theObjectType) {
		// A null class or a failed introspection gives an empty array. A failure is not cached, so
		// it is retried on the next call.
		PropertyDescriptor[] result = emptyDescriptors;
		PropertyDescriptor[] toInterned;
		if (theObjectType != null) {
			try {
				// Use only cached description if it exists
				if (descriptorCache.containsKey(theObjectType)) {
					result = descriptorCache.get(theObjectType);
				} else {
					// If never seen before then generate and cache the
					// descriptions.
					BeanInfo info = Introspector.getBeanInfo(theObjectType);
					result = info.getPropertyDescriptors();
					descriptorCache.put(theObjectType, result);
					toInterned = result;
					// Intern the property names since we will be doing a lot of
					// string comparisons
					for (int i = 0; i < toInterned.length; i++) {
						// Names are interned in place so that findDescriptor can compare them with
						// ==.
						toInterned[i].setName(toInterned[i].getName()
								.intern());
					}
				}
			} catch (Exception e) // do nothing. No result will be generated.
			{
			}
			;
		}
		return result;
	}

	// -----------------------------------------------------------------

	private PropertyDescriptor findDescriptor(PropertyDescriptor[] descriptors,
			String propertyName) {
		int size = descriptors.length;
		for (int i = 0; i < size; i++) {
			// Identity comparison is correct only because both the cached names and the requested
			// name are interned.
			if (propertyName == descriptors[i].getName()) // Fast compare of
															// interned names
			{
				return descriptors[i];
			}
		}
		return null;
	}

	// -----------------------------------------------------------------

	/**
	 * Returns the value of the named property of the given object through its
	 * read method, or null if there is no such property or it cannot be read.
	 */
	public Object getPropertyValue(Object theObject, String propertyName) {
		PropertyDescriptor desc;
		PropertyDescriptor[] descriptors;

		// theObject and propertyName must be non-null, or a NullPointerException is thrown here.
		descriptors = getDescriptors(theObject.getClass());

		// From the found descriptions look at the properties and make sure you
		// find the one that was requested.
		desc = findDescriptor(descriptors, propertyName.intern()); // for string
																	// comp
		if (desc != null) {
			// Only the read method is important
			Method m = desc.getReadMethod();
			if (m != null) {
				try {
					// A missing getter and any exception from the call both give null, so callers
					// cannot tell them apart.
					return m.invoke(theObject, (Object[]) null);
				} catch (java.lang.Exception e) {
					return null;
				}
			}
		}
		return null;
	}
}
