/*
 * Keeps two maps of MR entries and their child NE lists, one for what has been fetched into
 * storage and one for what the tree currently shows. Callers fill storage or the tree with the add
 * methods, copy storage into the tree with copyMRNesFromStorageToTree, and read tree contents back
 * as sorted arrays. Most adds and reads clone the entries, but a cloned MrNesObj still shares its
 * NE objects with its source. A null NE list means the children were not fetched, while an empty
 * list means they were fetched and none exist.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MrNesCache {
	/**
	 * Entries as shown in the tree, keyed by MR id, or by NE id for entries built from an NE by
	 * addNEsToStorage.
	 */
	private final Map<String, MrNesObj> itemsInTree = new HashMap<String, MrNesObj>();
	/**
	 * Entries as fetched, with the same keys; nesFetchedForMr and getNesFromStorage read only this
	 * map.
	 */
	private final Map<String, MrNesObj> itemsInStorage = new HashMap<String, MrNesObj>();

	// add phase
	public void addMrsToStorage(final List<MrNesObj> mrNesList) {
		for (final MrNesObj mrNesOb : mrNesList) {
			// Keyed by getMrDo().getId(), so each entry must carry an MR data object; a later
			// entry with the same id replaces the earlier one.
			itemsInStorage.put(mrNesOb.getMrDo().getId(), mrNesOb.clone());
		}
	}

	public void addMrsToTree(final List<MrNesObj> mrNesList) {
		for (final MrNesObj mrNesOb : mrNesList) {
			itemsInTree.put(mrNesOb.getMrDo().getId(), mrNesOb.clone());
		}
	}

	public void addToTree(final MrNesObj mrNes) {
		itemsInTree.put(mrNes.getMrDo().getId(), mrNes.clone());
	}

	public void addNEsToTree(final String mrId, final List<ScopeTreeNEDataObject> neDos) {
		// fetch mr node
		final MrNesObj mrNes = itemsInTree.get(mrId);

		// A missing list is created and filled, while an existing list is reset to null when neDos
		// is null; the nesFetchedToTree flag is left as it was in that case.
		if (mrNes.getNes() == null) {
			mrNes.setNes(new ArrayList<ScopeTreeNEDataObject>());
		} else if (neDos == null) {
			mrNes.setNes(null);
			return;
		}

		// cache the newly fetched nes
		for (final ScopeTreeNEDataObject ned : neDos) {
			final ScopeTreeNEDataObject clone = ned.clone();
			// contains relies on ScopeTreeNEDataObject.equals, so an NE already listed is not
			// added twice.
			if (!mrNes.getNes().contains(clone)) {
				mrNes.getNes().add(clone);
			}
		}
		// Read by nesFetchedToTreeForMR, which returns false for ids with no tree entry.
		mrNes.setNesFetchedToTree(true);
	}

	public boolean nesFetchedToTreeForMR(final String mrId) {
		final MrNesObj mrNes = itemsInTree.get(mrId);
		if (mrNes != null) {
			return mrNes.isNesFetchedToTree();
		} else {
			return false;
		}

	}

	public void addNEsToStorage(final String mrId, final List<ScopeTreeNEDataObject> neDos) {

		final MrNesObj mrNes = itemsInStorage.get(mrId);
		// NEs are cached only under an MR already in storage; for an unknown id the loop adds
		// nothing.
		if (mrNes == null) {
			itemsInStorage.remove(mrId);
		} else if (mrNes.getNes() == null) {
			mrNes.setNes(new ArrayList<ScopeTreeNEDataObject>());
		}

		// cache the newly fetched nes
		for (final ScopeTreeNEDataObject ned : neDos) {
			if (mrNes != null) {
				// The duplicate test uses the caller's object, and only a clone of a new NE is
				// stored.
				if (!mrNes.getNes().contains(ned)) {
					final ScopeTreeNEDataObject clone = ned.clone();
					mrNes.getNes().add(clone);
				}
			}
		}
	}

	public void addNEsToStorage(final ScopeTreeNEDataObject neDo, final List<ScopeTreeNEDataObject> neDos) {

		// Builds an entry headed by an NE rather than an MR, so its getMrDo() is null and
		// getMRTreeItems leaves it out.
		final MrNesObj mrNes = new MrNesObj(neDo, null);
		mrNes.setNes(new ArrayList<ScopeTreeNEDataObject>());

		for (final ScopeTreeNEDataObject ned : neDos) {
			final ScopeTreeNEDataObject clone = ned.clone();
			mrNes.getNes().add(clone);
		}

		// add the item to cache
		final MrNesObj clone = mrNes.clone();
		itemsInStorage.put(mrNes.getNeDo().getId(), clone);

		final MrNesObj treeClone = mrNes.clone();
		// The tree copy gets a null list, so its children count as unfetched in the tree while
		// storage holds them all.
		treeClone.setNes(null);
		itemsInTree.put(mrNes.getNeDo().getId(), treeClone);
	}

	public void addNEToTree(final String mrId, final ScopeTreeNEDataObject neDo) {
		// fetch mr node
		final MrNesObj mrNes = itemsInTree.get(mrId);

		if (mrNes.getNes() == null) {
			mrNes.setNes(new ArrayList<ScopeTreeNEDataObject>());
		}
		if (!mrNes.getNes().contains(neDo)) {
			mrNes.getNes().add(neDo.clone());
		}
	}

	public void removeMRfromTree(final String mrId) {
		itemsInTree.remove(mrId);
	}

	public void removeAllMRsFromTree() {
		itemsInTree.clear();
	}

	public void removeNEfromTree(final String mrId, final ScopeTreeNEDataObject neDo) {
		final MrNesObj mrNes = itemsInTree.get(mrId);
		if (mrNes != null && mrNes.getNes() != null) {
			// List.remove drops the first NE equal to neDo; unknown ids and unfetched lists are
			// ignored.
			mrNes.getNes().remove(neDo);
		}
	}

	public void copyMRNesFromStorageToTree() {
		Entry<String, MrNesObj> entry;
		String key;
		for (final Iterator<Entry<String, MrNesObj>> iterator = itemsInStorage.entrySet().iterator(); iterator.hasNext(); ) {
			entry = iterator.next();
			key = entry.getKey();
			final MrNesObj mrNesObj = entry.getValue();
			// Replaces any tree entry with the same key; MrNesObj.clone does not copy
			// nesFetchedToTree, so copied entries start with it false.
			itemsInTree.put(key, mrNesObj.clone());
		}
	}

	// check methods
	public boolean mrNodeExistsInStorage(final String mrId) {
		return itemsInStorage.containsKey(mrId);
	}

	public boolean mrNodeExistsInTree(final String mrId) {
		return itemsInTree.containsKey(mrId);
	}

	public boolean nesFetchedForMr(final String mrId) {
		// An entry whose NE list is empty still counts as fetched; only a null list counts as not
		// fetched.
		if (!itemsInStorage.containsKey(mrId)) {
			return false;
		} else {
			// fetch
			final MrNesObj mrNes = itemsInStorage.get(mrId);
			if (mrNes.getNes() == null) {
				return false;
			}
		}
		return true;
	}

	// fetch methods

	public Object[] getMRTreeItems() {
		final List<ScopeTreeMRDataObject> li = new ArrayList<ScopeTreeMRDataObject>();

		for ( final MrNesObj nes : itemsInTree.values() )
		{
			final ScopeTreeMRDataObject mrDo = nes.getMrDo();
			// Entries headed by an NE have no MR data object and are skipped.
			if ( mrDo != null )
			{
				li.add ( mrDo.clone () );
			}
		}
		// large lists are left unsorted
		if(li.size() < 300)
		{
			// Needs ScopeTreeMRDataObject to be Comparable; for example 299 items come back
			// sorted, while 300 stay in HashMap order.
			Collections.sort(li);
		}
		final Object[] retTab = new Object[li.size()];
		int i = 0;
		for ( final ScopeTreeMRDataObject mrDo : li )
		{
			retTab[i] = mrDo;
			i++;
		}
		return retTab;
	}

	public Object[] getNETreeItems(final String mrId) {

		final MrNesObj mrNes = itemsInTree.get(mrId);
		if (mrNes == null || mrNes.getNes() == null) {
			// Unknown MRs and MRs with unfetched NEs both give an empty array.
			return new Object[0];
		}
		final List li = new ArrayList();
		for (final Iterator it = mrNes.getNes().iterator(); it.hasNext(); ) {
			final ScopeTreeNEDataObject ne = (ScopeTreeNEDataObject) it.next();
			li.add(ne.clone());
		}
		// large lists are left unsorted
		if (li.size() < 300) {
			Collections.sort(li);
		}
		// Sized from the cached list, which has the same length as li because each NE was copied
		// once.
		final Object[] retTab = new Object[mrNes.getNes().size()];
		int i = 0;
		for (final Iterator it = li.iterator(); it.hasNext(); ) {
			retTab[i] = it.next();
			i++;
		}
		return retTab;
	}

	public List getNesFromStorage(final String parentMRId) {
		final List retval = new ArrayList();

		final MrNesObj mrNes = itemsInStorage.get(parentMRId);
		if (mrNes.getNes() == null) {
			// Returning null rather than an empty list tells the caller the NEs were never
			// fetched; the id must have a storage entry.
			return null;
		} else {
			for (final Iterator it = mrNes.getNes().iterator(); it.hasNext(); ) {
				final ScopeTreeNEDataObject neDo = (ScopeTreeNEDataObject) it.next();
				retval.add(neDo.clone());
			}
		}
		return retval;

	}

	public void clear() {
		itemsInStorage.clear();
		itemsInTree.clear();
	}

	public MrNesObj getMrNesObjFromTree(final String mrId) {
		// Returns the stored object itself, not a clone, so changes by the caller change the
		// cache.
		return itemsInTree.get(mrId);
	}

	public MrNesObj getMrNesObjFromStorage(final String mrId) {
		return itemsInStorage.get(mrId);
	}

	// logging method for debug
	public void logCacheContent() {
		CommonUtils.logTrace("Cached items in tree\n" + logItems(itemsInTree));
		CommonUtils.logTrace("Cached items in storage\n" + logItems(itemsInStorage));
	}

	private String logItems(final Map<String, MrNesObj> items) {
		final StringBuilder sb = new StringBuilder();
		for (final Iterator<Entry<String, MrNesObj>> iterator = items.entrySet().iterator(); iterator.hasNext(); ) {
			final Entry<String, MrNesObj> item = iterator.next();
			// Each entry prints as key - MR - NE, then its NEs as id - name lines indented by
			// three spaces, or "no entries".
			sb.append(item.getKey()).append(" - ").append(logMrNe(item.getValue(), ""));
		}
		return sb.toString();
	}

	private String logMrNe(final MrNesObj ne, final String prefix) {
		final StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(ne.getMrDo()).append(" - ").append(ne.getNeDo()).append("\n").append(prefix).append(logMrNes(ne.getNes(), prefix + "   ")).append("\n");
		return sb.toString();
	}

	private String logMrNes(final List<ScopeTreeNEDataObject> nes, final String prefix) {
		final StringBuilder sb = new StringBuilder();
		if (nes != null) {
			for (final ScopeTreeNEDataObject entry : nes) {
				sb.append(logNe(entry, prefix));
			}
		} else {
			sb.append(prefix).append("no entries");
		}
		return sb.toString();
	}

	private Object logNe(final ScopeTreeNEDataObject ne, final String prefix) {

		final StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(ne.getId()).append(" - ").append(ne.getDisplayName()).append("\n");
		return sb.toString();
	}

}
