/*
 * Represents one scope-table row as a type tag plus the tree objects it stands for: root, view
 * root, MR, NE and parent NE. One constructor fills the MR/NE/root slots and the other fills only
 * the parent NE and NE. The display getters give the root first, then the view root, and only then
 * the MR or NE object, which the table models show as cell values. clone rebuilds a row from
 * cloned parts chosen by its type, and equals and hashCode let the models find rows to remove by
 * value.
 */
package com.nokia.oss.pem.gui.scopeeditor.table;

import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootDataObject;

public final class ScopeRowObject implements Cloneable {
	/**
	 * The table models compare these tags with String.equals, so a row's type must be one of these
	 * exact strings for type-based display, matching and cloning to apply.
	 */
	static final public String TYPE_ROOT = "ROOT";
	static final public String TYPE_MR = "MR";
	static final public String TYPE_NE = "NE";
	static final public String TYPE_VIEW = "VIEW";
	static final public String TYPE_VIEW_ROOT = "VIEW_ROOT";

	private ScopeTreeRootDataObject root = null;
	private NetworkViewScopeTreeRootDataObject view_root = null;
	private ScopeTreeMRDataObject mr = null;
	private ScopeTreeNEDataObject ne = null;
	private ScopeTreeNEDataObject parentNe = null;
	private String type;

	public ScopeRowObject(final ScopeTreeMRDataObject mr, final ScopeTreeNEDataObject ne, final ScopeTreeRootDataObject root,
			final NetworkViewScopeTreeRootDataObject view_root, final String type) {
		this.mr = mr;
		this.ne = ne;
		this.root = root;
		this.view_root = view_root;
		this.type = type;
	}

	/**
	 * Leaves mr, root and view_root null, so such a row shows its NE in the NE column and null in
	 * the MR column.
	 */
	public ScopeRowObject(final ScopeTreeNEDataObject parentNe, final ScopeTreeNEDataObject ne, final String type) {
		this.parentNe = parentNe;
		this.ne = ne;
		this.type = type;
	}

	public ScopeTreeMRDataObject getMrCol() {
		return mr;
	}

	public ScopeTreeNEDataObject getNeCol() {
		return ne;
	}

	public ScopeTreeNEDataObject getParentNeCol() {
		return parentNe;
	}

	/**
	 * With a root set this returns the root even when an MR object is also present.
	 */
	public Object getValueToDisplayAtMrCol() {
		if ( root != null) {
			return root;
		} else if ( view_root != null)	{
			return view_root;
		}
		return mr;
	}

	public Object getValueToDisplayAtNeCol() 	{
		if ( root != null) {
			return root;
		} else if ( view_root != null) {
			return view_root;
		}
		return ne;
	}

	public String getType() {
		return type;
	}

	/**
	 * Copies only the fields its type uses: a TYPE_MR or TYPE_VIEW row keeps just its MR object,
	 * and a TYPE_NE row keeps either MR and NE or parent NE and NE, depending on whether a parent
	 * NE is set. Any other tag throws CloneNotSupportedException.
	 */
	public Object clone() throws CloneNotSupportedException {
		ScopeRowObject row;
		if (type.equals(TYPE_ROOT))  {
			row = new ScopeRowObject(null, null, root.clone(), null,  type);
		} else if (type.equals(TYPE_VIEW_ROOT)) {
			row = new ScopeRowObject(null, null, null, view_root.clone(),  type);
		} else if	(type.equals(TYPE_MR) || type.equals(TYPE_VIEW)) {
			row = new ScopeRowObject(mr.clone(), null, null, null,  type);
		} else if (type.equals(TYPE_NE))  {
			if (parentNe == null)   {
				row = new ScopeRowObject(mr.clone(), ne.clone(), null, null,  type);
			} else {
				row = new ScopeRowObject(parentNe.clone(), ne.clone(), type);
			}
		} else	{
			throw new CloneNotSupportedException("cannot clone (illegal type: "  +  type.toString() + ")");
		}
		return row;	
	}

	/**
	 * Every type not listed here, TYPE_ROOT included, falls through to the root's display name.
	 */
	public String toString() {
		if (type.equals(ScopeRowObject.TYPE_MR) ) {
			return mr.toString();
		} else if (type.equals(ScopeRowObject.TYPE_NE)) {
			return ne.toString();
		} else if (type.equals(ScopeRowObject.TYPE_VIEW)) {
			return mr.toString();
		} else if (type.equals( ScopeRowObject.TYPE_VIEW_ROOT))  {
			return view_root.getDisplayName();
		} else {
			return root.getDisplayName();
		}
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((mr == null) ? 0 : mr.hashCode());
		result = PRIME * result + ((ne == null) ? 0 : ne.hashCode());
		result = PRIME * result + ((root == null) ? 0 : root.hashCode());
		result = PRIME * result + ((view_root == null) ? 0 : view_root.hashCode());
		result = PRIME * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ScopeRowObject other = (ScopeRowObject) obj;
		if (mr == null) {
			if (other.mr != null)
				return false;
		} else if (!mr.equals(other.mr))
			return false;
		if (ne == null) {
			if (other.ne != null)
				return false;
		} else if (!ne.equals(other.ne))
			return false;
		if (root == null) {
			if (other.root != null)
				return false;
		} else if (!root.equals(other.root))
			return false;
		if (view_root == null) {
			if (other.view_root != null)
				return false;
		} else if (!view_root.equals(other.view_root))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}
	
}
