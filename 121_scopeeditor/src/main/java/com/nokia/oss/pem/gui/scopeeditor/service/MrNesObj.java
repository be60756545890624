/*
 * Pairs a head data object, either an MR or an NE depending on which constructor was used, with a
 * list of NE data objects and a flag saying whether those NEs were loaded into the tree.
 * MrNesCache keeps these in its maps and mostly hands out clones.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;

import java.util.ArrayList;
import java.util.List;

public final class MrNesObj implements Cloneable {

	private ScopeTreeMRDataObject mrDo = null;
	private List<ScopeTreeNEDataObject> nes = null;
	private boolean nesFetchedToTree = false;
	private ScopeTreeNEDataObject neDo = null;

	public MrNesObj(final ScopeTreeMRDataObject mrDoo, final List<ScopeTreeNEDataObject> ness) {
		mrDo = mrDoo;
		nes = ness;
	}

	public MrNesObj(final ScopeTreeNEDataObject neDoo, final List<ScopeTreeNEDataObject> ness) {
		neDo = neDoo;
		nes = ness;
	}

	public ScopeTreeMRDataObject getMrDo() {
		return mrDo;
	}

	public ScopeTreeNEDataObject getNeDo() {
		return neDo;
	}

	public void setMrDo(final ScopeTreeMRDataObject mrDoo) {
		mrDo = mrDoo;
	}

	public List<ScopeTreeNEDataObject> getNes() {
		return nes;
	}

	public void setNes(final List<ScopeTreeNEDataObject> ness) {
		nes = ness;
	}

	public boolean isNesFetchedToTree() {
		return nesFetchedToTree;
	}

	public void setNesFetchedToTree(final boolean nesFetchedToTree) {
		this.nesFetchedToTree = nesFetchedToTree;
	}

	/**
	 * Linear scan by id that returns null when nothing matches; nes must not be null.
	 */
	public ScopeTreeNEDataObject getNesById(final String neId) {
		for (final ScopeTreeNEDataObject neDo : nes) {
			if (neDo.getId().equals(neId)) {
				return neDo;
			}
		}
		return null;
	}

	/**
	 * Equality and hashCode use only the MR data object, ignoring the NE list, NE head and flag.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o != null && o instanceof MrNesObj) {
			final MrNesObj other = (MrNesObj) o;
			if (!other.getMrDo().equals(mrDo)) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}

	}

	@Override
	public int hashCode() {
		return mrDo.hashCode();
	}

	@Override
	public MrNesObj clone() {
		MrNesObj clone;
		List<ScopeTreeNEDataObject> copy = null;
		// The list is new but holds the same NE objects, so only the head object is cloned;
		// nesFetchedToTree stays false in the clone.
		if (nes != null) {
			copy = new ArrayList<ScopeTreeNEDataObject>();
			copy.addAll(nes);
		}
		if (neDo != null) {
			clone = new MrNesObj(neDo.clone(), copy);
		} else {
			clone = new MrNesObj(mrDo.clone(), copy);
		}
		return clone;
	}

}
