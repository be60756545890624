package com.nokia.oss.ods.odsoci;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.oss.AttributeAccess;

/**
 * Base of the attribute access implementations. A subclass names its attributes in
 * {@link #addAttributesTo(AttributeManager)} and its settable ones in
 * {@link #configureAttributes(AttributeManager)}, keeps the {@link AttributeManager} that
 * {@link #makeAttributeManager()} makes, and has a getter and a setter for each attribute
 * (getName/isName, setName). A setter calls {@link #setDirtyAttribute(String)}, a getter
 * {@link #checkAttribute(String)}.
 */
public abstract class AttributeAccessImpl implements AttributeAccess, UpdatableAttributeAccess {

    private static final long serialVersionUID = 1L;

    /** Names whose value has been set. */
    private HashSet populated = new HashSet();

    /** Names set since the last {@link #cleanAttributes()}. */
    private HashSet dirty = new HashSet();

    /** Values that changed attributes held before their first change since the last {@link #cleanAttributes()}. */
    private HashMap originals = new HashMap();

    /**
     * @return the attribute manager of this class, null until {@link #makeAttributeManager()} ran
     */
    protected abstract AttributeManager getAttributeManager();

    /**
     * Makes (and keeps) a new, empty attribute manager for this class.
     *
     * @return the new manager
     */
    protected abstract AttributeManager makeAttributeManager();

    /**
     * Adds the names of this class's attributes; a subclass adds its own and calls super.
     *
     * @param anAttributeManager the manager being filled
     */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
    }

    /**
     * Marks the settable attributes once all names are in; a subclass calls super.
     *
     * @param anAttributeManager the locked manager
     */
    protected void configureAttributes(AttributeManager anAttributeManager) {
    }

    /**
     * @return the attribute manager of this class, made, filled and configured on first use
     */
    protected final AttributeManager attributeManager() {
        AttributeManager manager = getAttributeManager();
        if (manager == null) {
            synchronized (getClass()) {
                manager = getAttributeManager();
                if (manager == null) {
                    manager = makeAttributeManager();
                    addAttributesTo(manager);
                    manager.lock();
                    configureAttributes(manager);
                }
            }
        }
        return manager;
    }

    /**
     * Marks an attribute set (populated) and changed.
     *
     * @param attributeName the attribute name
     */
    protected void setDirtyAttribute(String attributeName) {
        if (populated.contains(attributeName) && !originals.containsKey(attributeName)
                && attributeManager().isAttribute(attributeName)) {
            originals.put(attributeName, getAttributeValue(attributeName));
        }
        populated.add(attributeName);
        dirty.add(attributeName);
    }

    /**
     * @param attributeName the attribute name
     * @throws IllegalStateException if the attribute is not populated
     */
    protected void checkAttribute(String attributeName) throws IllegalStateException {
        if (!populated.contains(attributeName)) {
            throw new IllegalStateException("Attribute not populated: " + attributeName);
        }
    }

    /**
     * @param attributeName the attribute name
     * @return true if the attribute was set since the last {@link #cleanAttributes()}
     */
    public boolean isDirty(String attributeName) {
        return dirty.contains(attributeName);
    }

    /** Forgets which attributes were changed; they stay populated. */
    public void cleanAttributes() {
        dirty.clear();
        originals.clear();
    }

    /**
     * @param attributeName the attribute name
     * @return the value the attribute held before it was first changed since the last
     *         {@link #cleanAttributes()}; its current value if it has not changed since, null if
     *         it is not populated
     */
    public Object getOriginalAttributeValue(String attributeName) {
        if (originals.containsKey(attributeName)) {
            return originals.get(attributeName);
        }
        return isPopulated(attributeName) ? getAttributeValue(attributeName) : null;
    }

    private void checkName(String attributeName) {
        if (!attributeManager().isAttribute(attributeName)) {
            throw new IllegalArgumentException("Unknown attribute: " + attributeName);
        }
    }

    public String[] getAttributeNames() {
        return attributeManager().getAttributeNames();
    }

    public Object getAttributeValue(String attributeName)
            throws IllegalArgumentException, IllegalStateException {
        checkName(attributeName);
        checkAttribute(attributeName);
        String suffix = Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
        Method getter = findMethod("get" + suffix, null);
        if (getter == null) {
            getter = findMethod("is" + suffix, null);
        }
        if (getter == null) {
            throw new IllegalArgumentException("No getter for attribute: " + attributeName);
        }
        return invoke(getter, new Object[0]);
    }

    public Map getAttributeValues(String[] attributeNames)
            throws IllegalArgumentException, IllegalStateException {
        Map values = new HashMap();
        for (int i = 0; i < attributeNames.length; i++) {
            values.put(attributeNames[i], getAttributeValue(attributeNames[i]));
        }
        return values;
    }

    public Map getAllPopulatedAttributes() throws IllegalStateException {
        return getAttributeValues(getPopulatedAttributeNames());
    }

    public String[] getPopulatedAttributeNames() {
        String[] names = attributeManager().getAttributeNames();
        int count = 0;
        for (int i = 0; i < names.length; i++) {
            if (populated.contains(names[i])) {
                names[count++] = names[i];
            }
        }
        String[] result = new String[count];
        System.arraycopy(names, 0, result, 0, count);
        return result;
    }

    public String[] getSettableAttributeNames() {
        return attributeManager().getSettableAttributeNames();
    }

    public String[] getSupportedOptionalAttributeNames() {
        return new String[0];
    }

    public boolean isFullyPopulated() {
        return getPopulatedAttributeNames().length == attributeManager().getAttributeCount();
    }

    public boolean isPopulated(String attributeName) throws IllegalArgumentException {
        checkName(attributeName);
        return populated.contains(attributeName);
    }

    public void setAttributeValue(String attributeName, Object value) throws IllegalArgumentException {
        checkName(attributeName);
        if (!attributeManager().isSettable(attributeName)) {
            throw new IllegalArgumentException("Attribute is not settable: " + attributeName);
        }
        String setterName = "set" + Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
        Method setter = findMethod(setterName, value);
        if (setter == null) {
            throw new IllegalArgumentException("No setter of attribute " + attributeName + " for "
                    + (value == null ? "null" : value.getClass().getName()));
        }
        invoke(setter, new Object[] { value });
    }

    public void setAttributeValues(Map values) throws IllegalArgumentException {
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            setAttributeValue((String) entry.getKey(), entry.getValue());
        }
    }

    /** Forgets the values; one that is set again has changed from the value it held (see originals). */
    public void unpopulateAllAttributes() {
        String[] names = getPopulatedAttributeNames();
        for (int i = 0; i < names.length; i++) {
            keepOriginal(names[i]);
        }
        populated.clear();
        dirty.clear();
    }

    /**
     * Marks an attribute populated without marking it changed.
     *
     * @param attributeName the attribute name
     */
    public void populateAttribute(String attributeName) throws IllegalArgumentException {
        checkName(attributeName);
        populated.add(attributeName);
    }

    public void unpopulateAttribute(String attributeName) throws IllegalArgumentException {
        checkName(attributeName);
        keepOriginal(attributeName);
        populated.remove(attributeName);
        dirty.remove(attributeName);
    }

    private void keepOriginal(String attributeName) {
        if (populated.contains(attributeName) && !originals.containsKey(attributeName)) {
            originals.put(attributeName, getAttributeValue(attributeName));
        }
    }

    public Object clone() {
        try {
            AttributeAccessImpl copy = (AttributeAccessImpl) super.clone();
            copy.populated = (HashSet) populated.clone();
            copy.dirty = (HashSet) dirty.clone();
            copy.originals = (HashMap) originals.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * Finds a public method by name: without parameters if arg is null and no one-parameter
     * method fits, else the one-parameter method whose type takes arg.
     */
    private Method findMethod(String name, Object arg) {
        Method[] methods = getClass().getMethods();
        boolean getter = name.startsWith("get") || name.startsWith("is");
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!m.getName().equals(name)) {
                continue;
            }
            Class[] types = m.getParameterTypes();
            if (getter) {
                if (types.length == 0) {
                    return m;
                }
            } else if (types.length == 1 && accepts(types[0], arg)) {
                return m;
            }
        }
        return null;
    }

    private static boolean accepts(Class type, Object arg) {
        if (arg == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            type = wrapper(type);
        }
        return type.isInstance(arg);
    }

    private static Class wrapper(Class primitive) {
        if (primitive == Integer.TYPE) return Integer.class;
        if (primitive == Long.TYPE) return Long.class;
        if (primitive == Boolean.TYPE) return Boolean.class;
        if (primitive == Double.TYPE) return Double.class;
        if (primitive == Float.TYPE) return Float.class;
        if (primitive == Short.TYPE) return Short.class;
        if (primitive == Byte.TYPE) return Byte.class;
        return Character.class;
    }

    private Object invoke(Method method, Object[] args) {
        try {
            return method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalArgumentException(cause.toString());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }
}
