package ilog.util;

/**
 * If an instance supports adding properties to it dynamically, the class
 * of the object may implement this interface.
 * Properties are set by calling the
 * {@link #setProperty(Object,Object) setProperty} method.
 * The object can retrieve a property using the
 * {@link #getProperty(Object) getProperty} method, and a property can be
 * removed by calling {@link #removeProperty(Object)}.
 */
public interface IlWithProperties {
    /**
     * Set property of type <code>key</code> to the specified object.
     * @param key The key of the binding.
     * @param value The associated value.
     */
    public void setProperty(Object key, Object value);

    /**
     * Returns the property of type <code>key</code>.
     */
    public Object getProperty(Object key);

    /**
     * Removes the property of type <code>key</code>.
     */
    public void removeProperty(Object key);
}
