/*
 * Edit-equipment views interactor that listens to a network model rather than a generic graph
 * model. It gets its view from the owning view interactor's controller and registers itself as a
 * NetworkModelListener on that view's model. Root-object and child add and remove events are
 * unpacked into their object, objects or children and passed to the superclass handlers. Link end
 * changes and observe-listener registration are ignored.
 */
package ilog.cpl.network.interactor.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.interactor.internal.IlpGraphEditEquipmentViewsInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.network.IlpNetworkModel;
import ilog.cpl.network.NetworkModelEvent;
import ilog.cpl.network.NetworkModelListener;
import ilog.cpl.network.NetworkModelObserveListener;

public class IlpEditEquipmentViewsInteractor
	extends IlpGraphEditEquipmentViewsInteractor
	implements NetworkModelListener {

    public IlpEditEquipmentViewsInteractor(IlpViewInteractor vInteractor) {
    	 super();

    	 this._vInteractor = vInteractor;
    }
	/**
	 * The view's model must be an IlpNetworkModel, or the cast throws ClassCastException.
	 */
	protected void addModelListener() {
	    ((IlpNetworkModel)this.getView().getModel()).addNetworkModelListener(this);
	}

	protected void removeModelListener() {
	    ((IlpNetworkModel)this.getView().getModel()).removeNetworkModelListener(this);
	}

	/**
	 * Looked up through the controller on each call, so it follows the controller's current view.
	 */
	protected IlpGraphView getView() {
		return (IlpGraphView)this._vInteractor.getController().getView();
	}


	public void rootObjectAdded(NetworkModelEvent ev) {
	    this.rootObjectAdded(ev.getObject());
	}

	public void rootObjectsAdded(NetworkModelEvent ev) {
	    this.rootObjectsAdded(ev.getObjects());
	}

	public void rootObjectRemoved(NetworkModelEvent ev) {
	    this.rootObjectRemoved(ev.getObject());
	}

	public void rootObjectsRemoved(NetworkModelEvent ev) {
	    this.rootObjectsRemoved(ev.getObjects());
	}

	public void childrenAdded(NetworkModelEvent ev) {
	    this.childrenAdded(ev.getChildren());
	}

	public void childrenRemoved(NetworkModelEvent ev) {
	    this.childrenRemoved(ev.getChildren());
	}

	public void linkEndChanged(NetworkModelEvent ev) {}

	public void addNetworkModelObserveListener(
		NetworkModelObserveListener listener) {
	}

	public void removeNetworkModelObserveListener(
			NetworkModelObserveListener listener) {
	}

	protected IlpViewInteractor _vInteractor;
}
