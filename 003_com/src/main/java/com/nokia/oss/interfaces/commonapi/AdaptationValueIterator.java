package com.nokia.oss.interfaces.commonapi;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;

/**
 * Defines the IDL interface for the Adaptation Value Iterator.
 */
public interface AdaptationValueIterator extends ManagedEntityValueIterator {
	
	/**
	 * Retrieves the Adaptation Values up to <code>maximumNumberToReturn</code>.
	 * If there are no more remaining elements to be returned, this will
	 * return <code>null</code>. The number of elements in the returned
	 * array is at most <code>maximumNumberToReturn</code>
	 * 
	 * @param maximumNumberToReturn The integer maximum value on the number of
	 * elements that may be retrieved from the iterator.
	 * 
	 * @return array of Adaptation Values being returned from the iterator.
	 * @throws RemoteException 
	 */
	AdaptationValue[] getNextAdaptationValue(int maximumNumberToReturn) throws  RemoteException;

}
