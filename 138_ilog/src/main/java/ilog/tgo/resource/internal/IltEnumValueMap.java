/*
 * Presents settings as a map keyed by the constants of one IlEnum type, without storing anything
 * itself. Each key's name fills a MessageFormat to form a settings key; reads come from
 * IltSettings and fall back to a name built by an optional resource pattern. Writes and removals
 * store into IltSettings, so other code reading those keys sees them at once. keySet, values and
 * entrySet build fresh snapshots from the enumeration's elements on each call.
 */
package ilog.tgo.resource.internal;

import ilog.cpl.util.IlpValueMap;
import ilog.tgo.resource.IltSettings;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A basic IlpValueMap implementation mapping IlEnum values to property values. Keys must be instances of a
 * subclass of IlEnum and values may be any other object.
 */
public class IltEnumValueMap implements IlpValueMap {

	/**
	 * Source of the constants that size, clear, keySet, values, entrySet and containsValue walk.
	 */
	private IlEnumInfo enumInfo;

	/**
	 * Defining class of the enumeration. Every keyed operation checks isInstance against it and
	 * ignores any other key.
	 */
	private Class keyClass;

	private Class valueClass;

	/**
	 * Holds one {0} slot that receives the constant's name. For example "{0}.OOS.Icon" turns a
	 * constant named Foo into "Foo.OOS.Icon".
	 */
	private MessageFormat settingsFormat;

	/**
	 * May be null, in which case get has no fallback and returns the setting as stored, including
	 * null.
	 */
	private MessageFormat resourceFormat;

	public IltEnumValueMap(IlEnumInfo enumInfo, Class valueClass, MessageFormat settingsFormat) {
		this(enumInfo, valueClass, settingsFormat, null);
	}

	public IltEnumValueMap(IlEnumInfo enumInfo, Class valueClass, MessageFormat settingsFormat,
			MessageFormat resourceFormat) {
		this.enumInfo = enumInfo;
		this.keyClass = enumInfo.getDefiningClass();
		this.valueClass = valueClass;
		this.settingsFormat = settingsFormat;
		this.resourceFormat = resourceFormat;
	}

	public Class getKeyClass() {
		return keyClass;
	}

	public Class getValueClass() {
		return valueClass;
	}

	protected String getSettingsName(IlEnum lifeCycleState) {
		return settingsFormat.format(new Object[] { lifeCycleState.getName() });
	}

	/**
	 * A null result tells get and containsValue that there is no fallback name.
	 */
	protected String getResourceName(IlEnum lifeCycleState) {
		if (resourceFormat != null) {
			return resourceFormat.format(new Object[] { lifeCycleState.getName() });
		} else {
			return null;
		}
	}

	public Object getValue(Object key) {
		return get(key);
	}

	public boolean addValue(Object key, Object value) {
		if (keyClass.isInstance(key)) {
			put(key, value);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts the enumeration's constants, not the settings that actually hold values.
	 */
	public int size() {
		return enumInfo.size();
	}

	/**
	 * Reports false unconditionally, whatever the settings contain.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * True for any instance of the key class, even when neither a setting nor a resource name
	 * exists for it.
	 */
	public boolean containsKey(Object key) {
		return keyClass.isInstance(key) ? true : false;
	}

	/**
	 * Resolves each constant the way get does. A non-null setting is compared with equals and
	 * settles that constant; otherwise the resource name is compared, and a null value matches a
	 * constant that has neither.
	 */
	public boolean containsValue(Object value) {
		Enumeration enumerator = enumInfo.elements();
		while (enumerator.hasMoreElements()) {
			Object key = enumerator.nextElement();
			String settingsName = getSettingsName((IlEnum) key);
			Object defaultValue = IltSettings.GetValue(settingsName);
			if (defaultValue != null) {
				if (defaultValue.equals(value)) {
					return true;
				}
				continue;
			}
			String resourceName = getResourceName((IlEnum) key);
			if (resourceName != null ? resourceName.equals(value) : value == null) {
				return true;
			}
		}
		return false;
	}

	public Object get(Object key) {
		Object value = null;
		if (keyClass.isInstance(key)) {
			IlEnum lifeCycleState = (IlEnum) key;
			String settingsName = getSettingsName(lifeCycleState);
			// The setting wins; the resource name is used only when the setting is null.
			value = IltSettings.GetValue(settingsName);
			if (value == null) {
				String resourceName = getResourceName(lifeCycleState);
				if (resourceName != null) {
					value = resourceName;
				}
			}
		}
		return value;
	}

	public Object put(Object key, Object value) {
		Object oldValue = null;
		if (keyClass.isInstance(key)) {
			// Returns whatever IltSettings.SetValue hands back as the previous value. Keys of
			// other classes leave settings untouched and yield null.
			oldValue = IltSettings.SetValue(getSettingsName((IlEnum) key), value);
		}
		return oldValue;
	}

	public Object remove(Object key) {
		Object oldValue = null;
		if (keyClass.isInstance(key)) {
			// Stores null under the settings key, after which get falls back to the resource name
			// if a resource pattern exists.
			oldValue = IltSettings.SetValue(getSettingsName((IlEnum) key), null);
		}
		return oldValue;
	}

	/**
	 * Each entry goes through put, so entries whose keys are not of the key class are skipped
	 * without notice.
	 */
	public void putAll(Map map) {
		Set entries = map.entrySet();
		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Nulls the setting of every constant, but resource-name fallbacks still show up afterwards in
	 * get and values.
	 */
	public void clear() {
		Enumeration enumerator = enumInfo.elements();
		while (enumerator.hasMoreElements()) {
			IlEnum lifeCycleState = (IlEnum) enumerator.nextElement();
			put(lifeCycleState, null);
		}
	}

	/**
	 * A new set on each call; changing it does not reach the settings.
	 */
	public Set keySet() {
		Enumeration enumerator = enumInfo.elements();
		Set set = new HashSet();
		while (enumerator.hasMoreElements()) {
			set.add(enumerator.nextElement());
		}
		return set;
	}

	public Collection values() {
		Enumeration enumerator = enumInfo.elements();
		List values = new ArrayList();
		while (enumerator.hasMoreElements()) {
			values.add(get(enumerator.nextElement()));
		}
		return values;
	}

	/**
	 * The entries belong to a new HashMap filled from get for each constant, so setValue on an
	 * entry does not write to the settings.
	 */
	public Set entrySet() {
		Map map = new HashMap();
		Enumeration enumerator = enumInfo.elements();
		while (enumerator.hasMoreElements()) {
			Object key = enumerator.nextElement();
			map.put(key, get(key));
		}
		return map.entrySet();
	}

	/**
	 * Two maps are equal when they share the same enumInfo and value class instances, whatever
	 * their formats.
	 */
	public boolean equals(Object object) {
		if (object instanceof IltEnumValueMap) {
			IltEnumValueMap valueMap = (IltEnumValueMap) object;
			return valueMap.enumInfo == enumInfo && valueMap.valueClass == valueClass;
		}
		return false;
	}

}
