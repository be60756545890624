package ilog.cpl.network;

import ilog.cpl.graph.GraphModelListener;

/**
A <code>NetworkModelListener</code> receives the events that a network model
notifies when its state changes.
*/
public interface NetworkModelListener extends GraphModelListener {

	/**
	Triggered when a root object is added. 
	*/
	void rootObjectAdded(NetworkModelEvent event);
	
	/**
	Triggered when root objects are added. 
	*/
	void rootObjectsAdded(NetworkModelEvent event);
	
	/**
	Triggered when a root object is removed. 
	*/
	void rootObjectRemoved(NetworkModelEvent event);
	
	/**
	Triggered when root objects are removed. 
	*/
	void rootObjectsRemoved(NetworkModelEvent event);
	
	/**
	Triggered when children are added to a given <code>IlpRepresentationObject</code>.
	*/
	void childrenAdded(NetworkModelEvent event);
	
	/**
	Triggered when children are removed from a given <code>IlpRepresentationObject</code>.
	*/
	void childrenRemoved(NetworkModelEvent event);
	
	/**
	Triggered when the source or destination of a link changes. 
	*/
	void linkEndChanged(NetworkModelEvent event);
	
	/**
	Adds new network model observe listener
	
	@param listener the listener
	*/
	void addNetworkModelObserveListener(NetworkModelObserveListener listener);
	
	/**
	Removes network model observe listener
	
	@param listener the listener
	*/
	void removeNetworkModelObserveListener(NetworkModelObserveListener listener);
}
