/*
 * Turns network model events into updates of the inherited graph visible model. The class
 * registers itself as a NetworkModelListener on the wrapped model and passes each root add or
 * remove, children change and link-end change to the matching superclass method. Batch events are
 * unpacked and handled one object at a time, with the same arguments a single event uses.
 */
package ilog.cpl.network.internal;

import ilog.cpl.graph.internal.IlpGraphVisibleModel;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpMutableNetworkModel;
import ilog.cpl.network.IlpNetworkModel;
import ilog.cpl.network.NetworkModelEvent;
import ilog.cpl.network.NetworkModelListener;
import ilog.cpl.network.NetworkModelObserveListener;

import java.util.Collection;

/**
 * Internal class.
 */
public class IlpNetworkVisibleModel
extends IlpGraphVisibleModel
implements  NetworkModelListener{

	public IlpNetworkVisibleModel(IlpMutableNetworkModel model) {
		super(model);
	}

	/**
	 * The cast throws ClassCastException if staticModel is not an IlpNetworkModel.
	 * removeModelListener relies on the same cast, so the two calls must target the same model for
	 * registration and removal to match.
	 */
	@Override
	protected void addModelListener() {
		((IlpNetworkModel) staticModel).addNetworkModelListener(this);
	}

	@Override
	protected void removeModelListener() {
		((IlpNetworkModel) staticModel).removeNetworkModelListener(this);
	}

	@Override
	public void rootObjectAdded(NetworkModelEvent e) {
		addObject(e.getObject(), null, true);
	}

	@Override
	public void rootObjectsAdded(NetworkModelEvent e) {
		Collection<?> col = e.getObjects();
		// The cast is unchecked, so an element that is not an IlpRepresentationObject fails with
		// ClassCastException during the loop. Objects handled before that element stay added.
		for (IlpRepresentationObject o : (Collection<IlpRepresentationObject>) col) {
			 addObject(o, null, true);
		 }
	}

	@Override
	public void rootObjectRemoved(NetworkModelEvent e) {
		removeObject(e.getObject(), null, true);
	}

	@Override
	public void rootObjectsRemoved(NetworkModelEvent e) {
		Collection<?> col = e.getObjects();
		for (IlpRepresentationObject o : (Collection<IlpRepresentationObject>) col) {
			 removeObject(o, null, true);
		 }
	}

	@Override
	public void childrenAdded(NetworkModelEvent e) {
		childrenAdded(e.getObject(), e.getChildren());
	}

	@Override
	public void childrenRemoved(NetworkModelEvent e) {
		childrenRemoved(e.getObject(), e.getChildren());
	}

	@Override
	public void linkEndChanged(NetworkModelEvent e) {
		linkEndChanged(e.getObject(), e.getOrigin(), e.getOldEnd(), e.getNewEnd());
	}

	/**
	 * Both observe-listener methods have empty bodies, so registering or removing such a listener
	 * here changes nothing.
	 */
	public void addNetworkModelObserveListener(NetworkModelObserveListener l) {}

	public void removeNetworkModelObserveListener(NetworkModelObserveListener l) {}

}
