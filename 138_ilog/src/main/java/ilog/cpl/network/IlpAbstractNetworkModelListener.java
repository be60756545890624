package ilog.cpl.network;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * Default implementation of the NetworkModelListener interface.
 * <p>
 * Using this abstract class, you can implement listeners without 
 * having to implement all the methods required by the 
 * NetworkModelListener interface.
 * <p>
 * The methods of this implementation do nothing.
 * The method isObserved always returns <code>false</code>.
 * Subclasses may override the methods they are interested in.
 */
public abstract class IlpAbstractNetworkModelListener implements NetworkModelListener {

   	/**
   	 * Every callback does nothing; subclasses override only the ones they need.
   	 */
   	public void rootObjectAdded(NetworkModelEvent evt) {}

 	public void rootObjectsAdded(NetworkModelEvent evt) {}
	
 	public void rootObjectRemoved(NetworkModelEvent evt) {}

 	public void rootObjectsRemoved(NetworkModelEvent evt) {}
    
 	public void childrenAdded(NetworkModelEvent evt) {}
  
 	public void childrenRemoved(NetworkModelEvent evt) {}
   
 	public void linkEndChanged(NetworkModelEvent evt) {}

	/**
	 * Observe listeners are ignored, so the model never receives addObserve or removeObserve calls
	 * from this listener.
	 */
	public void addNetworkModelObserveListener(NetworkModelObserveListener listener) {}

	public void removeNetworkModelObserveListener(NetworkModelObserveListener listener) {}

	/**
	 * Returning false means IlpDefaultNetworkModel counts no existing scope nodes when this
	 * listener is added.
	 */
	public boolean isObserved(IlpRepresentationObject obj) { return false; }

	public void eventSeriesBegin() {}

	public void eventSeriesEnd() {}

	public void attributeValueChange(AttributeValueEvent ev) {}
}
