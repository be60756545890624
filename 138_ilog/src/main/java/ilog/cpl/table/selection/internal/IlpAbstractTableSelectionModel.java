package ilog.cpl.table.selection.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.table.selection.TableSelectionListener;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * An abstract selection model that implements the IlpTableSelectionModel
 * and IlpObjectSelectionModel interface for tables. It stores
 * the currently selected objects in the selection model. This model can be
 * extended to implement a more specific selection model relative to cells,
 * rows and columns.
 * 
 * This table selection model stores a set of {@link ilog.cpl.table.selection.IlpArea}.
 */
public abstract class IlpAbstractTableSelectionModel
implements IlpTableSelectionModel, IlpObjectSelectionModel, IlpRepresentationObjectSelectionModel
{
	/**
	 * Source passed in every fired event. It is this model by default, or the wrapping model given
	 * to the constructor, so listeners see that model rather than this one.
	 */
	protected IlpTableSelectionModel eventSource;

	/**
	 * Set of IlpArea. Equal areas collapse into one entry, and areas may overlap each other.
	 */
	protected Set selection = new HashSet();
	protected IlpArea leadSelection;
	private IlpTableSelectionChangeSupport selectionChangeSupport = new IlpTableSelectionChangeSupport();
	private IlpRepresentationObject anchorObject;
	private IlpAttribute anchorAttribute;
	private boolean adjusting;
	private IlpRepresentationObjectMapper objectMapper;


	/**
	 * Creates an abstract selection model with an event source.
	 * @param eventSource A selection model that extends this
	 * model by some other kind of behavior.
	 */
	public IlpAbstractTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		this.eventSource = eventSource;
	}

	/**
	 * Creates an abstract selection model
	 */
	public IlpAbstractTableSelectionModel()
	{
		this.eventSource = this;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelection()
	 */
	public Collection getSelection()
	{
		// Returns the live set, not a copy. Changing it alters the model without firing an event.
		return selection;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#getLeadSelection()
	 */
	public IlpArea getLeadSelection()
	{
		return leadSelection;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public abstract void setSelection(IlpArea cells);

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
	 */
	public void setSelection(IlpRepresentationObject object, IlpAttribute attribute)
	{
		setSelection(new IlpArea(object, attribute));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
	 */
	public void addSelection(IlpRepresentationObject object, IlpAttribute attribute)
	{
		addSelection(new IlpArea(object, attribute));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
	 */
	public void removeSelection(IlpRepresentationObject object, IlpAttribute attribute)
	{
		removeSelection(new IlpArea(object, attribute));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void removeSelection(IlpArea area) {
		// Every selected area that overlaps the given area is dropped whole and replaced by up to
		// two slices covering what is left. Example: selected {r1,r2,r3}x{a,b} and intersection
		// {r2}x{b} leave {r1,r3}x{a,b} and {r2}x{a}.
		boolean hasChanged = false;
		// Slices are collected here and added after the loop, because adding to the selection
		// while iterating it would make the iterator throw ConcurrentModificationException.
		Set slices = new HashSet();

		Iterator selectedAreas = this.selection.iterator();
		while (selectedAreas.hasNext()) {
			IlpArea selectedArea = (IlpArea) selectedAreas.next();

			IlpArea intersection = selectedArea.getIntersection(area);

			if (!intersection.isEmpty()) {
				hasChanged = true;

				// The intersection has been removed
				selectedAreas.remove();

				// Same row count means the intersection spans every row of the area, so only
				// columns can be left. If the column counts also match, the area is removed
				// entirely and no slice is added.
				if (selectedArea.getRepresentationObjects().size() == intersection.getRepresentationObjects().size()) {
					// Only a subset of attributes are excluded

					if (selectedArea.getAttributes().size() != intersection.getAttributes().size()) {
						// If the intersection is not the complete array
						// Must split up the slice in attributes complement

						IlpArea slice = new IlpArea(
								selectedArea.getRepresentationObjects(),
								selectedArea.getAttributes());

						slice.getAttributes().removeAll(intersection.getAttributes());

						slices.add(slice);
					}
				} else {
					// Only a subset of representation objects are excluded

					// The row slice complement (subset of objects)
					// The complete set of attributes is included in this slice
					IlpArea rowSliceComplement = new IlpArea(
							selectedArea.getRepresentationObjects(),
							selectedArea.getAttributes());

					rowSliceComplement.getRepresentationObjects().removeAll(intersection.getRepresentationObjects());
					slices.add(rowSliceComplement);

					if (selectedArea.getAttributes().size() > intersection.getAttributes().size()) {
						// If the intersection is not the complete array
						// Must split up the slice in attributes complement

						// The column slice complement (subset of representation objects, subset of attributes)
						IlpArea colSliceComplement = new IlpArea(
								intersection.getRepresentationObjects(),
								selectedArea.getAttributes());

						colSliceComplement.getAttributes().removeAll(intersection.getAttributes());
						slices.add(colSliceComplement);
					}
				}

			}
		}

		// If we have actually removed anything
		if (hasChanged) {
			// The change list holds the new slices plus the requested area, even where that area
			// is larger than what was selected.
			this.selection.addAll(slices);

			Vector changes = new Vector();
			changes.addAll(slices);
			changes.add(area);

			this.fireSelectionChange(changes);
		}
	}


	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#clearSelection()
	 */
	public void clearSelection() {
		// An empty selection fires nothing, and the anchor and lead are then left untouched.
		if (!this.selection.isEmpty())
		{
			// Copied before clearing so the event lists the areas that were removed.
			Vector oldSelection = new Vector(this.selection);
			this.selection.clear();
			this.leadSelection = null;
			this.anchorObject = null;
			this.anchorAttribute = null;

			this.fireSelectionChange(oldSelection);
		}
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#isSelected(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
	 */
	public boolean isSelected(IlpRepresentationObject object, IlpAttribute attribute)
	{
		// True if any single area contains the pair. A null attribute asks about the whole row, as
		// isRepresentationObjectSelected does.
		Iterator selectedAreasIt = this.selection.iterator();
		while (selectedAreasIt.hasNext()) {
			IlpArea area = (IlpArea)selectedAreasIt.next();
			if (area.contains(object, attribute)) {
				return true;
			}
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#isSelected(ilog.cpl.table.selection.IlpArea)
	 */
	public boolean isSelected(IlpArea area) {
		// A null or empty area never counts as selected.
		if (area == null || area.isEmpty()) {
			return false;
		}

		// No rows means a column area. Each attribute is checked against a null object.
		if (area.getRepresentationObjects().isEmpty()) {
			// All attributes (column) must be selected
			Iterator attrsIt = area.getAttributes().iterator();
			while (attrsIt.hasNext()) {
				IlpAttribute attribute = (IlpAttribute)attrsIt.next();
				if (!this.isSelected(null, attribute)) {
					return false;
				}
			}
		}
		else if (area.getAttributes().isEmpty()) {
			// All representation objects must be selected
			Iterator rosIt = area.getRepresentationObjects().iterator();
			while (rosIt.hasNext()) {
				IlpRepresentationObject ro = (IlpRepresentationObject)rosIt.next();
				if (!this.isSelected(ro, null)) {
					return false;
				}
			}
		}
		else {
			// All the cells must be selected
			Iterator rosIt = area.getRepresentationObjects().iterator();
			// Checked cell by cell, so a cell block spread over several selected areas still
			// counts as selected. Example: 2 rows by 3 attributes makes 6 lookups.
			while (rosIt.hasNext()) {
				IlpRepresentationObject ro = (IlpRepresentationObject)rosIt.next();

				Iterator attrsIt = area.getAttributes().iterator();
				while (attrsIt.hasNext()) {
					IlpAttribute attribute = (IlpAttribute)attrsIt.next();
					if (!this.isSelected(ro, attribute)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#setAnchor(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
	 */
	public void setAnchor(IlpRepresentationObject anchorObject, IlpAttribute anchorAttribute) {
		// The change area holds the new and the old anchor cell, so listeners can update both. An
		// anchor missing its object or its attribute adds nothing.
		Vector repObjs = new Vector(2);
		Vector attrs = new Vector(2);

		if (anchorObject != null && anchorAttribute != null) {
			repObjs.add(anchorObject);
			attrs.add(anchorAttribute);
		}

		if (this.getAnchorObject() != null && this.getAnchorAttribute() != null) {
			repObjs.add(this.getAnchorObject());
			attrs.add(this.getAnchorAttribute());
		}

		IlpArea modifiedArea = new IlpArea(repObjs, attrs);

		Vector changes = new Vector(1);
		changes.add(modifiedArea);

		// Setting the anchor forgets the lead reference, but the lead area stays in the selection.
		this.leadSelection = null;
		this.anchorObject = anchorObject;
		this.anchorAttribute = anchorAttribute;

		// Fires even when the anchor is unchanged.
		this.fireSelectionChange(changes);
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#getAnchorObject()
	 */
	public IlpRepresentationObject getAnchorObject() {
		return this.anchorObject;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#getAnchorAttribute()
	 */
	public IlpAttribute getAnchorAttribute() {
		return this.anchorAttribute;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#isAdjusting()
	 */
	public boolean isAdjusting() {
		return this.adjusting;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#setAdjusting(boolean)
	 */
	public void setAdjusting(boolean adjusting) {
		// Only the switch from adjusting to not adjusting fires. The change is one empty area, so
		// listeners get the final selection with isAdjusting false.
		boolean prevAdjusting = this.adjusting;
		this.adjusting = adjusting;
		if (prevAdjusting && !adjusting) {
			Vector changes = new Vector(1);
			changes.add(new IlpArea());
			this.fireSelectionChange(changes);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelectionListener(ilog.cpl.table.selection.TableSelectionListener)
	 */
	public void addSelectionListener(TableSelectionListener listener) {
		this.selectionChangeSupport.addSelectionListener(listener);
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelectionListener(ilog.cpl.table.selection.TableSelectionListener)
	 */
	public void removeSelectionListener(TableSelectionListener listener) {
		this.selectionChangeSupport.removeSelectionListener(listener);
	}

	/**
	 * Fires a selection change.
	 * @param changes The changes collection contains {@link ilog.cpl.table.selection.IlpArea}
	 */
	protected void fireSelectionChange(Collection changes) {
		// Passes the live selection set and the current adjusting flag.
		this.selectionChangeSupport.fireSelectionChange(this.eventSource, this.selection, changes, this.isAdjusting());
	}

	/**
	 * Sets the helper class responsible for selection
	 * change events.
	 * @param selectionChangeSupport The helper class
	 * responsible for selection change events.
	 */
	public void setSelectionChangeSupport(IlpTableSelectionChangeSupport selectionChangeSupport) {
		// Listeners registered on the previous support object are not carried over.
		this.selectionChangeSupport = selectionChangeSupport;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#getSelectedObject()
	 */
	public IlpObject getSelectedObject() {
		// Get the selected representation object
		IlpRepresentationObject selectedRepObject = this.getSelectedRepresentationObject();
		// Null when no whole-row area is selected.
		if (selectedRepObject == null) {
			return null;
		}

		return selectedRepObject.getIlpObject();
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#getSelectedObjects()
	 */
	public Collection getSelectedObjects() {
		Set selectedObjects = new HashSet();

		Collection selection = this.getSelection();

		Iterator areaIt = selection.iterator();
		while(areaIt.hasNext()) {
			IlpArea area = (IlpArea) areaIt.next();

			// Only areas without attributes (whole rows) count. Cell and column areas are skipped.
			if (area.getAttributes().isEmpty()) {
				Iterator roIt = area.getRepresentationObjects().iterator();
				while(roIt.hasNext()) {
					IlpRepresentationObject ro = (IlpRepresentationObject) roIt.next();
					IlpObject object = ro.getIlpObject();
					// Representation objects without an IlpObject are left out.
					if (object != null) {
						selectedObjects.add(object);
					}
				}
			}
		}

		return selectedObjects;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#setSelectedObject(ilog.cpl.model.IlpObject)
	 */
	public void setSelectedObject(IlpObject object) {
		if (object == null) {
			this.clearSelection();
			return;
		}

		// Without a mapper the call does nothing. A mapping result of null clears the selection
		// through setSelectedRepresentationObject.
		if (this.objectMapper != null && object instanceof IlpObject) {
			this.setSelectedRepresentationObject(this.objectMapper.getRepresentationObject(object));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#setSelectedObjects(java.util.Collection)
	 */
	public void setSelectedObjects(Collection objects) {
		if (objects == null) {
			this.clearSelection();
			return;
		}

		// A null or empty collection both clear the selection.
		if (objects.isEmpty()) {
			this.clearSelection();
			return;
		}

		if (this.objectMapper != null) {
			Set representationObjects = new HashSet(objects.size());
			Iterator objectsIt = objects.iterator();
			while(objectsIt.hasNext()) {
				Object object = objectsIt.next();

				// Elements that are not IlpObject, or that do not map, are skipped. If none map,
				// the empty set clears the selection.
				if (object instanceof IlpObject) {
					IlpRepresentationObject representationObject = this.objectMapper.getRepresentationObject((IlpObject) object);
					if (representationObject != null) {
						representationObjects.add(representationObject);
					}
				}
			}
			this.setSelectedRepresentationObjects(representationObjects);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#isObjectSelected(ilog.cpl.model.IlpObject)
	 */
	public boolean isObjectSelected(IlpObject object) {
		if (object == null) {
			return false;
		}

		// Always false when no mapper is set.
		if (this.objectMapper != null) {
			return this.isRepresentationObjectSelected(this.objectMapper.getRepresentationObject(object));
		}

		return false;
	}


	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#addSelectionObject(ilog.cpl.model.IlpObject)
	 */
	public void addSelectionObject(IlpObject object) {
		if (object == null) {
			return;
		}
		if (this.objectMapper != null) {
			this.addSelectionRepresentationObject(this.objectMapper.getRepresentationObject(object));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpObjectSelectionModel#removeSelectionObject(ilog.cpl.model.IlpObject)
	 */
	public void removeSelectionObject(IlpObject object) {
		if (object == null) {
			return;
		}
		if (this.objectMapper != null) {
			this.removeSelectionRepresentationObject(this.objectMapper.getRepresentationObject(object));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#getSelectedRepresentationObject()
	 */
	public IlpRepresentationObject getSelectedRepresentationObject() {
		Collection selection = this.getSelection();

		Iterator areaIt = selection.iterator();
		while(areaIt.hasNext()) {
			IlpArea area = (IlpArea) areaIt.next();

			// Returns an element of the first whole-row area met. HashSet order decides which one,
			// not insertion order.
			if (area.getAttributes().isEmpty()) {
				return (IlpRepresentationObject) area.getRepresentationObjects().iterator().next();
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#getSelectedRepresentationObjects()
	 */
	public Collection getSelectedRepresentationObjects() {
		Set repObjects = new HashSet();

		Collection selection = this.getSelection();

		Iterator areaIt = selection.iterator();
		while(areaIt.hasNext()) {
			IlpArea area = (IlpArea) areaIt.next();

			if (area.getAttributes().isEmpty()) {
				repObjects.addAll(area.getRepresentationObjects());
			}
		}

		return repObjects;
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#isRepresentationObjectSelected(ilog.cpl.model.IlpRepresentationObject)
	 */
	public boolean isRepresentationObjectSelected(IlpRepresentationObject object) {
		return this.isSelected(object, null);
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#setSelectedRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
	 */
	public void setSelectedRepresentationObject(IlpRepresentationObject object) {
		if (object == null) {
			this.clearSelection();
			return;
		}

		// The anchor is cleared unless it is on the same object. setAnchor fires its own event, so
		// listeners get two events.
		if (!object.equals(this.anchorObject)) {
			this.setAnchor(null, null);
		}

		this.setSelection(new IlpArea(object, null));
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#setSelectedRepresentationObjects(java.util.Collection)
	 */
	public void setSelectedRepresentationObjects(Collection objects) {
		if (objects == null) {
			this.clearSelection();
			return;
		}

		if (objects.isEmpty()) {
			this.clearSelection();
			return;
		}

		// Keeps the anchor only when its object is among the new rows.
		if (!objects.contains(this.anchorObject)) {
			this.setAnchor(null, null);
		}

		this.setSelection(new IlpArea(objects, null));
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#addSelectionRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
	 */
	public void addSelectionRepresentationObject(IlpRepresentationObject object) {
		this.addSelection(new IlpArea(object, null));
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#removeSelectionRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
	 */
	public void removeSelectionRepresentationObject(IlpRepresentationObject object) {
		if (object == this.anchorObject) {
			this.setAnchor(null, null);
		}

		this.removeSelection(new IlpArea(object, null));
	}

	/*
	 * (non-Javadoc)
	 * @see ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel#removeSelectionRepresentationObjects(java.util.Collection)
	 */
	public void removeSelectionRepresentationObjects(Collection objects) {
		// The collection must not be null, since contains is called on it first.
		if (objects.contains(this.anchorObject)) {
			this.setAnchor(null, null);
		}

		this.removeSelection(new IlpArea(objects, null));
	}

	/**
	 * Sets the mapper handling the conversion between the representation object
	 * and the application object.
	 * @param representationObjectMapper The mapper.
	 */
	public void setRepresentationObjectMapper(IlpRepresentationObjectMapper representationObjectMapper) {
		this.objectMapper = representationObjectMapper;
	}

	/**
	 * Returns the mapper handling the conversion between the representation object
	 * and the application object.
	 * @return The mapper.
	 */
	public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
		return this.objectMapper;
	}


	/**
	 * Sets the new selection to the lead selection only.
	 * @param lead The lead selection.
	 */
	public abstract void setLeadSelection(IlpArea lead);

	
	/**
	 * Adds the area to the existing selection.
	 * @param area The area to be added to the selection.
	 */
	public abstract void addSelection(IlpArea area);

}
