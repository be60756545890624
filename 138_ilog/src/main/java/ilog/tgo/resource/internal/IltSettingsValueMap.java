package ilog.tgo.resource.internal;

import ilog.cpl.util.IlpValueMap;
import ilog.tgo.resource.IltSettings;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base class for an IlpValueMap implementation retrieving its values from the IltSetting's dictionary.
 * Only getValue(Object), get(Object) and containsKey(Object) are supported.
 * 
 */
public abstract class IltSettingsValueMap implements IlpValueMap {

	private Class keyClass;

	private Class valueClass;

	/**
	 * Subclasses define the mapping from map keys to settings keys through getSettingKey.
	 */
	public IltSettingsValueMap(Class keyClass, Class valueClass) {
		this.keyClass = keyClass;
		this.valueClass = valueClass;
	}

	public Class getKeyClass() {
		return keyClass;
	}

	public Class getValueClass() {
		return valueClass;
	}

	/**
	 * Return the settings key based on the given key.
	 * 
	 * @param key the map key
	 * @return the settings key based on the given key.
	 */
	protected abstract Object getSettingKey(Object key);

	/**
	 * Returns value from settings for a given key based on the getSettingKey implementation.
	 * 
	 * @param key the map key
	 * @return value from settings for a given key
	 */
	public Object getValue(Object key) {
		// Null keys and keys not assignable to the key class return null without reaching
		// getSettingKey, so subclasses only ever receive keys of keyClass.
		if (key == null || !getKeyClass().isAssignableFrom(key.getClass())) {
			return null;
		}

		return IltSettings.GetValue(getSettingKey(key));
	}

	/**
	 * Returns true if a value is set for a given key based on the getSettingKey implementation.
	 * 
	 * @param key the map key
	 * @return true if a value is set for a given key based on the getSettingKey implementation.
	 */
	public boolean containsKey(Object key) {
		if (key == null || !getKeyClass().isAssignableFrom(key.getClass())) {
			return false;
		}
		// A stored null counts as absent, so containsKey agrees with getValue returning non-null.
		return IltSettings.GetValue(getSettingKey(key)) != null;
	}

	/**
	 * This method simply calls getValue(Object).
	 * 
	 * @param key the map key
	 * @return value from settings for a given key
	 */
	public Object get(Object key) {
		return getValue(key);
	}


	/**
	 * Every remaining map operation throws, because the map is read-only and has no enumerable
	 * extent.
	 */
	public boolean isEmpty() {
		throw new UnsupportedOperationException();
	}


	public boolean addValue(Object key, Object value) {
		throw new UnsupportedOperationException();
	}


	public int size() {
		throw new UnsupportedOperationException();
	}


	public boolean containsValue(Object value) {
		throw new UnsupportedOperationException();
	}


	public Object put(Object key, Object value) {
		throw new UnsupportedOperationException();
	}


	public Object remove(Object key) {
		throw new UnsupportedOperationException();
	}


	public void putAll(Map map) {
		throw new UnsupportedOperationException();
	}


	public void clear() {
		throw new UnsupportedOperationException();
	}


	public Set keySet() {
		throw new UnsupportedOperationException();
	}


	public Collection values() {
		throw new UnsupportedOperationException();
	}


	public Set entrySet() {
		throw new UnsupportedOperationException();
	}


}
