/*
 * Stores and resolves the interactors attached to representation objects, model objects and
 * arbitrary keys. Holder-level assignments live in a synchronized map, created on first use, from
 * each holder to an InteractorEntry. Each entry keeps one whole-object interactor and an optional
 * per-attribute map. Anything keyed by a plain object, including attributes set with a null
 * holder, goes into a separate key map. Attribute lookups walk from the representation object to
 * its model object and then to the key map, so an assignment on a closer holder shadows the ones
 * after it.
 */
package ilog.cpl.interactor;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class implements the management of a given interactor manager map.
 * 
 */
public class IlpInteractorManagerSupport
		implements IlpMutableInteractorManager {
	private IlpInteractorManager manager;
	/**
	 * Created on first use by getEntries, so code in this class reaches it through that method and
	 * not the field. Collections.synchronizedMap makes each single get, put or remove call
	 * synchronized.
	 */
	private Map<IlpAttributeValueHolder, InteractorEntry> entries;
	/**
	 * Keyed by arbitrary objects such as attributes. It stays null until the first non-null
	 * interactor is stored, so readers test it for null first, and unlike entries it is a plain
	 * HashMap.
	 */
	private Map<Object, IlpObjectInteractor> objectInteractors;

	/**
	 * Every access to entries in this class goes through here, so the map exists before any get or
	 * put.
	 */
	private Map<IlpAttributeValueHolder, InteractorEntry> getEntries() {
		if (entries == null) {
			entries = Collections.synchronizedMap(new HashMap<IlpAttributeValueHolder, InteractorEntry>());
		}
		return entries;
	}

	/**
	 * Constructs to an empty manager.
	 * 
	 * @param manager
	 *            The associated interactor manager.
	 */
	public IlpInteractorManagerSupport(IlpInteractorManager manager) {
		this.manager = manager;
	}

	/**
	 * Returns the associated manager.
	 * @return The associated interactor manager.
	 */
	public IlpInteractorManager getManager() {
		return manager;
	}

	// --- getting interactors

	/**
	 * Returns the interactor associated with the global object.
	 */
	public IlpObjectInteractor getObjectInteractor(Object key) {
		if (objectInteractors != null) {
			return objectInteractors.get(key);
		}
		return null;
	}
	
	/**
	 * Returns only the whole-object interactor of the holder's entry and ignores its per-attribute
	 * map. It is null when the holder has no entry or the entry's interactor was cleared.
	 */
	private IlpObjectInteractor getHolderInteractor(
		IlpAttributeValueHolder holder) {
		InteractorEntry entry = getEntries().get(
			holder);
		if (entry != null) {
			return entry.getObjectInteractor();
		}
		return null;
	}

	/**
	 * Looks only in the holder's per-attribute map with no fallback to the holder's whole-object
	 * interactor, so an entry with only a whole-object interactor yields null here.
	 */
	private IlpObjectInteractor getAttributeInteractor(
		IlpAttributeValueHolder holder,
		IlpAttribute attribute) {
		IlpObjectInteractor interactor = null;
		InteractorEntry entry = getEntries().get(
			holder);
		if (entry != null) {
			interactor =
				entry.getObjectInteractor(
					attribute);
		}
		return interactor;
	}

	public IlpObjectInteractor getObjectInteractor(
		IlpRepresentationObject object) {
		IlpObjectInteractor interactor = getHolderInteractor(object);
		// The representation object's own entry is checked first, so an interactor set on it
		// overrides one set on its model object; this overload has no fallback to the key map.
		if (interactor == null) {
			// try to find an interactor for the model object
			IlpObject ilpObject = object.getIlpObject();
			if (ilpObject != null) {
				interactor = getHolderInteractor(ilpObject);
			}
		}
		return interactor;
	}

	/**
	 * Resolves in three steps and the first hit wins: the representation object's attribute map,
	 * then its model object's attribute map, then the key map with the attribute itself as key.
	 * With nothing on R, X set for attribute A on R's model object M, and Y set for A with no
	 * holder, the call returns X; clearing X makes it return Y.
	 */
	public IlpObjectInteractor getObjectInteractor(
		IlpRepresentationObject object,
		IlpAttribute attribute) {
		// try to find an interactor attached to the representation object
		IlpObjectInteractor interactor = null;
		if (object != null) {
			interactor =
				getAttributeInteractor(object, attribute);
			if (interactor == null) {
				// try to find an interactor for the model object
				IlpObject ilpObject = object.getIlpObject();
				if (ilpObject != null) {
					interactor =
						getAttributeInteractor(ilpObject, attribute);
				}
			}
		}
		// Also reached when object is null, so a null representation object still gets any
		// interactor registered for the attribute alone.
		if (interactor == null) {
			interactor = getObjectInteractor(attribute);
		}
		return interactor;
	}

	/**
	 * Model objects have no further fallback: only their own whole-object interactor is returned.
	 */
	public IlpObjectInteractor getObjectInteractor(IlpObject object) {
		return getHolderInteractor(object);
	}

	public IlpObjectInteractor getObjectInteractor(
		IlpObject object,
		IlpAttribute attribute) {
		IlpObjectInteractor interactor = null;
		if (object != null) {
			interactor =
				getAttributeInteractor(object, attribute);
		}
		if (interactor == null) {
			interactor = getObjectInteractor(attribute);
		}
		return interactor;
	}

	// --- setting interactors

	/**
	 * Associates an object interactor with the global object.
	 */
	public void setObjectInteractor(Object key, IlpObjectInteractor interactor) {
		// A null key is ignored, and a null interactor removes the key's mapping.
		if (key == null) {
			return;
		}
		if (interactor == null) {
			if (objectInteractors != null) {
				objectInteractors.remove(key);
			}
		} else {
			if (objectInteractors == null) {
				objectInteractors = new HashMap<Object,IlpObjectInteractor>();
			}
			objectInteractors.put(key, interactor);
		}
	}

	/**
	 * A null interactor clears the whole-object interactor but keeps the entry, so per-attribute
	 * interactors of the same holder survive; for a holder without an entry, a null interactor
	 * creates nothing.
	 */
	private void setHolderInteractor(
		IlpAttributeValueHolder holder,
		IlpObjectInteractor interactor) {
		if (holder == null) {
			return;
		}
		InteractorEntry entry = getEntries().get(
			holder);
		if (entry == null) {
			if (interactor == null) {
				return;
			}
			InteractorEntry newEntry = new InteractorEntry(interactor);
			getEntries().put(holder, newEntry);
		} else {
			entry.setObjectInteractor(interactor);
		}
	}

	/**
	 * With a null holder the interactor is stored in the key map under the attribute, which is
	 * where the attribute-only fallback in the getters looks. A null interactor on an existing
	 * entry removes just that attribute's mapping.
	 */
	private void setAttributeInteractor(
		IlpAttributeValueHolder holder,
		IlpAttribute attribute,
		IlpObjectInteractor interactor) {
		if (holder != null) {
			InteractorEntry entry =
				getEntries().get(holder);
			if (entry == null) {
				if (interactor == null) {
					return;
				}
				InteractorEntry newEntry = new InteractorEntry(attribute, interactor);
				getEntries().put(holder, newEntry);
			} else {
				entry.setObjectInteractor(attribute, interactor);
			}
		} else {
			setObjectInteractor(attribute, interactor);
		}
	}

	public void setObjectInteractor(
		IlpRepresentationObject object,
		IlpObjectInteractor interactor) {
		setHolderInteractor(object, interactor);
	}

	public void setObjectInteractor(
		IlpRepresentationObject object,
		IlpAttribute attribute,
		IlpObjectInteractor interactor) {
		setAttributeInteractor(object, attribute, interactor);
	}

	public void setObjectInteractor(
		IlpObject object,
		IlpObjectInteractor interactor) {
		setHolderInteractor(object, interactor);
	}

	public void setObjectInteractor(
		IlpObject object,
		IlpAttribute attribute,
		IlpObjectInteractor interactor) {
		setAttributeInteractor(object, attribute, interactor);
	}

	// --- removing interactors

	private void removeEntry(Object object) {
		// Drops the holder's whole entry, both its whole-object and its per-attribute interactors,
		// and disposes it so the detached entry lets go of its references.
		InteractorEntry entry = getEntries().get(
			object);
		if (entry != null) {
			getEntries().remove(object);
			entry.dispose();
		}
	}

	public void removeObjectInteractors(IlpRepresentationObject object) {
		removeEntry(object);
	}

	public void removeObjectInteractors(IlpObject object) {
		removeEntry(object);
	}

	/**
	 * Clears only the entries keyed by representation objects; entries keyed by model objects and
	 * the key map are left untouched.
	 */
	public void removeObjectInteractors() {
		// Walks a copy of the keys because removeEntry changes the map being iterated; the live
		// key set's iterator could throw ConcurrentModificationException.
		Set set = new HashSet(this.getEntries().keySet());
		for (Object o : set) {
			if (o instanceof IlpRepresentationObject) {
				this.removeObjectInteractors((IlpRepresentationObject)o);
			}
		}
		set.clear ();
	}

	/**
	 * Per-holder record holding one whole-object interactor and a per-attribute map that exists
	 * only while it has at least one mapping.
	 */
	static class InteractorEntry {
		protected IlpObjectInteractor interactor;
		protected HashMap<IlpAttribute, IlpObjectInteractor> attributeInteractors;

		public InteractorEntry(IlpObjectInteractor interactor) {
			this.interactor = interactor;
		}

		/**
		 * Sets only the attribute mapping; the whole-object interactor stays null until it is set
		 * separately.
		 */
		public InteractorEntry(IlpAttribute attribute, IlpObjectInteractor interactor) {
			setObjectInteractor(attribute, interactor);
		}

		public IlpObjectInteractor getObjectInteractor() {
			return interactor;
		}

		public void setObjectInteractor(IlpObjectInteractor interactor) {
			this.interactor = interactor;
		}

		public IlpObjectInteractor getObjectInteractor(IlpAttribute attribute) {
			if (attributeInteractors != null) {
				return attributeInteractors.get(attribute);
			}
			return null;
		}

		public void setObjectInteractor(IlpAttribute attribute, IlpObjectInteractor interactor) {
			if (interactor != null) {
				if (attributeInteractors == null) {
					attributeInteractors = new HashMap<IlpAttribute, IlpObjectInteractor>();
				}
				attributeInteractors.put(
					attribute,
					interactor);
			} else {
				if (attributeInteractors != null) {
					attributeInteractors.remove(attribute);
					// Dropping the emptied map keeps isEmpty exact, since isEmpty reads a null map
					// as no attribute interactors.
					if (attributeInteractors.isEmpty()) {
						attributeInteractors = null;
					}
				}
			}
		}

		public boolean isEmpty() {
			return interactor == null && attributeInteractors == null;
		}

		public void dispose() {
			interactor = null;
			if (attributeInteractors != null) {
				attributeInteractors.clear();
				attributeInteractors = null;
			}
		}

	}

}
