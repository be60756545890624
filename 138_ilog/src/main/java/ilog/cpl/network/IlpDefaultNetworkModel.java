/*
 * Concrete network model that turns the base class's note callbacks for root, child and link-end
 * changes into NetworkModelEvents fired to its listeners, and classifies representation objects as
 * nodes or links. It also keeps the observation scope in step with what listeners observe: each
 * registered listener is given the shared observeListener, which counts how many observers each
 * network node has. A node enters the scope when its count becomes nonzero and leaves it when the
 * count returns to zero.
 */
package ilog.cpl.network;

import ilog.cpl.graph.internal.IlpObservationScopeObjectInfo;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.views.util.internal.IlvInternalError;

import java.util.Collection;

/**
 * A default model implementation for constructing networks.
 */
public class IlpDefaultNetworkModel 
	extends IlpAbstractNetworkModel 
	implements IlpMutableNetworkModel {

	/**
	 * Keeps the observation scope of the model up to date with the nodes
	 * observed by the listeners.
	 */
	NetworkModelObserveListener observeListener = 
		new NetworkModelObserveListener() {
		
		// Example: with two observers of one node, the first call adds the node to the scope with
		// count 1 and the second raises the count to 2. Objects that are not IlpNetworkNode
		// instances are ignored.
		public void addObserve(IlpRepresentationObject obj) {
			if (obj instanceof IlpNetworkNode) {
				IlpObservationScopeObjectInfo obsObjInfo = 
					(IlpObservationScopeObjectInfo)getObservationScope().get(obj);
				if (obsObjInfo == null) {
					addToObservationScope((IlpRepresentationNode)obj, 1);
				} else {
					obsObjInfo.observeCount++;
				}
			}
		}
		
		public void removeObserve(IlpRepresentationObject obj) {
			if (obj instanceof IlpNetworkNode) {
				IlpObservationScopeObjectInfo obsObjInfo = 
					(IlpObservationScopeObjectInfo)getObservationScope().get(obj);
				// A removeObserve without a prior addObserve has no scope entry to decrement, so
				// it is reported as an internal error.
				if (obsObjInfo == null) {
					throw new IlvInternalError(
					    "removeObserve received for an object not being " +
					    "observed previously");
				}
				obsObjInfo.observeCount--;
				// Continuing the example, the first removal lowers the count from 2 to 1 and keeps
				// the node; the second reaches 0 and drops it from the scope.
				if (obsObjInfo.observeCount == 0) {
					removeFromObservationScope((IlpRepresentationNode)obj);
				}
			}
		}
		
	};
	
	@Override
	public boolean isNode(IlpRepresentationObject representationObject) {
		// An object implementing both IlpNetworkNode and IlpNetworkLink is classified as a link
		// only, so isNode and isLink never both return true.
		return (representationObject instanceof IlpNetworkNode) &&
			!(representationObject instanceof IlpNetworkLink);
	}

	@Override
	public boolean isLink(IlpRepresentationObject representationObject) {
		return representationObject instanceof IlpNetworkLink;
	}

	@Override
	protected synchronized void noteChildrenAdded(IlpRepresentationNode representationNode,
												  int[] positions,
												  IlpRepresentationNode[] children) {

		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.CHILDREN_ADDED,
											 representationNode,
											 positions,
											 children));
	}

	@Override
	protected synchronized void noteChildrenRemoved(IlpRepresentationNode representationNode,
													int[] positions,
													IlpRepresentationNode[] children) {
		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.CHILDREN_REMOVED,
											 representationNode,
											 positions,
											 children));
	}

	@Override
	protected synchronized void noteEndChanged(IlpRepresentationLink representationLink,
											   boolean origin,
											   IlpRepresentationNode oldNode,
											   IlpRepresentationNode newNode) {
		// Nodes are compared by reference, so reconnecting an end to the node it already had fires
		// no LINK_END_CHANGED event.
		if (oldNode != newNode) {
			fireModelEvent(new NetworkModelEvent(this, 
												 NetworkModelEvent.Type.LINK_END_CHANGED,
												 representationLink, 
												 origin, 
												 oldNode,
												 newNode));
		}
	}

	@Override
	protected synchronized void noteRootAdded(IlpRepresentationNode representationNode) {
		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.ROOT_OBJECT_ADDED,
											 representationNode));
	}

	@Override
	protected synchronized void noteRootsAdded(Collection representationNodes) {
		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.ROOT_OBJECTS_ADDED,
											 representationNodes));
	}

	@Override
	protected synchronized void noteRootRemoved(IlpRepresentationNode representationNode) {
		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.ROOT_OBJECT_REMOVED, 
											 representationNode));
	}

	@Override
	protected synchronized void noteRootsRemoved(Collection representationNodes) {
		fireModelEvent(new NetworkModelEvent(this, 
											 NetworkModelEvent.Type.ROOT_OBJECTS_REMOVED,
											 representationNodes));
	}

	/**
	 * super.addModelListener already counts the new listener for the nodes in scope that it
	 * observes, and super.removeModelListener lowers those counts again.
	 */
	@Override
	public synchronized void addNetworkModelListener(NetworkModelListener l) {
		super.addModelListener(l);
		// The check is false only for null, and in that case no observe listener is attached.
		if (l instanceof NetworkModelListener) {
			l.addNetworkModelObserveListener(observeListener);
		}
	}

	@Override
	public synchronized void removeNetworkModelListener(NetworkModelListener l) {
		// super.removeModelListener lowers the counts of the nodes this listener observes.
		super.removeModelListener(l);
		// Detaching mirrors registration: the listener is first removed from the base class, then
		// stops reporting its observations to this model.
		if (l instanceof NetworkModelListener) {
			l.removeNetworkModelObserveListener(observeListener);
		}
	}
	
	public IlpDefaultNetworkModel() {
		// Uses the network model-event logger.
		super(IlpNetworkLoggers.ilog_cpl_network_event_model);
	}
}
