/*
 * A legend bound to a Java class that keeps a second map of init values beside its ordinary style
 * values. Lookups in getLocalValueOrNotFound try the superclass's local values first and fall back
 * to the init map, while getKeys, getOwnKnownKeys and doHasDefaultValue merge both sources. The
 * init map stays null until setInitValues, setInitValue or doCopyAllValues creates it.
 * setInitValue, removeInitValue and hasInitValue lock _StyleLock.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.IltLegend;
import ilog.util.IlEnum;
import ilog.util.internal.IlFastMap;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;

/**
 * A class legend that stores the initial values of properties.
 */
public class IltClassLegend extends IltLegend implements Cloneable {

	private IlFastMap<IlpKey, Object> initValues;

	private Class associatedClass;

	/** Creates a new class-based legend. */
	public IltClassLegend(IlpStyleContext context, Class associatedClass) {
		super(context);
		this.associatedClass = associatedClass;
	}

	@Override
	public void debug() {
		System.out.println("\n" + this.hashCode() + " class " + associatedClass.getName());
		super.debug();

		if (initValues != null) {
			Enumeration it = initValues.keys();
			while (it.hasMoreElements()) {
				IlEnum key = (IlpKey) it.nextElement();
				Object value = initValues.get(key);
				if (value != null) {
					System.out.println("lazy : " + key.getName() + " " + value);
				}
			}
		}
	}

	@Override
	protected Collection<IlpKey> getOwnKnownKeys() {
		Collection<IlpKey> myOwn = super.getOwnKnownKeys();
		if (initValues != null) {
			// Get all the init keys
			if (myOwn.isEmpty()) {
				// An empty collection from the superclass is replaced by a new set sized for the
				// init keys before those keys are added to it.
				myOwn = new HashSet<IlpKey>(initValues.size());
			}
			Enumeration<IlpKey> enumeration = initValues.keys();
			while (enumeration.hasMoreElements()) {
				IlpKey key = enumeration.nextElement();
				if (!myOwn.contains(key)) {
					myOwn.add(key);
				}
			}
		}
		return myOwn;
	}

	public void setInitValues(Object[] initValues) {
		// Bulk initialisation is allowed only while the map is absent or empty; a second call
		// after values exist throws instead of merging. The array layout is whatever IlFastMap's
		// array constructor expects.
		if (this.initValues != null && this.initValues.size() != 0) {
			throw new RuntimeException("Internal error: this class legend is not empty: " + this);
		}
		this.initValues = new IlFastMap<IlpKey, Object>(initValues);
	}

	@Override
	public Object clone() {
		IltClassLegend c = (IltClassLegend) super.clone();
		if (initValues != null) {
			// The clone gets its own map object, so later puts or removes on one legend do not
			// show up in the other.
			c.initValues = (IlFastMap) initValues.clone();
		} else {
			c.initValues = null;
		}
		return c;
	}

	@Override
	public Collection<IlpKey> getKeys() {
		Collection<IlpKey> ownKeys = super.getKeys();
		Collection<IlpKey> result;
		if (initValues != null) {
			// Builds a new set holding the init keys plus the superclass keys; a key present in
			// both appears once.
			result = new HashSet<IlpKey>(initValues.size() + ownKeys.size());
			for (Enumeration en = initValues.keys(); en.hasMoreElements();) {
				result.add((IlpKey) en.nextElement());
			}
			result.addAll(ownKeys);
		} else {
			result = ownKeys;
		}
		return result;
	}

	public Class getAssociatedClass() {
		return associatedClass;
	}

	public boolean hasInitValue(IlpKey key) {
		boolean ret = false;
		synchronized (_StyleLock) {
			if (initValues != null) {
				ret = initValues.containsKey(key);
			}
		}
		return ret;
	}

	public void setInitValue(IlpKey key, Object value) {
		if (key == null) {
			System.out.println("setInit : null key to be set!");
		}
		synchronized (_StyleLock) {
			if (initValues == null) {
				initValues = new IlFastMap<IlpKey, Object>();
			}
			initValues.put(key, value);
		}
	}

	public void removeInitValue(IlpKey key) {
		synchronized (_StyleLock) {
			if (initValues != null) {
				initValues.remove(key);
			}
		}
	}

	@Override
	protected boolean doHasDefaultValue(IlpKey key, boolean includeParent) {
		if (key == null) {
			return false;
		}
		// An init value counts as a default whatever includeParent is, so the parent is not
		// consulted for such keys.
		if (initValues != null && initValues.containsKey(key)) {
			return true;
		}
		return super.doHasDefaultValue(key, includeParent);
	}

	@Override
	public Object getLocalValueOrNotFound(IlpKey key, IlpStyle ctx) {
		Object value = NotFound;

		value = super.getLocalValueOrNotFound(key, ctx);

		// Local style values take precedence: if a key is set both locally and as an init value,
		// the local value is returned.
		if (value == NotFound && (initValues != null)) {
			value = initValues.getOrNotFound(key);
		}
		return value;
	}

	@Override
	public boolean doCopyAllValues(IlpAbstractStyle from) {
		boolean copied = super.doCopyAllValues(from);
		if (from instanceof IltClassLegend) {
			IltClassLegend fromClass = (IltClassLegend) from;
			if (fromClass.initValues != null) {
				// Reports a copy whenever the source has an init map, even an empty one; existing
				// keys here are overwritten by the source's values.
				copied = true;
				Enumeration keys = fromClass.initValues.keys();
				if (initValues == null) {
					initValues = new IlFastMap<IlpKey, Object>(fromClass.initValues.size());
				}
				while (keys.hasMoreElements()) {
					IlpKey k = (IlpKey) keys.nextElement();
					Object value = fromClass.initValues.get(k);
					initValues.put(k, value);
				}
			}
		}
		return copied;
	}
}
