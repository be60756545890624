package ilog.cpl.graph;

import ilog.cpl.graph.internal.IlpObservationScopeObjectInfo;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpAbstractRepresentationNode;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.model.container.RepresentationLinkEvent;
import ilog.cpl.model.container.RepresentationLinkListener;
import ilog.cpl.model.container.RepresentationNodeEvent;
import ilog.cpl.model.container.RepresentationNodeListener;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.util.IlvBatchable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class manages and notifies graph model change events.
 * 
 */
public abstract class IlpAbstractGraphModel implements IlpGraphModel, 
		IlvBatchable {
    
     /**
     * @return true if [node] is in one of the root trees.
     */
    private boolean isInRootTree(IlpRepresentationNode node) {
        // Only the topmost ancestor is compared with the roots. A descendant of a root counts as
        // in the root tree, even though only the root is in rootObjects.
        if (node == null)
            return false;
        IlpRepresentationNode current = node;
        IlpRepresentationNode ancestor;
        while ((current != null) && ((ancestor = current.getParent()) != null))
            current = ancestor;
        if (current == null)
            current = node;
        return rootObjectView.contains(current);
    }

    /**
     * @return the number of listeners currently interested by [node].
     */
    private int countObservingListeners(IlpRepresentationNode node) {
        // Without listener support no listener exists, so nothing is observed.
        if (null == listenerSupport)
            return 0;
        // Nodes outside every root tree always get count 0, so they never enter the observation
        // scope.
        if (!isInRootTree(node))
            return 0; 
        int count = 0;
        Collection list = listenerSupport.getListeners();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            GraphModelListener lst = (GraphModelListener) iter.next();
            if (lst.isObserved(node))
                count ++;
        }
        return count;
    }

    /**
     * A set, so adding the same root twice is ignored and insertion order is not kept.
     */
    private final Set rootObjects = new HashSet();

    /**
     * This is a live read-only view: it reflects later additions and removals, and callers cannot
     * modify it.
     */
    private final Collection rootObjectView = Collections.unmodifiableCollection
    (rootObjects);

    private Logger logger;

    /**
     * Keeps track of the nodes that are currently in the observation scope
     * (i.e. the scope where <i>interested</i> graph model listeners "listen"
     * for changes to the represented model), each with its count of observing
     * listeners. The map is updated when the children of a node or the ends of
     * a link are requested, when model listeners are added or removed, and
     * when root objects or children are removed.
     */
    private final Map observationScope = new HashMap();

    /**
     * Returns the map of the nodes in the observation scope to their
     * observation information.
     */
    protected final Map getObservationScope() {
        return observationScope;
    }

    /**
     * Adds the given representation node to the observation scope. It is
     * called when the node's children list or link ends are obtained while at
     * least one model listener is interested in the node.
     * 
     * @param node
     *            The added node.
     * @param listenerNb
     *            The number of observer(s) for the added node.
     */
    protected void addToObservationScope(IlpRepresentationNode node,
            int listenerNb) {
        // put replaces any existing entry along with its count. The node listener is attached to
        // every node, and the link listener only to links.
        observationScope.put(node, new IlpObservationScopeObjectInfo(listenerNb));
        node.addRepresentationNodeListener(nodeListener);
        if(node instanceof IlpRepresentationLink)
            ((IlpRepresentationLink) node).addRepresentationLinkListener(linkListener);
    }

    /**
     * Removes the given representation node from the observation scope and
     * stops listening to its changes.
     * 
     * @param node
     *            The removed node.
     */
    protected void removeFromObservationScope(IlpRepresentationNode node) {
    	// Detaching repeats the same link test as addToObservationScope, so attach and detach stay
    	// balanced.
        node.removeRepresentationNodeListener(nodeListener);
        if(node instanceof IlpRepresentationLink)
            ((IlpRepresentationLink) node).removeRepresentationLinkListener(linkListener);
        observationScope.remove(node);
    }

    /**
     * Removes the given nodes and all their descendants from the observation scope, in one pass
     * over the scope.
     */
    private void removeSubtreesFromObservationScope(IlpRepresentationNode[] roots) {
        Set rootSet = new HashSet(Arrays.asList(roots));
        Object[] onodes = observationScope.keySet().toArray();
        for (int i = 0; i < onodes.length; i++) {
            IlpRepresentationNode n = (IlpRepresentationNode) onodes[i];
            for (IlpRepresentationNode a = n; a != null; a = a.getParent()) {
                if (rootSet.contains(a)) {
                    removeFromObservationScope(n);
                    break;
                }
            }
        }
    }

    /**
     * Determines if a given node is currently in the observation scope (that is
     * the scope where the model implementation listen for changes to the
     * represented model).
     * 
     * @param node
     *            The node we want to check the inclusion in the observation
     *            scope.
     * @return True if the node is taken into account by the abstract model.
     *         False otherwise.
     */
    protected boolean isInObservationScope(IlpRepresentationNode node) {
    	// A node is in scope exactly when it has an info entry in the map.
    	return observationScope.get(node) != null;
    }

    private IlEventListenerSupport listenerSupport;

    /**
     * Counts nested startBatch calls. Buffering starts when it goes from 0 to 1 and is flushed
     * when it returns to 0.
     */
    private int batchDepth;

    protected IlpAbstractGraphModel(Logger logger) {
    	this.logger=logger;
    }

    /**
     * This listener on representation nodes forwards relevant node events to
     * the note* methods of this model.
     */
    private RepresentationNodeListener nodeListener = new RepresentationNodeListener() {
        public void childrenAdded(RepresentationNodeEvent evt) {
            noteChildrenAdded(evt.getRepresentationNode(), evt.getIndices(),
                    evt.getChildren());
        }

        public void childrenRemoved(RepresentationNodeEvent evt) {
            // Removed children leave the scope, and are detached, before the subclass is told of
            // the removal. The children and their descendants are all dropped here.
            removeSubtreesFromObservationScope(evt.getChildren());
            noteChildrenRemoved(evt.getRepresentationNode(), evt.getIndices(),
                    evt.getChildren());
        }
    };

    private RepresentationLinkListener linkListener = new RepresentationLinkListener() {
        public void endChanged(RepresentationLinkEvent evt) {
            noteEndChanged(evt.getRepresentationLink(), evt.getOrigin(),
                    evt.getOldEnd(), evt.getNewEnd());
        }
    };

    /**
     * Attribute changes from root objects and, for abstract nodes, their trees go straight to the
     * graph model listeners.
     */
    private AttributeValueListener attributeListener = new AttributeValueListener(){
		public void attributeValueChange(AttributeValueEvent evt) {
			fireAttributeValueEvent(evt);
		}
	};
	
    /**
     * These hooks receive raw node, link and root changes. Subclasses turn them into
     * GraphModelEvents and send them through fireModelEvent.
     */
    protected abstract void noteChildrenAdded(
            IlpRepresentationNode node, int[] indices, IlpRepresentationNode[] newchildren);

    protected abstract void noteChildrenRemoved(
            IlpRepresentationNode node, int[] indices, IlpRepresentationNode[] oldchildren);

    protected abstract void noteEndChanged(
            IlpRepresentationLink link, boolean origin, IlpRepresentationNode old, IlpRepresentationNode newold);

    protected abstract void noteRootAdded(IlpRepresentationNode item);

    protected abstract void noteRootsAdded(Collection items);

    protected abstract void noteRootRemoved(IlpRepresentationNode item);

    protected abstract void noteRootsRemoved(Collection items);

    /**
     * Fires a custom event to notify graph model listeners. This method must be
     * used by subclasses to send graph model notifications.
     */
    protected void fireModelEvent(GraphModelEvent evt){
        // A null event is rejected before any listener is reached.
        if (null == evt)
            throw new IllegalArgumentException("null event.");
        IlEventListenerSupport s;
        // The field is read under the lock, but notification runs outside this block. Callers that
        // hold the model lock still hold it while listeners run.
        synchronized (this){
            s = listenerSupport;
        }
        if (null != s){
			// When a batch is open, listenerSupport buffers the event instead of delivering it.
			// The log marks it "on-hold" for that reason.
			if (logger.isLoggable(Level.FINER))
			{
				logger.log(
						Level.FINER, (batchDepth > 0 ? ">> [{1}] on-hold event {0}" : ">> [{1}] event {0}"),
						new Object[]{evt, Thread.currentThread().getName()});//$NON-NLS-1$	
				s.notify(this, evt.getType(), evt);
				logger.log(
						Level.FINER, (batchDepth > 0 ? "<< [{1}] on-hold event {0}" : "<< [{1}] event {0}"),
						new Object[]{evt, Thread.currentThread().getName()});//$NON-NLS-1$	
				
			}
			else
				s.notify(this, evt.getType(), evt);
        }    	
    }
    
    protected void fireAttributeValueEvent(AttributeValueEvent evt) {
    	if (null == evt)
            throw new IllegalArgumentException("null event.");	
    	IlEventListenerSupport s;
        synchronized (this){
            s = listenerSupport;
        }
        if (null != s){
			// Same dispatch as fireModelEvent, but logged at FINE instead of FINER.
			if (logger.isLoggable(Level.FINE))
			{
				logger.log(
						Level.FINE, (batchDepth > 0 ? ">> [{1}] on-hold event {0}" : ">> [{1}] event {0}"),
						new Object[]{evt, Thread.currentThread().getName()});//$NON-NLS-1$	
				s.notify(this, evt.getType(), evt);
				logger.log(
						Level.FINE, (batchDepth > 0 ? "<< [{1}] on-hold event {0}" : "<< [{1}] event {0}"),
						new Object[]{evt, Thread.currentThread().getName()});//$NON-NLS-1$	
			}
			else
				s.notify(this, evt.getType(), evt);   		
        }  
    }

    /**
     * Gets the collection of representation objects obtained from the data
     * source. The returned collection is read only to prevent the list of root
     * objects from being modified outside of this class.
     * 
     * @return The collection of root objects.
     */
    public Collection getRootObjects() {
        return rootObjectView;
    }

    /**
     * Returns whether a representation object is a leaf in the represented
     * graph.
     * 
     * @param object
     *            The representation object to check.
     * @return True if the object has no child, false otherwise.
     */
    public boolean isLeaf(IlpRepresentationObject object) {
        // Objects that are not nodes always count as leaves.
        if (object instanceof IlpRepresentationNode)
            return ((IlpRepresentationNode) object).isLeaf();
        return true;
    }

    /**
     * Gets the list of the children of a representation node. The node is
     * added to the observation scope if listeners observe it.
     * 
     * @param node
     *            The node whose children must be returned.
     * @return A list of this node's children.
     */
    public synchronized List getChildren(IlpRepresentationObject node){
    	// The argument must be an IlpRepresentationNode, or the cast throws ClassCastException.
    	IlpRepresentationNode repNode = (IlpRepresentationNode) node;
        // A node enters the scope lazily, on the first request while at least one listener
        // observes it. Later listener changes adjust its count in add/removeModelListener.
        if (null == observationScope.get(repNode)) {
            int count = countObservingListeners(repNode);
            if (count > 0)
                addToObservationScope(repNode, count);
        }
        // The node is registered before its children are returned, so changes made after this call
        // are reported.
        return repNode.getChildren();
    }
    
    /**
     * Gets the parent of a node.
     * 
     * @param node
     *            The node whose parent must be returned.
     * @return the parent of the given node
     */
    public synchronized IlpRepresentationNode getParent(IlpRepresentationObject node){
        IlpRepresentationNode repNode = (IlpRepresentationNode) node;
        return repNode.getParent();
    }

    /**
     * Returns true if [object] is a node
     * @param object
     * @return true if [object] is a node
     */
    public abstract boolean isNode(IlpRepresentationObject object);

    /**
     * Returns true [object] is a link
     * @param object
     * @return true if [object] is a link
     */
    public abstract boolean isLink(IlpRepresentationObject object);

    /**
     * Returns the origin node of the link [obj].
     * @param obj A representation link.
     * @return the source node of [obj]
     */
    public synchronized IlpRepresentationObject getFrom(IlpRepresentationObject obj) {
        IlpRepresentationLink repObj = (IlpRepresentationLink) obj;
        // Links join the scope the same way nodes do in getChildren. The link listener is what
        // reports end changes.
        if (null == observationScope.get(repObj)) {
            int count = countObservingListeners(repObj);
            if (count > 0)
                addToObservationScope(repObj, count);
        }
        return repObj.getFromNode();
    }

    /**
     * Returns the destination node of the link [obj].
     * @param obj A representation link.
     * @return the destination node of [obj]
     */
    public synchronized IlpRepresentationObject getTo(IlpRepresentationObject obj) {
        IlpRepresentationLink repObj = (IlpRepresentationLink) obj;
        if (null == observationScope.get(repObj)) {
            int count = countObservingListeners(repObj);
            if (count > 0)
                addToObservationScope(repObj, count);
        }
        return repObj.getToNode();
    }

     /**
     * Adds a listener to be notified of the changes of this graph model.
     * 
     * @param listener
     *            The listener to add.
     * @see #removeModelListener(GraphModelListener)
     */
    protected synchronized void addModelListener(GraphModelListener listener) {
        if (null == listenerSupport) {
            // Support is created with the first listener. startBatch skipped buffering while it
            // was null, so buffering is started here if a batch is already open.
            listenerSupport = new IlEventListenerSupport();
            if (batchDepth > 0)
                // if we add the first listener to the model
                // and we are currently batched, we enable buffering.
                listenerSupport.startBufferization();
        }
        listenerSupport.addListener(listener);
        // Only nodes already in scope get the new listener counted. Other nodes join on their next
        // getChildren, getFrom or getTo.
        for (Iterator iter = observationScope.keySet().iterator(); iter.hasNext();) {
            IlpRepresentationNode node = (IlpRepresentationNode)iter.next();
			if (listener.isObserved(node))
			    ((IlpObservationScopeObjectInfo)observationScope.get(node)).observeCount++;
        }
    }

    /**
     * Removes a listener from the list of listeners to be notified of the
     * changes of this graph model.
     * 
     * @param listener
     *            The listener to remove.
     * @see #addModelListener(GraphModelListener)
     */
    protected synchronized void removeModelListener(GraphModelListener listener) {
        if (null == listenerSupport)
            return;
        // An unknown listener is ignored, so counts are never decremented for a listener that was
        // never counted.
        if (listenerSupport.getListeners().contains(listener)) {
            listenerSupport.removeListener(listener);
            // Update the observation scope and remove from
            // it all nodes that are no longer observed by
            // anyone.
            Object[] onodes = observationScope.keySet().toArray();
            for (int i = 0; i < onodes.length; i++) {
                IlpRepresentationNode node = (IlpRepresentationNode)onodes[i];
				// This relies on isObserved answering as it did when the node was counted. A
				// different answer would skew the count.
				if (listener.isObserved(node))
                {
				    int count = --((IlpObservationScopeObjectInfo)observationScope.get(node)).observeCount;
                    if (count == 0) {
    				    removeFromObservationScope(node);

                    }
                }
            }
        }
    }

    /**
     * Adds a root object to the collection of objects provided by the data
     * source.
     * 
     * @param item
     *            An object to add as a root of this graph model.
     */
    public synchronized void addRootObject(IlpRepresentationObject item) {
        // add returns false for an existing root. That case is silently ignored: no second
        // listener and no notification.
        if (rootObjects.add(item)){
			if(item instanceof IlpAbstractRepresentationNode)
				((IlpAbstractRepresentationNode)item).addTreeAttributeValueListener(attributeListener);
			else
				item.addAttributeValueListener(attributeListener);
        	// The item must be an IlpRepresentationNode, or the cast throws.
        	noteRootAdded((IlpRepresentationNode) item);
        }        	
    }

    /**
     * Adds all the objects from the collection to the collection of root
     * objects provided by the data source.
     * 
     * @param items
     *            A collection of objects to add as roots of this graph model.
     */
    public synchronized void addRootObjects(Collection items) {
        // Only newly added roots are collected, so one bulk notification covers them. No
        // notification is sent if none were new.
        Collection added = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()){
        	// Every element must be an IlpRepresentationNode, or the cast throws part-way through.
        	// Roots added before that point stay added and are not notified.
        	IlpAttributeValueHolder node = (IlpRepresentationNode) it.next();
        	if (rootObjects.add(node)){
				if(node instanceof IlpAbstractRepresentationNode)
					((IlpAbstractRepresentationNode)node).addTreeAttributeValueListener(attributeListener);
				else
					node.addAttributeValueListener(attributeListener);
        		added.add(node);
        	}
        }	        	
    	if(!added.isEmpty())
    		noteRootsAdded(added);
    }

    /**
     * Removes an object from the collection of objects provided by the data
     * source, that is, from the collection of root objects.
     * 
     * @param item
     *            An object to remove from the graph model.
     */
    public synchronized void removeRootObject(IlpRepresentationObject item) {
    	// Removing an object that is not a root is a logged no-op, so nothing is detached or
    	// notified.
    	if(!rootObjects.contains(item)){
    		if(logger.isLoggable(Level.FINEST)){
    			logger.log(Level.FINEST,"[{0}] Ignoring call to remove root object {1}. Object is not a root.", //$NON-NLS-1$
    						new Object[]{Thread.currentThread().getName(), item});	
    		}
    		return;
    	}
        if(item instanceof IlpAbstractRepresentationNode)
			((IlpAbstractRepresentationNode)item).removeTreeAttributeValueListener(attributeListener);
		else
			item.removeAttributeValueListener(attributeListener);
    	// The listener is detached and the root leaves the set and the scope before subclasses are
    	// notified.
    	rootObjects.remove(item);
        removeFromObservationScope((IlpRepresentationNode)item);
        noteRootRemoved((IlpRepresentationNode) item);
    }

    /**
     * Removes all the objects of the given collection from the collection of
     * root objects provided by the data source.
     * 
     * @param items
     *            A collection of objects to remove.
     */
    public synchronized void removeRootObjects(Collection items) {
    	// A set, so an item listed twice is reported once. After its first removal it is no longer
    	// in rootObjects anyway.
    	Collection removed = new HashSet();
    	for (Iterator iter = items.iterator(); iter.hasNext();) {
    		IlpRepresentationNode node = (IlpRepresentationNode) iter.next();
	    	if(rootObjects.contains(node)){
				if(node instanceof IlpAbstractRepresentationNode)
					((IlpAbstractRepresentationNode)node).removeTreeAttributeValueListener(attributeListener);
				else
					node.removeAttributeValueListener(attributeListener);
	    		rootObjects.remove(node);
		        removeFromObservationScope(node);
		        removed.add(node);
	    	}
        }
        if(!removed.isEmpty())
        	noteRootsRemoved(removed);
    }

    /**
     * Removes all root objects from the collection provided by this data
     * source.
     */
    public synchronized void clear() {
        // The view is live and removeRootObjects shrinks it, so it is copied first. The batch
        // makes listeners receive the removal as one series.
        ArrayList items = new ArrayList(rootObjectView);
        startBatch();
        removeRootObjects(items);
        endBatch();
    }

    /**
     * Signals the beginning of a transaction.
     */
    public synchronized void startBatch() {
        // Only the outermost call starts buffering. Without listener support nothing buffers until
        // addModelListener creates one.
        if ((batchDepth++ == 0) && (null != listenerSupport))
            listenerSupport.startBufferization();
    }

    /**
     * Signals the end of a transaction.
     * 
     * @see #startBatch()
     */
    public void endBatch() {

        // Not synchronized as a whole: the batch state is updated under the lock, and listeners
        // are notified after it is released.
        IlEventListenerSupport s;
        List l;
        synchronized (this) {

            // Inner endBatch calls only unwind the depth. Events stay buffered until the outermost
            // call.
            if (--batchDepth != 0)
                return;
            s = listenerSupport;
            if (null == s)
                return;

            // Ending buffering here happens even when nothing is delivered below.
            l = s.endBufferization();

            // An empty batch produces no SERIES_BEGIN/SERIES_END pair.
            if (null == l || 0 == l.size())
                return;

            // With no listeners left, the buffered events are dropped.
            if (!s.hasListeners())
                return;
        }

        // Puts the series boundaries around the event list.

        l.add(0, null);
        // Each marker is inserted as a null event followed by its type, as in [null, SERIES_BEGIN,
        // ..., null, SERIES_END]. This is why the series types ignore the event argument.
        l.add(1, GraphModelEvent.Type.SERIES_BEGIN);

        l.add(null);
        l.add(GraphModelEvent.Type.SERIES_END);

        // Delivery happens outside the lock, so listeners may call back into the model.
        s.notify(this, l, logger);
    } 
    
}
