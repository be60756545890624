package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpFilter;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.internal.IlpFilteredIterator;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

/**
 * Common behavior of a <code>IlpGraphSelectionModel</code> or of a
 * <code>IlpGraphSelectionProxy</code>.
 * 
 */
public abstract class IlpGraphSelectionModelHelper {

    /**
     * ros is the only stored selection state. uros is a live read-only view of it, so callers see
     * later changes but cannot modify the set.
     */
    protected Set ros = new HashSet();
    protected final Collection uros = Collections
            .unmodifiableCollection(ros);

    /**
     * Zero-length array passed to toArray, which then allocates an array of the right size
     * whenever the selection is non-empty.
     */
    protected static final IlpRepresentationObject[] EMPTY_ARRAY = new IlpRepresentationObject[0];

    protected IlpRepresentationObjectMapper mapper = null;
    /**
     * Live view of business objects derived from ros through each representation object's
     * getIlpObject; nothing is copied, and every iteration reflects the current ros.
     */
    protected final Collection bos = new AbstractCollection() {
        public Iterator iterator() {
            return new IlpFilteredIterator(ros.iterator(), new IlpFilter() {
                // The filter is here to remove the possible null value
                // (unmapped representation object) from the iteration
                public boolean accept(Object object) {
                    return ((IlpRepresentationObject) object).getIlpObject() != null;
                }
            }) {
                public Object next() {
                    return ((IlpRepresentationObject) super.next()).getIlpObject();
                }
            };
        }

        // Walks the whole set on every call and applies the same null test as the iterator filter,
        // so size() always matches what the iteration yields.
        public int size() {
            int size = 0;
            for (Iterator it = ros.iterator(); it.hasNext();) {
                IlpRepresentationObject ro = (IlpRepresentationObject) it.next();
                if (ro.getIlpObject() != null)
                    size++;
            }
            return size;
        }

        // Looks the object up through the mapper instead of scanning ros. Returns false when there
        // is no mapper or the object has no representation object.
        public boolean contains(Object o) {
            if (o instanceof IlpObject && mapper != null) {
                IlpRepresentationObject ro = mapper.getRepresentationObject((IlpObject) o);
                if (ro != null)
                    return ros.contains(ro);
            }
            return false;
        }
    };
    protected final Collection ubos = Collections.unmodifiableCollection(bos);

    /**
     * Fires a <code>IlpDataModelEvent</code> to notify that a set of
     * <code>IlpRepresentationObject</code> (representation objects) are
     * selected.
     * 
     * @param repObjects
     *            The selected representation objects.
     */
    protected abstract void fireSelectEvent(IlpRepresentationObject[] repObjects);

    /**
     * Fires a <code>IlpDataModelEvent</code> to notify that a set of
     * <code>IlpRepresentationObject</code> (representation objects) are
     * deselected.
     * 
     * @param repObjects
     *            The representation objects to deselect.
     */
    protected abstract void fireDeselectEvent(IlpRepresentationObject[] repObjects);

    /**
     * Returns the selected <code>IlpRepresentationObject</code>. When several
     * objects are selected, the first one is returned.
     * 
     * @return The representation object that is selected, or <code>null</code>
     *         when no objects are selected.
     */
    public IlpRepresentationObject getSelectedRepresentationObject() {
        // With a HashSet, "first" is whichever element iteration yields first, not the earliest
        // one selected.
        if (ros.isEmpty())
            return null;
        return (IlpRepresentationObject) ros.iterator().next();
    }

    /**
     * Returns the selected <code>IlpRepresentationObject</code> objects.
     * 
     * @return Current selected objects.
     */
    public Collection getSelectedRepresentationObjects() {
        // Returns the same live read-only view on every call, never a snapshot.
        return uros;
    }

    /**
     * Sets the selected representation object of this selection model. Removes
     * the current selection and sets the provided representation object as the
     * one and only selected object.
     * 
     * @param ro
     *            A representation object to add to the selection model.
     * @see #clearSelection()
     * @see #setSelectedRepresentationObjects(Collection)
     */
    public void setSelectedRepresentationObject(IlpRepresentationObject ro) {
        if (ro == null) {
            this.clearSelection();
        } else {
            this.setSelectedRepresentationObjects(Collections.singleton(ro));
        }
    }

    /**
     * Synchronizes the selection model with a collection of representation
     * objects.
     * <p>
     * The current selected state of every representation object in the
     * collection become selected. If some represention object in the model is
     * not in the collection, its selected state become deselected.
     * <p>
     * If no represention object is provided at all, the selection model is
     * cleared and all selection events are fired.
     * <p>
     * In addition, at most one <code>IlpDataModelEvent</code> (select) and at
     * most one <code>IlpDataModelEvent</code> (delesect) are sent. Only
     * objects that are really selected or unselected are reported.
     * 
     * @param representationObjects
     *            A collection of <code>IlpRepresentationObject</code>, or
     *            <code>null</code> to clear the selection.
     */
    public void setSelectedRepresentationObjects(Collection representationObjects) {
        // Both null and empty clear the selection, firing one deselect event for everything
        // previously selected.
        if (representationObjects == null) {
            this.clearSelection();
            return;
        }
        if (representationObjects.isEmpty()) {
            this.clearSelection();
            return;
        }

        // split into newly selected objects and objects that are no longer selected
        Set addedRepresentationObjects = new HashSet(representationObjects.size());
        // Starts as a copy of the current selection. Each incoming object found here is removed,
        // so what remains is exactly what must be deselected; objects not found are new.
        Set removedRepresentationObjects = new HashSet(ros);
        for (Iterator it = representationObjects.iterator(); it.hasNext();) {
            IlpRepresentationObject ro = (IlpRepresentationObject) it.next();
            // Null entries take no part in the diff and produce no event.
            if (ro != null) {
                if (!removedRepresentationObjects.remove(ro)) {
                    // representation was not previously selected
                    addedRepresentationObjects.add(ro);
                }
            }
        }
        // record currently selected objects
        ros.clear();
        // The stored selection is replaced before any event fires, so listeners already see the
        // new state.
        ros.addAll(representationObjects);
        ros.remove(null);

        // Deselect fires before select. Example: old {A, B}, new {B, C} gives deselect [A], then
        // select [C]; B gets no event.
        if (!removedRepresentationObjects.isEmpty()) {
            // fire the event to deselect objects that were selected before
            fireDeselectEvent((IlpRepresentationObject[]) removedRepresentationObjects
                    .toArray(new IlpRepresentationObject[removedRepresentationObjects.size()]));
        }
        if (!addedRepresentationObjects.isEmpty()) {
            // fire the event to select objects that were not selected before
            fireSelectEvent((IlpRepresentationObject[]) addedRepresentationObjects
                    .toArray(new IlpRepresentationObject[addedRepresentationObjects.size()]));
        }
    }

    /**
     * Returns <code>true</code> if the representation object is currently
     * selected.
     * 
     * @param ro
     *            The representation object to test.
     * @return <code>true</code> if the representation object is currently
     *         selected; <code>false</code> otherwise.
     */
    public boolean isRepresentationObjectSelected(IlpRepresentationObject ro) {
        return ros.contains(ro);
    }

    /**
     * Adds a <code>IlpRepresentationObject</code> (representation object) to
     * this selection model.
     * 
     * <p>
     * This procedure does Not remove any objects selected before.
     * </p>
     * 
     * @param ro -
     *            The representation object to add.
     */
    public void addSelectionRepresentationObject(IlpRepresentationObject ro) {
        if (ro == null)
            return;
        // Fires only when membership actually changed; adding an already selected object is
        // silent.
        if (ros.add(ro)) {
            fireSelectEvent(new IlpRepresentationObject[] { ro });
        }
    }

    /**
     * Removes a <code>IlpRepresentationObject</code> (representation object)
     * from this selection model.
     * <p>
     * This procedure does Not remove any objects selected before.
     * 
     * @param ro -
     *            The representation object to remove
     */
    public void removeSelectionRepresentationObject(IlpRepresentationObject ro) {
        if (ro == null)
            return;
        // Fires only when the object was actually selected.
        if (ros.remove(ro)) {
            fireDeselectEvent(new IlpRepresentationObject[] { ro });
        }
    }

    /**
     * Removes the <code>IlpRepresentationObject</code> from the specified
     * collection from the selection model, then fires the deselection event
     * with the objects that were part of the selection.
     * 
     * @param repObjects
     *            A collection of representation objects to be removed.
     */
    public void removeSelectionRepresentationObjects(Collection repObjects) {
        // The array is sized for the case where every given object was selected, then trimmed.
        // Example: 3 given, 1 actually selected gives a length-1 array.
        IlpRepresentationObject[] deselected = new IlpRepresentationObject[repObjects.size()];
        int maxIndex = repObjects.size() - 1;
        int idx = 0;
        for (Iterator it = repObjects.iterator(); it.hasNext();) {
            IlpRepresentationObject ro = (IlpRepresentationObject) it.next();
            if (ros.remove(ro)) {
                deselected[idx++] = ro;
            }
        }
        // trim/resize the array of deselected objects
        if (idx <= maxIndex) {
            IlpRepresentationObject tmpDeselected[] = new IlpRepresentationObject[idx];
            System.arraycopy(deselected, 0, tmpDeselected, 0, idx);
            deselected = tmpDeselected;
        }
        // Unlike clearSelection, this fires even when nothing was removed, with an empty array.
        fireDeselectEvent(deselected);
    }

    /**
     * Removes all selected objects from the selection model and fires the
     * selection events. Nothing happens if there are no selected objects.
     */
    public void clearSelection() {
        // The snapshot is taken before clear() so listeners receive the removed objects while the
        // selection is already empty.
        if (!ros.isEmpty()) {
            IlpRepresentationObject[] repObjects = (IlpRepresentationObject[]) ros
                    .toArray(EMPTY_ARRAY);
            IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, "removing all from model selection: {0}", //$NON-NLS-1$
                    ros);
            ros.clear();
            fireDeselectEvent(repObjects);
        }
    }

    /**
     * Returns the selected <code>IlpObject</code>. If several objects are
     * selected, the first one is returned. The business objects are derived
     * from the selected representation objects and the mapper.
     * 
     * @see #setRepresentationObjectMapper(IlpRepresentationObjectMapper)
     * 
     * @return The business object that is selected, or <code>null</code>
     *         either when no objects are selected or when the object mapper is
     *         not set.
     */
    public IlpObject getSelectedObject() {
        // Without a mapper this returns null even when representation objects are selected.
        if (mapper == null) {
            return null;
        }
        // bos skips representation objects without a business object, so this returns the first
        // mapped one.
        Iterator it = bos.iterator();
        if (it.hasNext()) {
            return (IlpObject) it.next();
        }
        return null;
    }

    /**
     * Returns the currently selected business objects. The business objects are
     * derived from the selected representation objects and the mapper.
     * 
     * @see #setRepresentationObjectMapper(IlpRepresentationObjectMapper)
     * 
     * @return A collection of currently selected <code>IlpObject</code>, or
     *         an empty collection.
     */
    public Collection getSelectedObjects() {
        if (mapper == null) {
            // EMPTY_LIST is immutable, which matches the read-only view returned otherwise.
            return Collections.EMPTY_LIST;
        }
        return ubos;
    }

    /**
     * Sets the current selection to provided business object.
     * 
     * @param object
     *            The business object to select. The object mapper must have
     *            been set, Otherwise nothing happens.
     * @see #setRepresentationObjectMapper(IlpRepresentationObjectMapper)
     */
    public void setSelectedObject(IlpObject object) {
        // Selection
        if (object == null) {
            clearSelection();
        } else {
            if (mapper != null && object instanceof IlpObject) {
                // An object with no representation yields null, and
                // setSelectedRepresentationObject(null) clears the whole selection.
                IlpRepresentationObject ro = mapper.getRepresentationObject(object);
                setSelectedRepresentationObject(ro);
            }
        }
    }

    /**
     * Sets the current selection to the specified business objects.
     * <p>
     * This procedure will do nothing and log a message if the object mapper has
     * not been set.
     * <p>
     * The representation object of each given object is looked up through the
     * mapper and selected.
     * 
     * @param objects
     *            The collection of business objects that should be selected, or
     *            <code>null</code> if everything should be deselected.
     * @see #setRepresentationObjectMapper(IlpRepresentationObjectMapper)
     */
    public void setSelectedObjects(Collection objects) {
        if (objects == null) {
            clearSelection();
            return;
        }
        if (objects.isEmpty()) {
            clearSelection();
            return;
        }
        // Unlike null or empty input, a missing mapper leaves the selection unchanged.
        if (mapper == null) {
            IlpGraphLoggers.ilog_cpl_graph_selection
            .log(Level.FINE, "cannot set selected objects, adapter not known"); //$NON-NLS-1$
            return;

        }
        // Collecting into a set collapses objects that map to the same representation object. If
        // every entry is dropped as unmapped or not a business object, reps is empty and the
        // selection is cleared.
        Set reps = new HashSet(objects.size());
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof IlpObject) {
                IlpRepresentationObject ro = mapper.getRepresentationObject((IlpObject) o);
                if (ro != null) {
                    reps.add(ro);
                } else {
                    IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
                            "cannot add {0} to selection model, object's representation does not exist", //$NON-NLS-1$
                            new Object[] { ((IlpObject) o).getIdentifier() });
                }

            } else {
                IlpGraphLoggers.ilog_cpl_graph_selection
                .log(
                        Level.FINE,
                        "cannot add {0} to selection model, object is not a business object", new Object[] { o }); //$NON-NLS-1$
            }
        }

        setSelectedRepresentationObjects(reps);
    }

    /**
     * Always false without a mapper, even if the object's representation is selected.
     */
    public boolean isObjectSelected(IlpObject object) {
        if (mapper == null) {
            return false;
        }
        return bos.contains(object);

    }

    public void addSelectionObject(IlpObject object) {
        if (object == null)
            return;

        if (mapper == null) {
            IlpGraphLoggers.ilog_cpl_graph_selection
                    .log(
                            Level.FINE,
                            "cannot add {0} to selection model, adapter not known", new Object[] { object }); //$NON-NLS-1$
            return;
        }

        // An unmapped object gives null here, which addSelectionRepresentationObject ignores.
        IlpRepresentationObject ro = mapper.getRepresentationObject(object);
        addSelectionRepresentationObject(ro);

    }

    public void removeSelectionObject(IlpObject object) {
        if (object == null)
            return;
        if (mapper == null) {
            IlpGraphLoggers.ilog_cpl_graph_selection
                    .log(
                            Level.FINE,
                            "cannot remove {0} from selection model, adapter not known", new Object[] { object }); //$NON-NLS-1$
            return;
        }
        // An unmapped object gives null here, which removeSelectionRepresentationObject ignores.
        IlpRepresentationObject ro = mapper.getRepresentationObject(object);
        removeSelectionRepresentationObject(ro);
    }

    public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
        return mapper;
    }

    /**
     * Provides a mapper for representation objects
     * 
     * @param mapper
     *            A converter between <code>IlpRepresentationObject</code> and
     *            <code>IlpObject</code>, or <code>null</code> if nothing can be done.
     */
    public void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper) {
        IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
                "replacing IlpRepresentationObjectMapper {0} with {1}", //$NON-NLS-1$
                new Object[] { this.mapper, mapper });
        // ros is kept as is; only the mapper-based lookups and the null-mapper guards are
        // affected.
        this.mapper = mapper;

    }

}
