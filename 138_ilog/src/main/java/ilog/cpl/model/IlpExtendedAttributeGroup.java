package ilog.cpl.model;

import ilog.cpl.model.internal.IlpAttributeGroupHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;

/**
 * Subclass of IlpDefaultAttributeGroup, which adds support for composition of AttributeGroups.
 * 
 * It allows creating a group out of multiple (possibly nested) sub-groups.
 * 
 */
public class IlpExtendedAttributeGroup extends IlpDefaultAttributeGroup implements AttributeGroupListener, IlpAttributeGroupHierarchy {

	/**
	 * The set of groups of this extended group.
	 */
	private HashSet<IlpAttributeGroup> groupSet = null;

	/**
	 * The unmodifiable wrapper for the set of groups.
	 */
	private Collection<IlpAttributeGroup> groupsView = null;

	/**
	 * The default group.
	 */
	private IlpAttributeGroup defaultGroup = null;

	/**
	 * Creates a new and empty extended attribute group.
	 * 
	 */
	public IlpExtendedAttributeGroup() {
	}

	/**
	 * Creates a new extended attribute group with the specified attribute group in group set.
	 * and set it as the default attribute group
	 * @param group The initial group.
	 */
	public IlpExtendedAttributeGroup(IlpAttributeGroup group) {
		// The initial group becomes both a member and the default group.
		this();
		addAttributeGroup(group);
		setDefaultAttributeGroup(group);
	}

	/**
	 * Creates a new extended attribute group with the specified name.
	 *
	 * @param name name of the group
	 */
	public IlpExtendedAttributeGroup(String name) {
		super(name);
	}

	

	//----------------------------------------------------------------------------------------
	//                                  IlpExtendedAttributeGroup
	//----------------------------------------------------------------------------------------


	/**
	 * Returns true if the specified group has been added to the set of groups of this
	 * extended group or of one of its nested extended groups.
	 * @param group The specified group.
	 * @return true if the group has already been added, false otherwise.
	 */
	public boolean hasAttributeGroup(IlpAttributeGroup group) {
		// Searches direct members first, then recurses into nested extended groups.
		if (this.groupSet == null) {
			return false;
		} else {
			boolean result = groupSet.contains(group);
			if (!result) {
				for (Iterator<IlpAttributeGroup> it = groupSet.iterator(); it.hasNext();) {
					IlpAttributeGroup subGroup = it.next();
					if (subGroup instanceof IlpExtendedAttributeGroup) {
						result = ((IlpExtendedAttributeGroup) subGroup).hasAttributeGroup(group);
					}
					if (result) {
						break;
					}
				}
			}
			return result;
		}
	}

	/**
	 * Adds the specified group to the set of groups of this extended group.
	 * @param group The specified attribute group to add.
	 */
	public void addAttributeGroup(IlpAttributeGroup group) {
		// Null, this group itself and a group that already contains this one, which would make a
		// cycle, are ignored. Adding a group already present is a no-op and fires no event.
		if (group != null && group != this
				&& !(group instanceof IlpExtendedAttributeGroup && ((IlpExtendedAttributeGroup) group).hasAttributeGroup(this))) {
			if (this.groupSet == null) {
				// Insertion order matters: the first group added is the implicit default, and
				// attribute lookups scan groups in this order.
				this.groupSet = new LinkedHashSet<IlpAttributeGroup>();
			}
			boolean done=groupSet.add(group);
			if(done){
				// Caches are dropped because the set of contributed attributes changed. Listening
				// lets changes in the member propagate here.
				this.attributesCache = null;
				this.declaredCache = null;
				this.groupsView = null;
				// register listening to changes from any of the included attributeGroups
				group.addAttributeGroupListener(this);
				
				fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.ModelStructureChanged,this,null));
			}
		}
	}

	/**
	 * Removes the specified group from the set of groups of this extended group.
	 * @param group The specified attribute group to remove.
	 */
	public void removeAttributeGroup(IlpAttributeGroup group) {
		if (group != null && group != this && this.groupSet != null) {
			if (this.groupSet.remove(group)) {
				// no longer listen to changes from given attributeGroup
				group.removeAttributeGroupListener(this);
				// Local visible or hidden overrides that belong to the removed group are dropped
				// with it.
				this.removeGroupAttributes(this.visibleAttributes, group);
				this.removeGroupAttributes(this.hiddenAttributes, group);
				// The default survives if it is still reachable through a nested group.
				if (defaultGroup != null && !this.hasAttributeGroup(this.defaultGroup)) {
					defaultGroup = null;
				}
				this.attributesCache = null;
				this.declaredCache = null;
				this.groupsView = null;

				fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.ModelStructureChanged,this,null));
			}
		}
	}

	/**
	 * Returns the default attribute group.
	 * @return the default group
	 */
	public IlpAttributeGroup getDefaultAttributeGroup() {
		// Without an explicit default, the first group in insertion order is used.
		if (this.defaultGroup != null) {
			return this.defaultGroup;
		} else if (this.groupSet != null) {
			Iterator<IlpAttributeGroup> it = this.groupSet.iterator();
			if (it.hasNext()) {
				return it.next();
			}
		}
		return null;
	}

	/**
	 * Sets the default attribute group.
	 * @param group the specified group.
	 * @throws IllegalArgumentException If the specified group is not null and not in the set of this extended group.
	 */
	public void setDefaultAttributeGroup(IlpAttributeGroup group) throws IllegalArgumentException {
		// A non-null default must be reachable directly or through a nested group. Null clears it.
		if (group == null) {
			this.defaultGroup = null;
		} else if (hasAttributeGroup(group)) {
			this.defaultGroup = group;
		} else {
			throw new IllegalArgumentException("Trying to set an unknown default attribute group.");
		}
	}

	/**
	 * Returns all the attribute groups added in this extended attribute group.
	 * @return an unmodifiable set of atribute groups.
	 */
	public Collection<IlpAttributeGroup> getAttributeGroups() {
		// The view is cached until the next add or remove. When no group was ever added, an empty
		// list is returned and nothing is cached.
		if (this.groupsView == null) {
			if (this.groupSet == null) {
				return Collections.emptyList();
			}
			this.groupsView = Collections.unmodifiableCollection(this.groupSet);
		}
		return this.groupsView;
	}

	/**
	 * Removes the attributes defined in the specified group
	 * from the specified Collection.
	 * @param groups the Collection of attributes
	 * @param group the group to remove
	 */
	void removeGroupAttributes(Collection<IlpAttribute> groups, IlpAttributeGroup group) {
		if (groups == null) {
			return;
		}
		List<IlpAttribute> toRemove = new ArrayList<IlpAttribute>();
		for (Iterator<IlpAttribute> it = groups.iterator(); it.hasNext();) {
			IlpAttribute att = it.next();
			// Matches by identity on the attribute's owning group.
			if (att.getAttributeGroup() == group) {
				toRemove.add(att);
			}
		}
		groups.removeAll(toRemove);
	}

	/**
	 * Returns the collection of all attributes available in each
	 * group defined in this extended attribute group.
	 * @return a Set of IlpAttributes
	 */
	Collection<IlpAttribute> getAttributesFromGroups() {
		// Preserves group order and collapses attributes supplied by several groups.
		LinkedHashSet<IlpAttribute> atts = new LinkedHashSet<IlpAttribute>();
		if (this.groupSet != null) {
			for (Iterator<IlpAttributeGroup> g = this.groupSet.iterator(); g.hasNext();) {
				IlpAttributeGroup group = g.next();
				atts.addAll(group.getAttributes());
			}
		}
		return atts;
	}

	/**
	 * Removes from the specified collection the attributes without group, and the
	 * attributes of the specified group that this group no longer holds.
	 * @param collection The Collection to change.
	 * @param group The IlpAttributeGroup of given attributes.
	 */
	void removeDetachedAttributes(Collection<IlpAttribute> collection, IlpAttributeGroup group) {
		if (collection == null) {
			return;
		}
		List<IlpAttribute> toRemove = new ArrayList<IlpAttribute>();
		for (Iterator<IlpAttribute> it = collection.iterator(); it.hasNext();) {
			IlpAttribute attribute = it.next();
			if (attribute.getAttributeGroup() == null) {
				toRemove.add(attribute);
			}
			if (attribute.getAttributeGroup() == group && !group.hasAttribute(attribute)) {
				toRemove.add(attribute);
			}
		}
		collection.removeAll(toRemove);
	}

	/**
	 * Changes in the content of an included attribute group are
	 * propagated to this (container) IlpExtendedAttributeGroup instance.
	 */
	//----------------------------------------------------------------------------------------
	//                                  AttributeGroupListener
	//----------------------------------------------------------------------------------------
	/**
	 * @see ilog.cpl.model.AttributeGroupListener#attributeAdded(AttributeGroupEvent)
	 */
	public void attributeAdded(AttributeGroupEvent event) {
		IlpAttribute attribute = event.getAttribute();
		this.attributesCache = null;
		this.declaredCache = null;
		ensureHiddenAttributes();
		ensureVisibleAttributes();
		// Forwarded only when no local visible or hidden override exists for the attribute.
		if (!this.hiddenAttributes.contains(attribute) && !this.visibleAttributes.contains(attribute)) {
			fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeAdded, this, attribute));
		}
	}

	/**
	 * @see ilog.cpl.model.AttributeGroupListener#attributeRemoved(AttributeGroupEvent)
	 */
	public void attributeRemoved(AttributeGroupEvent event) {
		IlpAttribute attr = event.getAttribute();
		if (attr == null) return;
		
		this.attributesCache = null;
		this.declaredCache = null;
		this.ensureHiddenAttributes();
		this.ensureVisibleAttributes();
		IlpAttributeGroup targetGroup = event.getAttributeGroup();
		boolean hasChanged = false;
		// An event without a group fires nothing.
		if (targetGroup != null) {
			// If the group still holds the attribute, a change is reported only when no local
			// override already accounts for it. Otherwise the attribute is gone, so its local
			// overrides are dropped too.
			if (targetGroup.hasAttribute(attr)) {
				if (this.visibleAttributes.contains(attr)) {
					// nothing to do
				} else if (this.hiddenAttributes.contains(attr)) {
					// nothing to do
				} else {
					hasChanged = true;
				}
			} else {
				hasChanged = true;
				if (this.visibleAttributes.contains(attr)) {
					this.visibleAttributes.remove(attr);
				}
				if (this.hiddenAttributes.contains(attr)) {
					this.hiddenAttributes.remove(attr);
				}
			}
		}
		if (hasChanged) {
			fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeRemoved, this, attr));
		}
	}

	/**
	 * @see ilog.cpl.model.AttributeGroupListener#attributeChanged(AttributeGroupEvent)
	 */
	public void attributeChanged(AttributeGroupEvent event) {
		// Forwarded unconditionally, with this group as the source.
		fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeChanged, this, event.getAttribute()));
	}

	/**
	 * @see ilog.cpl.model.AttributeGroupListener#modelStructureChanged(AttributeGroupEvent)
	 */
	public void modelStructureChanged(AttributeGroupEvent event) {
		this.attributesCache = null;
		this.declaredCache = null;
		// prune attributes no longer held by their group
		IlpAttributeGroup changed = event.getAttributeGroup();
		this.removeDetachedAttributes(this.visibleAttributes, changed);
		this.removeDetachedAttributes(this.hiddenAttributes, changed);
		// Re-fired as AttributeChanged, not ModelStructureChanged.
		fireEvent(new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeChanged, this, event.getAttribute()));
	}

	//----------------------------------------------------------------------------------------
	// Non-domain methods overrides
	//----------------------------------------------------------------------------------------


	@Override
	public Collection<IlpAttribute> getAttributes() {
		// Attributes from all groups in group order, plus local visible ones, minus hidden ones;
		// hidden wins over visible. The result is stored in declaredCache.
		if (this.declaredCache == null) {
			LinkedHashSet<IlpAttribute> allAtts = new LinkedHashSet<IlpAttribute>();
			if (this.groupSet != null) {
				for (Iterator<IlpAttributeGroup> it = groupSet.iterator(); it.hasNext();) {
					IlpAttributeGroup group = it.next();
					allAtts.addAll(group.getAttributes());
				}
			}
			if (super.visibleAttributes != null) {
				allAtts.addAll(super.visibleAttributes);
			}
			if (super.hiddenAttributes != null) {
				allAtts.removeAll(super.hiddenAttributes);
			}
			this.declaredCache = Collections.unmodifiableSet(allAtts);
		}
		return this.declaredCache;
	}

	@Override
	public Collection<IlpAttribute> getDeclaredAttributes() {
		// allAttributes filtered to the local visible set and stored in attributesCache. The empty
		// result for a null allAttributes is not cached.
		if (this.attributesCache == null) {
			if (super.allAttributes == null) {
				return Collections.emptySet();
			}
			LinkedHashSet<IlpAttribute> atts = new LinkedHashSet<IlpAttribute>(super.allAttributes.size());
			for (IlpAttribute attr : super.allAttributes) {
				if (super.visibleAttributes != null && super.visibleAttributes.contains(attr)) {
					atts.add(attr);
				}
			}
			this.attributesCache = Collections.unmodifiableCollection(atts);
		}
		return this.attributesCache;
	}

	@Override
	public IlpAttribute getAttribute(String attributeName) {
		// Local attributes first, then groups in insertion order; the first match wins.
		IlpAttribute result = super.getAttribute(attributeName);
		if (result == null && this.groupSet != null) {
			for (Iterator<IlpAttributeGroup> it = this.groupSet.iterator(); it.hasNext();) {
				result = it.next().getAttribute(attributeName);
				if (result != null) {
					break;
				}
			}
		}
		return result;
	}

	@Override
	public boolean hasAttribute(IlpAttribute attribute) {
		boolean result = super.hasAttribute(attribute);
		if (!result && this.groupSet != null) {
			for (Iterator<IlpAttributeGroup> it = this.groupSet.iterator(); it.hasNext();) {
				result = it.next().hasAttribute(attribute);
				if (result) break;
			}
		}
		return result;
	}

	@Override
	public void setAttributeVisible(IlpAttribute attr, boolean visible) {
		if (attr == null) {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute is invalid");
			throw new IllegalArgumentException("Attribute is invalid");
		}
		// Attributes owned by this group follow the inherited behaviour.
		if (attr.getAttributeGroup() == this) {
			// we can deal with it as the default behavior
			super.setAttributeVisible(attr, visible);
		} else if (this.hasAttribute(attr)) {
			this.attributesCache = null;
			this.declaredCache = null;
			this.ensureVisibleAttributes();
			this.ensureHiddenAttributes();
			// An attribute with no group only logs; the visible and hidden sets stay as they are.
			if (attr.getAttributeGroup() == null) {
				if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
					IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Attribute {0} is not part of any group.", new Object[] { attr.getName() });
				}
			} else {
				// not a local attribute, make it local
				AttributeGroupEvent evt = null;
				// Showing unhides a hidden attribute. Otherwise it is added as local visible only
				// if no group already supplies it.
				if (visible) {
					if (this.hiddenAttributes.contains(attr)) {
						this.hiddenAttributes.remove(attr);
						if (!this.visibleAttributes.contains(attr)) {
							this.visibleAttributes.add(attr);
						}
						evt = new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeAdded, this, attr);
					} else if (!this.visibleAttributes.contains(attr) && !this.getAttributesFromGroups().contains(attr)) {
						this.visibleAttributes.add(attr);
						evt = new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeAdded, this, attr);
					}
				} else {
					// Hiding moves a local visible attribute to hidden. Otherwise it is hidden
					// only if some group supplies it.
					if (this.visibleAttributes.contains(attr)) {
						this.visibleAttributes.remove(attr);
						if (!this.hiddenAttributes.contains(attr)) {
							this.hiddenAttributes.add(attr);
						}
						evt = new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeRemoved, this, attr);
					} else if (!this.hiddenAttributes.contains(attr) && this.getAttributesFromGroups().contains(attr)) {
						this.hiddenAttributes.add(attr);
						evt = new AttributeGroupEvent(AttributeGroupEvent.Type.AttributeRemoved, this, attr);
					}
				}
				if (evt != null) {
					fireEvent(evt);
				}
			}
		}
	}

	@Override
	public boolean isAttributeVisible(IlpAttribute attribute) {
		if (attribute == null) {
			throw new IllegalArgumentException("Invalid attribute");
		} else {
			// Visibility means membership in getAttributes().
			return getAttributes().contains(attribute);
		}
	}

	@Override
	public String getName() {
		// This group's own name wins. Otherwise the default group's name is used, which may still
		// be null.
		String result = super.getName();
		if (result == null) {
			IlpAttributeGroup def = getDefaultAttributeGroup();
			if (def != null) {
				result = def.getName();
			}
		}
		return result;
	}

	/**
	 * Own name only, without the fallback applied by getName().
	 */
	public String getGroupName() {
		return super.getName();
	}


}
