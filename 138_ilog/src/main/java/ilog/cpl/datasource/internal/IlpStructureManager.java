/*
 * Maintains the parent/child containment and link/endpoint structure of data source objects, keyed
 * by object identifier, and tracks which objects currently have no parent. Each identifier maps to
 * a flat list of alternating pairs, a relation interface class followed by the relation object, so
 * one object can be a child, a container, a link and a link endpoint at once. A containment
 * relation is shared: the same object sits under the parent's id as its container entry and under
 * each child's id as its child entry. Every mutator updates both sides and then fires
 * structure-changed events through the data source for the objects it can resolve.
 */
package ilog.cpl.datasource.internal;

import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.datasource.structure.IlpLinkExtremity;
import ilog.cpl.model.IlpObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IlpStructureManager {

	/**
	 * Each list holds pairs in the form [relationClass, relation, relationClass, relation, ...],
	 * so the relation for a key is always at the key's index plus one.
	 */
	protected Map<Object, List<Object>> id2Structure = new HashMap<Object, List<Object>>();
	/**
	 * Objects added through addObject that are not children of any container; setParent and
	 * setChildren remove them, and resetParent and setChildren re-add detached children.
	 */
	private List<IlpObject> rootObjects = new ArrayList<IlpObject>();
	protected IlpAbstractDataSource dataSource;

	public IlpStructureManager(IlpAbstractDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void clear() {
		id2Structure.clear();
		rootObjects.clear();
	}



	/**
	 * Returns null when the id has no entry or lacks that relation key; otherwise it returns the
	 * element right after the key in the pair list.
	 */
	public Object getStructuralInterface(Class<?> relationCode, Object objectId) {
		List<Object> l = id2Structure.get(objectId);
		if (l != null) {
			int i = l.indexOf(relationCode);
			if (i != -1) {
				return l.get(i + 1);
			}
		}
		return null;
	}


	public void addObject(IlpObject obj) {
		if (obj == null) return;

		// Duplicates are ignored, and so are objects that already have a parent, so the list only
		// ever holds top-level objects.
		if (rootObjects.contains(obj)) return;

		if (isChild(obj.getIdentifier())) return;

		rootObjects.add(obj);
	}

	public void removeObject(IlpObject obj) {
		rootObjects.remove(obj);
		Object objId = obj.getIdentifier();
		List<Object> l = id2Structure.get(objId);
		if (l != null) {
			// Iterates over a copy because the helpers called below remove pairs from l itself,
			// which would break a live iterator; each pass consumes one key and its relation with
			// two next calls.
			for (Iterator<Object> it = new ArrayList<Object>(l).iterator();it.hasNext();) {
				Class<?> relationCode = (Class<?>)it.next();
				Object relation = it.next();
				if (relationCode == IlpChild.class) {
					// the object has a parent
					this.resetParent(objId);
				} else if (relationCode == IlpContainer.class) {
					// Detaching every child through setChildren re-roots them and clears their
					// child entries.
					this.setChildren(objId, Collections.emptyList());
				} else if (relationCode == IlpLink.class) {
					setLink(objId, null, null);
				} else if (relationCode == IlpLinkExtremity.class) {
					// The object is an endpoint of these links, so each link's matching end is
					// cleared while the link itself stays.
					for (Iterator links = ((IlpLinkExtremityRelation)relation).iterator();links.hasNext();) {
						Object linkId = links.next();
						IlpObject linkObj = dataSource.getObject(linkId);
						IlpLinkRelation linkRelation = (IlpLinkRelation)this.getStructuralInterface(IlpLink.class, linkId);
						if (objId.equals(linkRelation.getFrom(null))) {
							linkRelation.setFrom(null);
						}
						if (objId.equals(linkRelation.getTo(null))) {
							linkRelation.setTo(null);
						}
						if (linkObj!=null) dataSource.fireObjectStructureChanged(linkObj, IlpLink.class);
					}
				}
				// The handlers may already have removed this pair, as resetParent does for the
				// child pair, so it is only removed if it is still there.
				int i = l.indexOf(relationCode);
				if (i != -1) {
					l.remove(i);
					l.remove(i);
				}
			}
			id2Structure.remove(objId);
		}
	}


	/**
	 * Ends are compared by identity, not equals. Example: a link from A to B reset to (A, C) keeps
	 * A's endpoint entry, drops the link from B's entry and adds it to C's entry. Passing null for
	 * both ends detaches the link completely.
	 */
	public void setLink(Object linkId, Object from, Object to) {
		IlpLinkRelation rel = getOrCreateLinkRelation(linkId);
		Object fromId = rel.getFrom(null);
		Object toId = rel.getTo(null);
		if (fromId != null && fromId != from) { 
			removeLinkExtremityRelation(fromId, rel);
		}
		if (toId != null && toId != to) {
			removeLinkExtremityRelation(toId, rel);
		}
		rel.setFrom(from);
		if (from != null && fromId != from) {
			addLinkExtremityRelation(from, rel);
		}
		rel.setTo(to);
		if (to != null && toId != to) {
			addLinkExtremityRelation(to, rel);
		}
		IlpObject linkObj = dataSource.getObject(linkId);
		if (linkObj != null)
			dataSource.fireObjectStructureChanged(linkObj, IlpLink.class);

	}


	/**
	 * Assumes objId already has an endpoint pair; the pair is removed once its last link id is
	 * gone.
	 */
	protected void removeLinkExtremityRelation(Object objId, IlpLinkRelation rel) {
		List<Object>l = id2Structure.get(objId);
		int i = l.indexOf(IlpLinkExtremity.class);
		IlpLinkExtremityRelation linkExtrRel = (IlpLinkExtremityRelation) l.get(i + 1);
		linkExtrRel.remove(rel.link);
		if (linkExtrRel.size() == 0) {
			l.remove(i);
			l.remove(i);
		}
	}

	protected void addLinkExtremityRelation(Object objId, IlpLinkRelation rel) {
		List<Object>l = id2Structure.get(objId);
		IlpLinkExtremityRelation linkExtrRel;
		if (l == null) {
			// Capacity two fits the single key/relation pair being added.
			l = new ArrayList<Object>(2);
			id2Structure.put(objId, l);
		}
		int i = l.indexOf(IlpLinkExtremity.class);
		if (i == -1) {
			l.add(IlpLinkExtremity.class);
			linkExtrRel = new IlpLinkExtremityRelation();
			linkExtrRel.add(rel.link);
			l.add(linkExtrRel);
		} else {
			linkExtrRel = (IlpLinkExtremityRelation)l.get(i + 1);
			linkExtrRel.add(rel.link);
		}
	}



	/**
	 * A null parent detaches the child instead. If the child is already under this parent, nothing
	 * changes and no event is fired.
	 */
	public void setParent(Object child, Object parent) {	    
		if(parent == null) {
			resetParent(child);
			return;
		}

		IlpContainmentRelation contRel = getOrCreateContainmentRelation(parent);
		if (contRel.containsChild(child)) {
			return;
		}
		Object parentCVMOne = null;
		// Moves the child out of any previous container. The returned old relation identifies the
		// former parent, which must also be notified.
		IlpContainmentRelation oldRel = updateChildRelation(child, contRel);
		if (oldRel != null) {
			parentCVMOne = oldRel.getParent(null);
			IlpObject fmlParObj = dataSource.getObject(parentCVMOne);
			if (fmlParObj != null)
				dataSource.fireObjectStructureChanged(fmlParObj, IlpContainer.class);
		}
		IlpObject fmlChildObj = dataSource.getObject(child);
		if (fmlChildObj != null) {
			rootObjects.remove(fmlChildObj);
		}
		IlpObject fmlParentObj = dataSource.getObject(parent);
		if (fmlParentObj != null)
			dataSource.fireObjectStructureChanged(fmlParentObj, IlpContainer.class);
		if (fmlChildObj != null) {
			dataSource.fireObjectStructureChanged(fmlChildObj, IlpChild.class);		
		} 

		
		
	}


	/**
	 * Replaces the parent's children with newChildren in their given order. Kept children are
	 * re-added without events, and duplicates in newChildren are skipped. New children are taken
	 * from any former parent, and dropped children become root objects. When both the old and new
	 * lists are empty, only the parent receives a container event.
	 */
	public void setChildren(Object parent, List<Object> newChildren) {
		IlpContainmentRelation contRel = getOrCreateContainmentRelation(parent);
		// A snapshot is taken because clearChildren below empties the live list that it would
		// otherwise share.
		Collection<Object> oldChildren = contRel.getChildrenDuplicate();
		if (newChildren.isEmpty() && oldChildren.isEmpty()) {
			IlpObject fmlParentObj = dataSource.getObject(parent);
			if (fmlParentObj != null) {
				dataSource.fireObjectStructureChanged(fmlParentObj, IlpContainer.class);
			}
			return;
		}
		contRel.clearChildren();
		HashSet<IlpObject> parObjsSet = new HashSet<IlpObject>();
		HashSet<IlpObject> childObjsSet = new HashSet<IlpObject>();
		for (Iterator<Object> it = newChildren.iterator(); it.hasNext();) {
			Object child = it.next();
			if (contRel.containsChild(child)) {
				continue;
			}
			if (oldChildren.contains(child)) {
				contRel.addChild(child);
				oldChildren.remove(child);
				continue;
			}
			// A child stolen from another container queues that container for an event.
			IlpContainmentRelation oldRel = updateChildRelation(child, contRel);
			IlpObject fmlChildObj = dataSource.getObject(child);
			if (fmlChildObj != null) {
				rootObjects.remove(fmlChildObj);
				childObjsSet.add(fmlChildObj); 
			}
			if (oldRel != null) {
				Object oldParent = oldRel.getParent(null);
				IlpObject fmlParentObj = dataSource.getObject(oldParent);
				if (fmlParentObj != null) {
					parObjsSet.add(fmlParentObj);
				}
			}
		}
		for (Iterator<Object> it = oldChildren.iterator(); it.hasNext();) {
			Object oldChild = it.next();
			IlpObject oldParentObj = removeChildRelation(oldChild);
			if (oldParentObj != null) {
				parObjsSet.add(oldParentObj);
			}
			IlpObject fmlChildObj = dataSource.getObject(oldChild);
			if (fmlChildObj != null) {
				// The child entry is gone now, so addObject accepts it as a root.
				addObject(fmlChildObj);
				childObjsSet.add(fmlChildObj);
			}
		}
		IlpObject fmlParentObj = dataSource.getObject(parent);
		parObjsSet.remove(fmlParentObj);
		if (!parObjsSet.isEmpty()) {
			Object[] array = parObjsSet.toArray();
			for (int i = 0; i < array.length; i++) {
				dataSource.fireObjectStructureChanged((IlpObject) array[i], IlpContainer.class);		
			}
		}
		if (!childObjsSet.isEmpty()) {
			Object[] array = childObjsSet.toArray();
			for (int i = 0; i < array.length; i++) {
				dataSource.fireObjectStructureChanged((IlpObject) array[i], IlpChild.class);
			}
		}
		if (fmlParentObj != null) {
			dataSource.fireObjectStructureChanged(fmlParentObj, IlpContainer.class);
		}				
	}	


	/**
	 * Removes the child's child entry, re-roots the child and notifies the former parent and then
	 * the child.
	 */
	protected void resetParent(Object child) {
		IlpObject fmlParentObj = removeChildRelation(child);
		IlpObject fmlChildObj = dataSource.getObject(child);
		if (fmlChildObj != null) {
			// addObject skips objects that are still children of another container.
			this.addObject(fmlChildObj);
		}
		if (fmlParentObj != null) {
			dataSource.fireObjectStructureChanged(fmlParentObj, IlpContainer.class);
		}
		if (fmlChildObj != null) {
			dataSource.fireObjectStructureChanged(fmlChildObj, IlpChild.class);
		} 
	}



	/**
	 * When a child pair exists, its relation is replaced in place and the old one is returned;
	 * otherwise a pair is appended or a new list is created, and null is returned.
	 */
	protected IlpContainmentRelation updateChildRelation(Object child, IlpContainmentRelation rel) {
		List<Object> l = id2Structure.get(child);
		if (l != null) {
			int i = l.indexOf(IlpChild.class);
			if (i != -1) {
				IlpContainmentRelation old = (IlpContainmentRelation)l.get(i + 1);
				old.removeChild(child);
				rel.addChild(child);
				l.set(i + 1, rel);
				return old;
			} else {
				rel.addChild(child);
				l.add(IlpChild.class);
				l.add(rel);
			}
		} else {
			rel.addChild(child);
			List<Object> values = new ArrayList<Object>(2);
			values.add(IlpChild.class);
			values.add(rel);
			id2Structure.put(child, values);
		}
		return null;
	}

	protected IlpObject removeChildRelation(Object child) {
		List<Object>l = id2Structure.get(child);
		if (l != null) {
			int i = l.indexOf(IlpChild.class);
			if (i != -1) {
				IlpContainmentRelation rel = (IlpContainmentRelation)l.get(i + 1);
				rel.removeChild(child);
				l.remove(i);
				l.remove(i);
				// The parent comes from the relation read before its pair was removed; null is
				// returned if the data source cannot resolve it.
				return dataSource.getObject(rel.getParent(null));
			}
		}
		return null;
	}

	/**
	 * True only if the child's stored relation still lists it, not merely if a child pair exists.
	 */
	protected boolean isChild(Object child) {
		List<Object>l = id2Structure.get(child);
		if (l != null) {
			int i = l.indexOf(IlpChild.class);
			if (i != -1) {
				IlpContainmentRelation rel = (IlpContainmentRelation)l.get(i + 1);
				if (rel != null) {
					return rel.containsChild(child); 
				}
			}
		}
		return false;
	}

	protected IlpContainmentRelation getContainmentRelation(Object parent) {
		List<Object>l = id2Structure.get(parent);
		if (l != null) {
			int i = l.indexOf(IlpContainer.class);
			if (i != -1) {
				return (IlpContainmentRelation)l.get(i + 1);
			}
		}
		return null;
	}

	/**
	 * Appends a container pair to an existing list or creates a one-pair list, so an id never
	 * holds two container entries.
	 */
	protected IlpContainmentRelation getOrCreateContainmentRelation (Object parent) {
		List<Object>l = id2Structure.get(parent);
		if (l != null) {
			int i = l.indexOf(IlpContainer.class);
			if (i != -1) {
				return (IlpContainmentRelation)l.get(i + 1);
			} else {
				IlpContainmentRelation rel = new IlpContainmentRelation(parent);
				l.add(IlpContainer.class);
				l.add(rel);
				return rel;
			}
		} else {
			l = new ArrayList<Object>(2);
			IlpContainmentRelation rel = new IlpContainmentRelation(parent);
			l.add(IlpContainer.class);
			l.add(rel);
			id2Structure.put(parent, l);
			return rel;
		}
	}

	protected IlpLinkRelation getOrCreateLinkRelation(Object linkId) {
		List<Object>l = id2Structure.get(linkId);
		if (l != null) {
			int i = l.indexOf(IlpLink.class);
			if (i != -1) {
				return (IlpLinkRelation)l.get(i + 1);
			} else {
				IlpLinkRelation rel = new IlpLinkRelation(linkId);
				l.add(IlpLink.class);
				l.add(rel);
				return rel;
			}
		} else {
			l = new ArrayList<Object>(2);
			IlpLinkRelation rel = new IlpLinkRelation(linkId);
			l.add(IlpLink.class);
			l.add(rel);
			id2Structure.put(linkId, l);
			return rel;
		}
	}

	/**
	 * Returns the live internal list, not a copy.
	 */
	public List<IlpObject> getRootObjects() {
		return rootObjects;
	}



	/////////////////////////////////////////////////////////////////////////////////////
	// STATIC STRUCTURAL CLASSES
	/////////////////////////////////////////////////////////////////////////////////////

	static class IlpLinkRelation implements IlpLink {
		/**
		 * Identifiers of the link and its two ends; a null end means that side is detached.
		 */
		Object link;
		Object from;
		Object to;

		public IlpLinkRelation(Object l) {
			link = l;
		}
		public void setFrom(Object from) {
			this.from = from;
		}
		public void setTo(Object to) {
			this.to = to;
		}
		public Object getLink() {
			return link;
		}
		/**
		 * The object argument is ignored; the stored end is returned.
		 */
		public Object getFrom(IlpObject object) {
			return from;
		}
		public Object getTo(IlpObject object) {
			return to;
		}
	}

	/**
	 * The list itself holds the ids of the links that touch this object, so getLinks returns
	 * itself.
	 */
	static class IlpLinkExtremityRelation extends ArrayList<Object> implements IlpLinkExtremity {
		public Collection<Object> getLinks(IlpObject object) {
			return (Collection)this;
		}
	}


	static class IlpContainmentRelation implements IlpChild, IlpContainer {

		Object parent;
		/**
		 * Null while empty: created on the first addChild and reset to null when removeChild
		 * empties it.
		 */
		List<Object>children;

		public IlpContainmentRelation(Object parent) {
			this.parent = parent;
		}

		public Object getParent(IlpObject object) {
			return parent;
		}
		public Collection<Object> getChildren(IlpObject object) {
			if (children == null) return Collections.emptyList();
				return children;
		}

		/**
		 * A copy that callers can iterate or edit while this relation changes.
		 */
		public Collection<Object> getChildrenDuplicate() {
			if (children == null) return Collections.emptyList();
				return new ArrayList<Object>(children);
		}


		public boolean containsChild(Object child) {
			if (children == null) return false;
				return children.contains(child);
		}
		public void clearChildren() {
			if (children != null) children.clear();
		}
		public void addChild(Object child) {
			if (children == null) {
				children = new ArrayList<Object>();
			}
			children.add(child);
		}
		public void removeChild(Object child) {
			if (children != null) {
				children.remove(child);
				if (children.size() == 0) children = null;
			}

		}
	}

}
