package ilog.cpl.util;

import ilog.cpl.IlpSystem;
import ilog.views.util.IlvColorUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides a base implementation for the {@link IlpValueMap}
 * interface. Keys and values are kept in two ordered lists.
 * <p/>
 * The following constraints are added:
 * <ul>
 * <li>The elements of the <i>keys</i> array must have the same class. This
 * common class is associated with a key through the <tt>setKeyClass</tt> method
 * and all the keys are converted into this class.</li>
 * <li>The elements of the <i>values</i> array must have the same class. This
 * common class is associated with a value through the <tt>setValueClass</tt>
 * method and all the values are converted into this class.</li>
 * </ul>
 * The methods of this class are divided into categories:
 * <p/>
 * <h2>Indexed API: to use for implementing get/set methods for beans property.</h2>
 * <ul>
 * <li>Set all the keys or values: {@link #setKeys}, {@link #setValues}.</li>
 * <li>Set a key or value at a given index: {@link #setKeys(int,Object)},
 * {@link #setValues(int,Object)}.</li>
 * <li>Get key or value at a given index: {@link #getKeys(int)},
 * {@link #getValues(int)}.</li>
 * <li>Get the keys of the map: {@link #getKeys()}.</li>
 * <li>Get the value associated to a key: {@link #getValue(Object)}.</li>
 * </ul>
 * The following methods are available for the management of dynamic objects:
 * <ul>
 * <li>Set the key and value classes: {@link #setKeyClass},
 * {@link #setValueClass}.</li>
 * <li>Add a key value pair: {@link #addValue(Object,Object)}.</li>
 * <li>Get value associated to a key: {@link #getValue(Object)}.</li>
 * </ul>
 * This map does not implement the following map operation:
 * <ul>
 * <li>entrySet</li>
 * </ul>
 */
public abstract class IlpAbstractValueMap implements IlpValueMap {
	// ---------------------------------------------------------------------
	// Instance variables
	// ---------------------------------------------------------------------
	private List keys = new ArrayList();
	/**
	 * The keys list and this list are parallel: the value at index i belongs to the key at index
	 * i. Every add or remove must touch both lists at the same index.
	 */
	private List values = new ArrayList();
	/**
	 * Object.class by default. Every key is passed through convert with this class.
	 */
	private Class keyClass;
	private Class valueClass;
	private IlpTypeConverter typeConverter;
	/**
	 * A String equal to this converts to null, for both keys and values.
	 */
	private static final String NULL_STRING = "null";

	// ---------------------------------------------------------------------
	// Constructors.
	// ---------------------------------------------------------------------
	/**
	 * Creates a map instance. Both the <tt>keyClass</tt> and
	 * <tt>valueClass</tt> are initialized with the <tt>Object.class</tt> class.
	 */
	protected IlpAbstractValueMap() {
		keyClass = Object.class;
		valueClass = Object.class;
		// The converter is taken from the default context when the map is created.
		// setTypeConverter replaces it.
		typeConverter = IlpSystem.GetDefaultContext().getTypeConverter();
	}

	// ---------------------------------------------------------------------
	// Type converter management.
	// ---------------------------------------------------------------------
	/**
	 * Sets the type converter to use for the conversions. By default, the
	 * type converter of the default context is used.
	 * 
	 * @param converter
	 *            The converter to use for the conversions.
	 */
	public void setTypeConverter(IlpTypeConverter converter) {
		this.typeConverter = converter;
	}

	/**
	 * Returns the type converter that is used for the conversions.
	 * 
	 * @return The type converter to use for the conversions.
	 */
	protected IlpTypeConverter getTypeConverter() {
		return this.typeConverter;
	}

	// ---------------------------------------------------------------------
	// "CONSTRUCTOR"
	// ---------------------------------------------------------------------
	/**
	 * Sets the common class of all the keys of the map. All the keys are
	 * converted into the specified type.
	 * 
	 * @param keyClass
	 *            The common class of all the keys of the map.
	 */
	public void setKeyClass(Class keyClass) {
		this.keyClass = keyClass;
		// Keys already stored are converted in place to the new class, not only keys added later.
		convertAll(this.keyClass, keys);
	}

	/**
	 * Returns the common class of all the keys of the map.
	 * 
	 * @return The common class of all the keys of the map.
	 * @see #setKeyClass
	 */
	public Class getKeyClass() {
		return keyClass;
	}

	/**
	 * Sets the common class of all the values of the map. All the values are
	 * converted into the specified type.
	 * 
	 * @param valueClass
	 *            The common class of all the values of the map.
	 */
	public void setValueClass(Class valueClass) {
		this.valueClass = valueClass;
		// Values already stored are converted in place to the new class.
		convertAll(this.valueClass, values);
	}

	/**
	 * Returns the common class of all the values of the map.
	 * 
	 * @return The common class of all the values of the map.
	 * @see #setValueClass
	 */
	public Class getValueClass() {
		return valueClass;
	}

	/**
	 * Sets the contents of the key array. The key array is replaced by the
	 * specified array. You should define the common class of all the keys of
	 * the map before requesting this operation.
	 * 
	 * @param keysmap
	 *            The new definition of the key array.
	 * @see #getKeys
	 * @see #setKeyClass
	 */
	void setKeys(Object[] keysmap) {
		// The old keys are dropped before conversion. Each key is converted with the key class
		// current at call time.
		keys.clear();
		for (int i = 0; i < keysmap.length; i++)
			keys.add(convertKey(keysmap[i]));
	}

	/**
	 * Sets the key at the specified index. The key is converted in the class
	 * returned by {@link #getKeyClass}. The key array is filled with
	 * <tt>null</tt> up to the index if needed. Nothing is done for a negative
	 * index; conversion errors are printed.
	 * 
	 * @param inkey
	 *            The index of the key.
	 * @param val
	 *            The key to set.
	 * @see #getKeys(int)
	 */
	void setKeys(int inkey, Object val) throws ArrayIndexOutOfBoundsException {
		// A conversion failure is printed and leaves the list unchanged, because conversion
		// happens before any padding.
		try {
			Object convval = convertKey(val);
			int last = keys.size();
			if (inkey >= 0) {
				if (inkey >= last) {
					// This pads with null up to the index. For example, with 2 keys and inkey 4,
					// nulls are added at indexes 2, 3 and 4, then index 4 is replaced, giving a
					// size of 5.
					for (int i = last; i <= inkey; i++)
						keys.add(null);
				}
				keys.set(inkey, convval);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the keys of this map as a new array.
	 * 
	 * @return An {@code Object} array containing the keys of this map.
	 */
	public Object[] getKeys() {
		// Returns a new array, so changing it does not change the map.
		return keys.toArray();
	}

	/**
	 * Returns the key at the specified index.
	 * 
	 * @param index
	 *            The index of the key in the key array.
	 * @return The key at the specified index.
	 * @exception ArrayIndexOutOfBoundsException
	 *                If the index is out of range.
	 * @see #setKeys(int,Object)
	 */
	public Object getKeys(int index) throws ArrayIndexOutOfBoundsException {
		int last = keys.size();
		// Out-of-range indexes throw ArrayIndexOutOfBoundsException rather than the
		// IndexOutOfBoundsException that List would throw.
		if (index < 0 || index >= last)
			throw new ArrayIndexOutOfBoundsException();
		return keys.get(index);
	}

	/**
	 * Sets the contents of the value array.The value array is replaced by the
	 * specified array. You should define the common class of all the value of
	 * the map before requesting this operation.
	 * 
	 * @param vals
	 *            The new definition of the value array.
	 * @see #getValues
	 * @see #setValueClass
	 */
	void setValues(Object[] vals) {
		// The old values are dropped before conversion. Each value is converted with the value
		// class current at call time.
		values.clear();
		for (int i = 0; i < vals.length; i++)
			values.add(convertValue(vals[i]));
	}

	/**
	 * Sets the value at the specified index. The value is converted in the
	 * class returned by {@link #getValueClass}. The value array is filled with
	 * <tt>null</tt> up to the index if needed. Nothing is done for a negative
	 * index; conversion errors are printed.
	 * 
	 * @param index
	 *            The index of the value.
	 * @param val
	 *            The value to set.
	 * @see #getValues(int)
	 */
	void setValues(int index, Object val) throws ArrayIndexOutOfBoundsException {
		try {
			Object convval = convertValue(val);
			int last = values.size();
			if (index >= 0) {
				if (index >= last) {
					// Same padding as setKeys: the values list can grow independently of the keys
					// list.
					for (int i = last; i <= index; i++)
						values.add(null);
				}
				values.set(index, convval);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the values of this map as a new array.
	 * 
	 * @return An {@code Object} array containing the values this map.
	 */
	public Object[] getValues() {
		return values.toArray();
	}

	/**
	 * Returns the value at the specified index.
	 * 
	 * @param index
	 *            The index of the value in the value array.
	 * @return The value at the specified index.
	 * @exception ArrayIndexOutOfBoundsException
	 *                If the index is out of range.
	 * @see #setValues
	 */
	public Object getValues(int index) throws ArrayIndexOutOfBoundsException {
		int last = values.size();
		if (index < 0 || index >= last)
			throw new ArrayIndexOutOfBoundsException();
		return values.get(index);
	}

	/**
	 * Returns the value bound to the specified key. Null is returned if there
	 * is no key-value pair matching the given key.
	 * 
	 * @param key
	 *            The key used to return the value.
	 * @return The value bound to the specified key.
	 */
	public Object getValue(Object key) {
		return get(key);
	}

	/**
	 * Appends a key-value pair to the map. The key and the value are converted
	 * using {@link #setKeyClass} and {@link #setValueClass}. The operation is
	 * not performed if the key is null.
	 * 
	 * @param key
	 *            The key to add. This key is converted in the class returned by
	 *            {@link #getKeyClass}.
	 * @param value
	 *            The value to add. This value is converted in the class
	 *            returned by {@link #getValueClass}.
	 * @return <tt>true</tt> if the pair was added.
	 * @see #getKeyClass
	 * @see #getValueClass
	 */

	// for insertion of dynamic objects
	public boolean addValue(Object key, Object value) {
		// A null key is refused and false is returned. A null value is accepted.
		if (key != null) {
			keys.add(convertKey(key));
			values.add(convertValue(value));
			return true;
		} else
			return false;
	}

	// ---------------------------------------------------------------------
	// java.util.Map interface
	// ---------------------------------------------------------------------
	public int size() {
		return keys.size();
	}

	public boolean isEmpty() {
		// Size and emptiness follow the keys list only.
		return keys.isEmpty();
	}

	public boolean containsKey(Object key) {
		// Null is never reported as a key, even if the indexed setters padded the list with null.
		if (key == null)
			return false;
		// This is a linear search using equals. Duplicate keys are allowed, and lookups find the
		// first one.
		return keys.indexOf(key) >= 0;
	}

	public boolean containsValue(Object value) {
		return values.indexOf(value) >= 0;
	}

	public Object get(Object key) {
		// A missing key gives -1, and values.get(-1) throws. The exception is caught, so null is
		// returned, both for a missing key and for a key with no value at its index.
		int ndx = keys.indexOf(key);
		try {
			return values.get(ndx);
		} catch (IndexOutOfBoundsException iobe) {
		}
		return null;
	}

	public Object put(Object key, Object value) {
		// A new key is appended through addValue, so it is converted, and a null key is not
		// stored. A value replacing an existing one is converted the same way.
		int ndx = keys.indexOf(key);
		if (ndx < 0) {
			addValue(key, value);
			return null;
		}
		return values.set(ndx, convertValue(value));
	}

	public Object remove(Object key) {
		// The key and value are removed at the same index, so both lists stay aligned.
		int ndx = keys.indexOf(key);
		if (ndx >= 0) {
			Object value = get(key);
			keys.remove(ndx);
			values.remove(ndx);
			return value;
		}
		return null;
	}

	public void putAll(Map t) {
		// Note, it doesn't actually merge t to this
		// must refresh the content of the map so
		clear();
		Iterator it = t.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry me = (Map.Entry) it.next();
			addValue(me.getKey(), me.getValue());
		}
	}

	public void clear() {
		keys.clear();
		values.clear();
	}

	public Set keySet() {
		// Returns a copy. Key order and duplicate keys are lost, and changes to it do not affect
		// the map.
		return new HashSet(keys);
	}

	public Collection values() {
		// This is a live read-only view: later changes to the map show through it.
		return Collections.unmodifiableCollection(values);
	}

	public Set entrySet() {
		// The map keeps no entry objects, so entrySet is not available.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		// Only maps of the same runtime class can be equal. The key class and value class must
		// match as well as the contents.
		if (o.getClass() == getClass()) {
			IlpAbstractValueMap m = (IlpAbstractValueMap) o;
			if (keys.equals(m.keys) && values.equals(m.values)
					&& keyClass.equals(m.keyClass)
					&& valueClass.equals(m.valueClass))
				return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int ret = 0;
		int i, max = keys.size();
		for (i = 0; i < max; i++)
			ret += (keys.get(i) == null ? 0 : keys.get(i).hashCode())
					+ (values.get(i) == null ? 0 : values.get(i).hashCode());
		return ret;
	}

	// ---------------------------------------------------------------------
	// Conversion helpers.
	// ---------------------------------------------------------------------
	void convertAll(Class cls, List lst) {
		int nb = lst.size();
		for (int i = 0; i < nb; i++)
			lst.set(i, convert(cls, lst.get(i)));
	}

	Object convert(Class cls, Object data) {
		if (data == null)
			return null;
		// the string "null" stands for a null value
		if (NULL_STRING.equals(data))
			return null;
		// A value that is already an instance of the target class is returned unchanged, without
		// calling the converter.
		if (cls.isAssignableFrom(data.getClass()))
			return data;
		// Strings bound for a Color class go through IlvColorUtil, not through the type converter.
		if (Color.class.isAssignableFrom(cls) && data instanceof String)
			return IlvColorUtil.toColor((String) data);
		return typeConverter.convertTo(cls, data);
	}

	Object convertKey(Object key) {
		return convert(keyClass, key);
	}

	Object convertValue(Object val) {
		return convert(valueClass, val);
	}
}
