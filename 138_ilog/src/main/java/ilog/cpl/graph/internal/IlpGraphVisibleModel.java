package ilog.cpl.graph.internal;

import ilog.cpl.graph.GraphModelListener;
import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.IlpGraphModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.internal.IltCardItemContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * The graph visible model.
 * <p>
 * The visible model used by the graph view module holds the representation objects that are
 * visible in the graph view, the links connected to each of them, and the expansion states of
 * the observed objects. Every change in this model is forwarded to the visible model connector of
 * the attached graph view.
 * <p>
 * When links are redirected to parents (the default), a link whose end is not in the model is
 * attached to the nearest visible ancestor of that end, and its end is changed automatically when
 * the containers are added or removed.
 */
public abstract class IlpGraphVisibleModel implements GraphModelListener {

    protected IlpGraphView view;
    protected IlpGraphModel staticModel;
    protected boolean redirectLinksToParent = true;
    /**
     * Keys are links and values are LinkEnds. The weak keys let an entry go once the link is no
     * longer referenced elsewhere.
     */
    private final Map endOverrides = new WeakHashMap();     // map(linkObject, endsData)
    /**
     * Every contained object maps to a non-null adjacency collection, EMPTY_LIST when it has none,
     * links included, so a non-null get means the object is contained.
     */
    private final ObjectMap visibleObjects = new ObjectMap();     // ObjectMap(object, collection(linkObject))
    /**
     * A live read-only view: it reflects later additions and removals.
     */
    private final Collection objects = Collections.unmodifiableCollection(visibleObjects.keySet());
    /**
     * Links whose end is not contained yet, grouped by that end; addObject moves the collection
     * into visibleObjects when the end arrives. No empty collection is kept here.
     */
    private final Map pendingAdjacency = new HashMap();     // map(nodeObject, collection(linkObject))
    private final Map observedStates = new HashMap();     // map(observedObject, expansionState)
    /**
     * Expansion states of removed containers, restored by addObject; the weak keys let entries go
     * with their nodes.
     */
    private final Map savedExpansionStates = new WeakHashMap();     // map(nodeObject, expansionState)

    // FIXME double check thread safety once and for all

    protected IlpGraphVisibleModel(IlpGraphModel staticModel) {
        this.staticModel = staticModel;
        // Calls an abstract method from the constructor, so a subclass override runs before that
        // subclass's own field initializers.
        addModelListener();
    }

    /**
     * Change the graph view to which this model will fire events. Initially, the model is not
     * attached to any graph view.
     */
    public synchronized void setGraphView(IlpGraphView view) {
        // Fire methods read the view under the same monitor, so each event goes to a single
        // consistent view.
        this.view = view;
    }

    /**
     * Required to remove the attached listeners from the discarded model.
     */
    public void dispose() {
        removeModelListener();
    }

    abstract protected void addModelListener();

    abstract protected void removeModelListener();

    /**
     * Return whether links are redirected to the visible ancestors of their ends.
     */
    public boolean isRedirectLinksToParent() {
        return redirectLinksToParent;
    }

    // observing

    /**
     * Start observing the specified object. Its expansion state is set to
     * {@link IlpExpansionState#VISIBLE_CHILDREN}.
     */
    public void startObserving(IlpRepresentationObject item) {
        // Replaces any earlier state with VISIBLE_CHILDREN.
        observedStates.put(item, IlpExpansionState.VISIBLE_CHILDREN);
    }

    /**
     * Stop observing the specified object and forget its expansion state.
     */
    public void stopObserving(IlpRepresentationObject item) {
        observedStates.remove(item);
    }

    /**
     * Test whether the specified object is observed or contained in the model.
     */
    public boolean isObserved(IlpRepresentationObject item) {
        // True for contained objects even when they are not observed.
        return visibleObjects.get(item) != null || observedStates.get(item) != null;
    }

    // ObjectMap methods

    /**
     * Change the underlying data structure to add an item; permits subclasses to override this
     * method.
     */
    protected void doAddObject(IlpRepresentationObject item, Collection adjacent) {
        visibleObjects.put(item, adjacent);
    }

    /**
     * Change the underlying data structure to remove an item; permits subclasses to override this
     * method.
     */
    protected void doRemoveObject(IlpRepresentationObject item) {
        visibleObjects.remove(item);
    }

    /**
     * Return an unmodifiable collection of the objects that this model contains.
     * <p>
     * This collection is not a copy but a view of the underlying set of the model.
     * 
     * @see #contains(IlpRepresentationObject)
     */
    public Collection getObjects() {
        return objects;
    }

    /**
     * Return <code>true</code> if the given object has no children in the static model. This
     * method always returns <code>true</code> when the object is not a representation node.
     */
    public boolean isLeaf(IlpRepresentationObject item) {
        if (item instanceof IlpRepresentationNode) {
            return staticModel.isLeaf((IlpRepresentationNode) item);
        } else {
            return true;
        }
    }

    /**
     * Return the children of the given object in the static model. This method always returns the
     * empty list when the object is not a representation node.
     */
    public List getChildren(IlpRepresentationObject item) {
        if (item instanceof IlpRepresentationNode) {
            return staticModel.getChildren((IlpRepresentationNode) item);
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Return the representation that contains <code>object</code>, or <code>null</code> if
     * <code>object</code> is a root of the structure.
     */
    public IlpRepresentationObject getParent(IlpRepresentationObject item) {
        return staticModel.getParent(item);
    }

    /**
     * Return <code>true</code> if the given object represents a node.
     * <p>
     * This method always returns <code>false</code> when the object is not a representation node.
     */
    public boolean isNode(IlpRepresentationObject item) {
        if (item instanceof IlpRepresentationNode) {
            return staticModel.isNode((IlpRepresentationNode) item);
        } else {
            return false;
        }
    }

    /**
     * Returns true if the specified representation object represents a link, false otherwise.
     */
    public boolean isLink(IlpRepresentationObject item) {
        if (item instanceof IlpRepresentationNode) {
            return staticModel.isLink((IlpRepresentationNode) item);
        } else {
            return false;
        }

    }

    /**
     * Return the source of the given link.
     * <p>
     * If the end is an override (see {@link #setFromOverride(IlpRepresentationObject,
     * IlpRepresentationObject) setFromOverride}), returns the override. Otherwise, delegate to the
     * static model.
     */
    public IlpRepresentationObject getFrom(IlpRepresentationObject item) {
        // Each side falls back to the static model on its own; a null field means no override on
        // that side.
        LinkEnds ends = (LinkEnds) endOverrides.get(item);
        if (ends != null && ends.from != null) {
            return ends.from;
        } else {
            return staticModel.getFrom(item);
        }
    }

    /**
     * Return the destination of the given link.
     * <p>
     * If the end is an override (see {@link #setToOverride(IlpRepresentationObject,
     * IlpRepresentationObject) setToOverride}), returns the override. Otherwise, delegate to the
     * static model.
     */
    public IlpRepresentationObject getTo(IlpRepresentationObject item) {
        LinkEnds ends = (LinkEnds) endOverrides.get(item);
        if (ends != null && ends.to != null) {
            return ends.to;
        } else {
            return staticModel.getTo(item);
        }
    }

    /**
     * Return an unmodifiable collection of the links that are linked to the given node.
     * <p>
     * This collection is not a copy but a view of the underlying adjacency collection of the model.
     */
    public Collection getConnectedLinks(IlpRepresentationObject item) {
        // Contained links map to EMPTY_LIST, so for a link the result is empty, not an exception.
        Collection links = (Collection) visibleObjects.get(item);
        if (links == null) {
            throw new IllegalArgumentException("node not contained in this model: " + item);
        }
        return Collections.unmodifiableCollection(links);
    }

    // adjacencies

    /**
     * Add a link to the adjacency collection of an item; works either for contained objects or for
     * orphan objects.
     * <p>
     * The link is added to the pending adjacency collection if <code>end</code> is not in the
     * model.
     */
    protected void addAdjacency(IlpRepresentationObject link, IlpRepresentationObject end) {
        if (end == null) {
            return;
        }
        Collection adjacent = (Collection) visibleObjects.get(end);
        if (adjacent != null) {
            // EMPTY_LIST is a shared immutable instance, compared by identity, so adding to it
            // would throw; it is swapped for a fresh list in the map before the first link is
            // added.
            if (adjacent == Collections.EMPTY_LIST) {
                // once this list is modified, it becomes instantiated!
                adjacent = new ArrayList();
                visibleObjects.put(end, adjacent);
            }
        } else {
            adjacent = (Collection) pendingAdjacency.get(end);
            if (adjacent == null) {
                adjacent = new ArrayList();
                pendingAdjacency.put(end, adjacent);
            }
        }
        // Re-adding the same link to an end leaves a single entry.
        if (!adjacent.contains(link)) {
            adjacent.add(link);
        }
    }

    /**
     * Remove a link from the adjacency of an item; works either for contained objects or for orphan
     * objects.
     * <p>
     * A pending adjacency collection that becomes empty is dropped.
     */
    protected void removeAdjacency(IlpRepresentationObject link, IlpRepresentationObject end) {
        if (end == null) {
            return;
        }
        Collection adjacent = (Collection) visibleObjects.get(end);
        if (adjacent != null) {
            adjacent.remove(link);
        } else {
            Collection pending = (Collection) pendingAdjacency.get(end);
            if (pending != null) {
                pending.remove(link);
                // Dropping the empty collection makes a later addObject of this end start from
                // EMPTY_LIST.
                if (pending.isEmpty()) {
                    pendingAdjacency.remove(end);
                }
            }
        }
    }

    /**
     * Note a change of one end of a link. Update the adjacency collections and notify listeners. If
     * the old and new ends of the link are identical, nothing happens.
     * <p>
     * An end that is also the other end of the link keeps its adjacency.
     */
    protected void noteEndChanged(IlpRepresentationObject link, boolean fromSide, IlpRepresentationObject oldEnd, IlpRepresentationObject newEnd) {
        if (oldEnd != newEnd) {
            // The other end of the link. For a self-loop, addAdjacency keeps a single entry, so
            // the old end is not dropped if the other end still uses it, and the new end is not
            // added twice.
            IlpRepresentationObject currentEnd = fromSide ? getTo(link) : getFrom(link);
            if (oldEnd != currentEnd) {
                removeAdjacency(link, oldEnd);
            }
            if (newEnd != currentEnd) {
                addAdjacency(link, newEnd);
            }
            fireLinkEndChanged(link, fromSide, oldEnd, newEnd);
        }
    }

    // end override management

    /**
     * Return the overridden source of the given link, or <code>null</code> if it does not have
     * one.
     */
    public IlpRepresentationObject getFromOverride(IlpRepresentationObject item) {
        LinkEnds ends = (LinkEnds) endOverrides.get(item);

        if (ends != null) {
            return ends.from;
        }
        return null;
    }

    /**
     * Return the overridden destination of the given link, or <code>null</code> if it does not
     * have one.
     */
    public IlpRepresentationObject getToOverride(IlpRepresentationObject item) {
        LinkEnds ends = (LinkEnds) endOverrides.get(item);

        if (ends != null) {
            return ends.to;
        }
        return null;
    }

    /**
     * Override the source of a link and notify listeners. A <code>null</code> end removes the
     * override.
     */
    public void setFromOverride(IlpRepresentationObject link, IlpRepresentationObject end) {
        setFromOverride(link, end, true);
    }

    /**
     * Override the source of a link and specify whether to notify listeners of the end change. A
     * <code>null</code> end removes the override.
     * 
     * @throws IllegalArgumentException if the new end is itself a link
     */
    protected void setFromOverride(IlpRepresentationObject link, IlpRepresentationObject end, boolean notify) {
        // isLink(null) is false, so a null end passes and clears the override.
        if (isLink(end)) {
            throw new IllegalArgumentException("new end of link " + link + " is itself a link");
        }
        // The visible source before the change, which is the old end reported to noteEndChanged.
        IlpRepresentationObject from = getFrom(link);
        LinkEnds ends = (LinkEnds) endOverrides.get(link);
        if (ends != null) {
            // The entry is dropped only when both sides are cleared, so getFrom falls back to the
            // static model. Clearing one side keeps the other side's override.
            if (end == null && ends.to == null) {
                endOverrides.remove(link);
            } else {
                ends.from = end;
            }
        } else if (end != null) {
            ends = new LinkEnds();
            ends.from = end;
            endOverrides.put(link, ends);
        }
        if (notify) {
            // Clearing the override makes the static source visible again, so the new end is read
            // after the update.
            if (end == null) {
                end = getFrom(link);
            }
            noteEndChanged(link, true, from, end);
        }
    }

    /**
     * Override the destination of a link and notify listeners. A <code>null</code> end removes the
     * override.
     */
    public void setToOverride(IlpRepresentationObject link, IlpRepresentationObject end) {
        setToOverride(link, end, true);
    }

    /**
     * Override the destination of a link and specify whether to notify listeners of the end
     * change. A <code>null</code> end removes the override.
     * 
     * @throws IllegalArgumentException if the new end is itself a link
     */
    protected void setToOverride(IlpRepresentationObject link, IlpRepresentationObject end, boolean notify) {
        if (isLink(end)) {
            throw new IllegalArgumentException("new end of link " + link + " is itself a link");
        }
        // The visible destination before the change, which is the old end reported to
        // noteEndChanged.
        IlpRepresentationObject to = getTo(link);
        LinkEnds ends = (LinkEnds) endOverrides.get(link);
        if (ends != null) {
            // The entry is dropped only when both sides are cleared; clearing one side keeps the
            // other side's override.
            if (end == null && ends.from == null) {
                endOverrides.remove(link);
            } else {
                ends.to = end;
            }
        } else if (end != null) {
            ends = new LinkEnds();
            ends.to = end;
            endOverrides.put(link, ends);
        }
        if (notify) {
            // Clearing the override makes the static destination visible again, so the new end is
            // read after the update.
            if (end == null) {
                end = getTo(link);
            }
            noteEndChanged(link, false, to, end);
        }
    }

    /**
     * Remove all end overrides attached to the specified object. The adjacency collections are not
     * updated.
     */
    protected void removeOverrides(IlpRepresentationObject item) {
        // Callers that need the adjacency to stay consistent must remove it with the overridden
        // ends first.
        endOverrides.remove(item);
    }

    /**
     * Search the nearest object, <code>start</code> or one of its ancestors, that is contained in
     * the model; return <code>start</code> if the search reaches a root or the parent of the link.
     * <p>
     * The endpoint must validate {@link #checkEndPoint(IlpRepresentationObject) checkEndPoint};
     * otherwise we return <code>start</code>.
     */
    protected IlpRepresentationObject getEndOverride(IlpRepresentationObject start, IlpRepresentationObject link) {
        // Climbs from start to the nearest contained ancestor, never reaching the link's own
        // parent. Example: link L under P, end E under A under P. If E is hidden and A is
        // contained, A is returned. If A is hidden too, A's parent is P, so E itself is returned.
        IlpRepresentationObject candidate = start;
        IlpRepresentationObject commonParent = getParent(link);
        while (!contains(candidate)) {
            IlpRepresentationObject parent = getParent(candidate);

            // don't override if we should stop at the parent
            // of the link
            if (parent == null || parent == commonParent) {
                candidate = start;
                break;
            }
            candidate = parent;
        }
        // A rejected candidate falls back to start, even when start is not contained.
        if (checkEndPoint(candidate)) {
            return candidate;
        } else {
            return start;
        }
    }

    // internal updates

    /**
     * Return <code>true</code> if the specified object is currently contained in the model.
     */
    public boolean contains(IlpRepresentationObject item) {
        return visibleObjects.get(item) != null;
    }

    /**
     * Add the given item to the visible model.
     */
    public void addObject(IlpRepresentationObject item, IlpRepresentationObject parent, boolean fireContainer) {
        // Adding a contained item again is a no-op and fires no event.
        if (contains(item)) {
            return;
        }
        Collection adjacent = null;
        if (isLink(item)) {
            IlpRepresentationObject from = getFrom(item);
            IlpRepresentationObject to = getTo(item);

            // FIXME manage from and to pending end overrides for this link; eg. parent collapsed
            // but end not
            if ((from != null && isLink(from)) || (to != null && isLink(to))) {
                throw new RuntimeException("from/to end on link " + item + " is itself a link");
            }
            if (isRedirectLinksToParent()) {
                // the ends may have been replaced in the model by other keys for the same
                // business objects, so look up the current keys first
                IlpRepresentationObject endOverride = (from != null) ? getEndOverride(visibleObjects.getNewKey(from), item) : null;
                // An override is stored only when it differs from the static end. No event is
                // fired because the link has not been announced yet; its adjacency is recorded
                // just below.
                setFromOverride(item, (endOverride != from) ? endOverride : null, false);
                IlpRepresentationObject toEndOverride = (to != null) ? getEndOverride(visibleObjects.getNewKey(to), item) : null;
                setToOverride(item, (toEndOverride != to) ? toEndOverride : null, false);
                // use the new values of the endpoints, now redirected to the containing object (if any)
                from = endOverride;
                to = toEndOverride;
            }

            // A self-loop is recorded once in its end's adjacency.
            addAdjacency(item, from);
            if (from != to) {
                addAdjacency(item, to);
            }
            // Links also get EMPTY_LIST so that contains works for them. Their ends are tracked in
            // the ends' collections, not in their own.
            doAddObject(item, Collections.EMPTY_LIST);
        } else {
            // possibility of being the source or destination of pending links
            adjacent = (Collection) pendingAdjacency.get(item);
            if (adjacent != null) {
                pendingAdjacency.remove(item);
            } else {
                adjacent = Collections.EMPTY_LIST;
            }
            doAddObject(item, adjacent);
        }
        // The item is announced before links are redirected onto it, so the view knows it by the
        // time an end change names it.
        fireObjectAdded(item, parent);
        // links attached to the parent may now be redirected to this item
        if (isRedirectLinksToParent() && !isLink(item)) {
            if (getParent(item) != null) {
                adjacent = (Collection) visibleObjects.get(getParent(item));
            }
            if (adjacent != null) {
                // A copy is iterated because the setXOverride calls below change adjacency
                // collections, including this one.
                ArrayList linkClone = new ArrayList(adjacent);

                // TODO cache links with the shape object instead, to be faster?
                for (Iterator i = linkClone.iterator(); i.hasNext();) {
                    IlpRepresentationObject link = (IlpRepresentationObject) i.next();
                    IlpRepresentationObject from = null;
                    IlpRepresentationObject to = null;

                    if (link instanceof IlpRepresentationLink) {
                        from = staticModel.getFrom((IlpRepresentationLink) link);
                        to = staticModel.getTo((IlpRepresentationLink) link);
                    }
                    if ((from != null) && (to != null)) {

                        // FIXME provide a hint so that we know whether we are dealing with from or
                        // to ends
                        IlpRepresentationObject fromOverride = getEndOverride(from, link);
                        IlpRepresentationObject toOverride = getEndOverride(to, link);
                        // Only links whose redirected from or to end is now this item are updated
                        // and announced again.
                        if (fromOverride == item || toOverride == item) {
                            setFromOverride(link, (fromOverride != from) ? fromOverride : null);
                            setToOverride(link, (toOverride != to) ? toOverride : null);
                            fireObjectAdded(link, getParent(link));
                        }
                    }
                }
            }
        }

        // restore the expansion state saved when the container was removed
        if (item instanceof IlpRepresentationNode && !staticModel.isLeaf((IlpRepresentationNode) item) && fireContainer) {
            // The state is null when none was saved or when the entry was dropped by the weak map.
            fireContainerAdd(item, (IlpExpansionState) savedExpansionStates.get(item));
        }
    }

    /**
     * Remove the given item from the visible model. Nothing happens if the item is not contained
     * in the model.
     * <p>
     * Links redirected to the item are redirected to other visible ends where possible.
     */
    public void removeObject(IlpRepresentationObject item, IlpRepresentationObject parent, boolean fireContainer) {
        if (!contains(item)) {
            return;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{0}] Removing object {1} from visible model", new Object[]{Thread.currentThread().getName(), item});
        }

        // The container removal event is sent before the object removal event. An unobserved
        // container is saved as collapsed, so re-adding it restores that state.
        if (item instanceof IlpRepresentationNode && !staticModel.isLeaf((IlpRepresentationNode) item) && fireContainer) {
            IlpExpansionState state = (IlpExpansionState) observedStates.get(item);
            // fire container remove only for observed items
            if (state != null) {
                fireContainerRemove(item, state);
            }

            // note the expansion state for an eventual re-add; if
            // the node is not observed, it is saved as collapsed
            if (state != null) {
                savedExpansionStates.put(item, state);
            } else {
                savedExpansionStates.put(item, IlpExpansionState.INVISIBLE_CHILDREN);
            }
        }
        Collection adjacent;
        if (isLink(item)) {
            IlpRepresentationObject from = getFrom(item);
            IlpRepresentationObject to = getTo(item);

            // Adjacency is removed using the overridden ends before removeOverrides clears them;
            // in the other order getFrom/getTo would return the static ends and the redirected
            // ends would keep a stale entry.
            removeAdjacency(item, from);
            if (from != to) {
                removeAdjacency(item, to);
            }
            if (isRedirectLinksToParent()) {
                removeOverrides(item);
            }
            // A link carries no adjacency, so nothing is left pending under it.
            adjacent = Collections.EMPTY_LIST;
        } else {
            adjacent = (Collection) visibleObjects.get(item);
        }
        // The item leaves the map before its links are redirected, so getEndOverride no longer
        // finds it contained and climbs past it to the next visible ancestor.
        doRemoveObject(item);
        if (!isLink(item)) {
            if (isRedirectLinksToParent() && !adjacent.isEmpty()) {
                Collection pending = new ArrayList();
                // A copy is iterated because redirecting changes the adjacency collections.
                for (Iterator i = new ArrayList(adjacent).iterator(); i.hasNext();) {
                    IlpRepresentationObject link = (IlpRepresentationObject) i.next();
                    IlpRepresentationObject from = null;
                    IlpRepresentationObject to = null;
                    IlpRepresentationObject fromOverride = null;
                    IlpRepresentationObject toOverride = null;

                    // Links that are not IlpRepresentationLink keep null ends, so both overrides
                    // are null and the link stays pending.
                    if (link instanceof IlpRepresentationLink) {
                        from = staticModel.getFrom((IlpRepresentationLink) link);
                        to = staticModel.getTo((IlpRepresentationLink) link);

                        // FIXME provide a hint so that we know whether we are dealing with from or
                        // to ends
                        fromOverride = getEndOverride(from, link);
                        toOverride = getEndOverride(to, link);
                    }
                    // When both ends resolve to the same object, including both null, the link is
                    // not redirected and stays pending under this item.
                    if (fromOverride == toOverride) {
                        // FIXME this can be a self-loop?
                        pending.add(link);
                    } else {
                        // redirect the link even if it is already good,
                        // because maybe we are waiting for nodes
                        setFromOverride(link, (fromOverride != from) ? fromOverride : null);
                        setToOverride(link, (toOverride != to) ? toOverride : null);
                        // A link with one end still hidden stays pending under this item as well
                        // as being redirected.
                        if (!(contains(fromOverride) && contains(toOverride))) {
                            // keep the link pending while one of its ends is not in the model
                            pending.add(link);
                        }
                    }
                }
                // Only the links still waiting stay attached to the removed item; without
                // redirection, all its links do.
                adjacent = pending;
            }
            if (!adjacent.isEmpty()) {
                // Empty collections are not stored, as in removeAdjacency.
                pendingAdjacency.put(item, adjacent);
            }
        }

        // observed expansion states stay, so that we can restore later *if* nodes still exist
        if (adjacent == null || (adjacent == null || adjacent.isEmpty())) {
            adjacent = Collections.EMPTY_LIST;
        } else {
            adjacent = new ArrayList(adjacent);
        }
        fireObjectRemoved(item, parent, adjacent);
    }

    /**
     * Copy the expansion state of each original object, the key of the given map, to its clone,
     * the corresponding value, so that the clone is restored with it when added.
     */
    public void setCloneExpansion(Map map) {
        for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            IlpRepresentationObject orig = (IlpRepresentationObject) entry.getKey();
            IlpRepresentationObject clone = (IlpRepresentationObject) entry.getValue();
            // An observed state takes precedence over a saved one; an original with neither leaves
            // the clone without a saved state.
            Object state = observedStates.get(orig);
            if (state == null) {
                state = savedExpansionStates.get(orig);
            }
            if (state != null) {
                savedExpansionStates.put(clone, state);
            }

        }
    }

    /**
     * Get the expansion state of the specified object, or <code>null</code> if it is not
     * observed.
     */
    public IlpExpansionState getExpansionState(IlpRepresentationObject item) {
        return (IlpExpansionState) observedStates.get(item);
    }

    /**
     * Called to response to the addition of children of an item in the synchronized model. If the
     * parent is observed, the children are immediately added in the same events.
     */
    protected void childrenAdded(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
        // this event is always fired
        fireChildrenAdd(parent, children);

        // if the item is observed, the children are immediately added
        if ((IlpExpansionState) observedStates.get(parent) != null) {
            addVisibleChildren(parent, children);
        }
    }

    /**
     * Add all specified children of <code>parent</code> to the model; it is assumed that the
     * parent is not collapsed.
     */
    public void addVisibleChildren(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
        for (int i = 0; i < children.length; i++) {
            addObject(children[i], parent, true);
        }
    }

    /**
     * Called to response to the removal of children of an item in the synchronized model. If the
     * parent is observed, the children are immediately removed in the same events.
     */
    protected void childrenRemoved(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
        if ((IlpExpansionState) observedStates.get(parent) != null) {
            removeVisibleChildren(parent, children);
        }
        fireChildrenRemove(parent, children);
    }

    /**
     * Remove all specified children of <code>parent</code> from the model; it is assumed that the
     * parent is not collapsed.
     */
    public void removeVisibleChildren(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
        for (int i = 0; i < children.length; i++) {
            removeObject(children[i], parent, true);
        }
    }

    /**
     * Called to response to the change of the from or to end of a link in the synchronized model.
     * If the link is present in the model, calls {@link #noteEndChanged(IlpRepresentationObject,
     * boolean, IlpRepresentationObject, IlpRepresentationObject) noteEndChanged} when the visible
     * end changes.
     */
    protected void linkEndChanged(IlpRepresentationObject link, boolean fromSide, IlpRepresentationObject oldEnd, IlpRepresentationObject newEnd) {
        // if links are redirected, the old and new ends are first
        // redirected to their visible ancestors
        if (contains(link)) {
            // With redirection, both ends are first resolved to their visible ancestors, and
            // nothing is fired when both resolve to the same object.
            if (isRedirectLinksToParent()) {
                IlpRepresentationObject endOverride = oldEnd;

                if (endOverride != null) {
                    endOverride = getEndOverride(endOverride, link);
                }
                IlpRepresentationObject override = newEnd;
                if (override != null) {
                    override = getEndOverride(override, link);
                }
                if (fromSide) {
                    setFromOverride(link, (override != newEnd) ? override : null, false);
                } else {
                    setToOverride(link, (override != newEnd) ? override : null, false);
                }
                if (endOverride != override) {
                    noteEndChanged(link, fromSide, endOverride, override);
                }
            } else if ((fromSide ? getFromOverride(link) : getToOverride(link)) == null) {
                // If links don't redirect to parents, they are updated
                // only if the changed end has no override.
                noteEndChanged(link, fromSide, oldEnd, newEnd);
            }
        }
    }

    // event management for synchronized models

    /**
     * Called to response to notification of the beginning of a series of events in the synchronized
     * model. Tells the visible model connector of the graph view that changes start.
     */
    public void eventSeriesBegin() {
        IlpGraphView view2;
        // The view is read under the lock but the connector is called outside it, so a concurrent
        // setGraphView does not affect a call in progress. A null view drops the event.
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        view2.getVisibleModelConnector().startChanging();
    }

    /**
     * Called to response to notification of the end of a series of events in the synchronized
     * model. Tells the visible model connector of the graph view that changes end.
     */
    public void eventSeriesEnd() {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        view2.getVisibleModelConnector().endChanging();
    }

    /**
     * Called when an attribute value change took place in the synchronized model. This method fires
     * a similar event in the graph view's visible model, provided the object concerned by the event
     * is contained in the model.
     * 
     */
    public void attributeValueChange(AttributeValueEvent event) {
        if (contains((IlpRepresentationObject) event.getAttributeValueHolder())) {
            fireAttributeValueChange(event);
        }
    }

    // defaults

    /**
     * Validate an element to be an endpoint. If this method fails, links that reference the object
     * will not be redirected to the element. BTS, shelf item containers and card item containers
     * are rejected.
     */
    protected boolean checkEndPoint(IlpRepresentationObject item) {
        // A null item is accepted as an endpoint.
        if (null != item
                && (item.getIlpObject() instanceof IltBTS || item.getIlpObject() instanceof IltShelfItemContainer || item.getIlpObject() instanceof IltCardItemContainer)) {
            return false;
        }
        return true;
    }

    // event stubs

    public void fireObjectAdded(IlpRepresentationObject item, IlpRepresentationObject parent) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{1}] event OBJECT_ADDED {0}", new Object[]{item, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().objectAdded(item, parent);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{1}] event OBJECT_ADDED {0}", new Object[]{item, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().objectAdded(item, parent);
        }
    }

    public void fireObjectRemoved(IlpRepresentationObject item, IlpRepresentationObject oldParent, Collection orphans) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{2}] event OBJECT_REMOVED {0} old parent = {1}", new Object[]{item, oldParent, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().objectRemoved(item, oldParent, orphans);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{2}] event OBJECT_REMOVED {0} old parent = {1}", new Object[]{item, oldParent, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().objectRemoved(item, oldParent, orphans);
        }
    }

    public void fireContainerAdd(IlpRepresentationObject item, IlpExpansionState state) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{2}] event CONTAINER ADD {0} expansion state = {1}", new Object[]{item, state, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().containerAdd(item, state);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{2}] event CONTAINER_ADD {0} expansion state = {1}", new Object[]{item, state, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().containerAdd(item, state);
        }
    }

    public void fireContainerRemove(IlpRepresentationObject item, IlpExpansionState state) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{2}] event CONTAINER REMOVE {0} expansion state = {1}", new Object[]{item, state, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().containerRemove(item, state);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{2}] event CONTAINER_REMOVE {0} expansion state = {1}", new Object[]{item, state, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().containerRemove(item, state);
        }
    }

    public void fireChildrenAdd(IlpRepresentationObject item, IlpRepresentationObject[] children) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{1}] event CHILDREN_ADD {0}", new Object[]{item, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().childrenAdd(item, children);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{1}] event CHILDREN_ADD {0}", new Object[]{item, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().childrenAdd(item, children);
        }
    }

    public void fireChildrenRemove(IlpRepresentationObject item, IlpRepresentationObject[] children) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{1}] event CHILDREN_REMOVE {0}", new Object[]{item, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().childrenRemove(item, children);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{1}] event CHILDREN_REMOVE {0}", new Object[]{item, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().childrenRemove(item, children);
        }
    }

    public void fireLinkEndChanged(IlpRepresentationObject link, boolean fromSide, IlpRepresentationObject oldEnd, IlpRepresentationObject newEnd) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{3}] event LINK_END_CHANGED {0} old end = {1} new end = {2}", new Object[]{link, oldEnd, newEnd, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().linkEndChanged(link, fromSide, oldEnd, newEnd);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{3}] event LINK_END_CHANGED {0} old end = {1} new end = {2}", new Object[]{link, oldEnd, newEnd, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().linkEndChanged(link, fromSide, oldEnd, newEnd);
        }
    }

    /**
     * Fire an attributeValueChange event to the visible model connector of the graph view.
     * 
     */
    public void fireAttributeValueChange(AttributeValueEvent event) {
        IlpGraphView view2;
        synchronized (this) {
            if (view == null) {
                return;
            }
            view2 = view;
        }
        if (IlpGraphLoggers.ilog_cpl_graph_view.isLoggable(Level.FINE)) {
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, ">> [{1}] event ATTRIBUTE_VALUE_CHANGE {0}", new Object[]{event, Thread.currentThread().getName()});
            view2.getVisibleModelConnector().attributeValueChange(event);
            IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE, "<< [{1}] event ATTRIBUTE_VALUE_CHANGE {0}", new Object[]{event, Thread.currentThread().getName()});
        } else {
            view2.getVisibleModelConnector().attributeValueChange(event);
        }
    }

    /**
     * A hash map that keeps at most one key per business object. Putting a new key for a business
     * object that is already mapped under another key replaces the old key; the current key can be
     * found with {@link #getNewKey(Object) getNewKey}.
     */
    protected static class ObjectMap extends HashMap {

        protected Map _boMap = new HashMap();     // map(businessObject, key)

        /**
         * Keeps at most one key per business object. Example: A and B share business object b, and
         * A maps to list1. put(B, list2) leaves B mapped to list2, removes A, returns list1 and
         * maps b to B.
         */
        public Object put(Object key, Object value) {
            Object bo = getBO(key);
            // A key with no business object is stored as in a plain map and is not tracked.
            if (null == bo) {
                return super.put(key, value);
            }
            Object old = _boMap.put(bo, key);
            if (null == old) {
                return super.put(key, value);
            }
            // Re-putting the current key only updates its value.
            if (key == old) {
                return super.put(key, value);
            }

            super.put(key, value);
            return super.remove(old);
        }

        /**
         * Keys must be non-null representation objects, because getBO casts and dereferences them.
         * The business-object entry is dropped before the key.
         */
        public Object remove(Object key) {
            _boMap.remove(getBO(key));
            return super.remove(key);
        }

        public Object get(Object key) {
            return super.get(key);
        }

        /**
         * Return the key currently stored for the business object of the given key, or the given
         * key itself if there is none.
         */
        public IlpRepresentationObject getNewKey(Object key) {
            // A key whose business object is not tracked is returned unchanged.
            Object obj = _boMap.get(getBO(key));
            return (IlpRepresentationObject) ((obj == null) ? key : obj);
        }

        protected Object getBO(Object key) {
            return ((IlpRepresentationObject) key).getIlpObject();
        }

    }

    /**
     * A null field means no override for that side; the entry is removed from endOverrides when
     * both are null.
     */
    protected static final class LinkEnds {

        IlpRepresentationObject from;
        
        IlpRepresentationObject to;
    }
}
