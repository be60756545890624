package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValueIterator;
import com.nokia.oss.ods.odsoci.ManagedEntityValueIteratorImpl;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValue;

/*****************************************************************
 * Iterator over AdaptationValue objects.
 *****************************************************************/
public class AdaptationValueIteratorImpl extends ManagedEntityValueIteratorImpl implements AdaptationValueIterator {

	private static final long serialVersionUID = 0x1L;

/**
 * Creates an iterator over the given values
 */

    public AdaptationValueIteratorImpl(AdaptationValue[] adaptationValues){
        super(adaptationValues) ;
    }

/**
 * Get the next howMany values as AdaptationValue[]
 * @param howMany the number of values to fetch
 */

     public AdaptationValue[] getNextAdaptationValue(int howMany){
     	try {
	        ManagedEntityValue[] arr = super.getNext(howMany);
	        AdaptationValue[] returnArr = new AdaptationValue[arr.length];
	        for (int i = 0; i < arr.length; i++) {
	        	// Every element must be an AdaptationValue, or the cast throws ClassCastException.
	        	returnArr[i] = (AdaptationValue) arr[i];
	        }
	        return returnArr;
     	}
     	catch (RemoteException e){
    		// A RemoteException is swallowed and reported as an empty array, which callers cannot
    		// tell apart from an exhausted iterator.
    		return new AdaptationValue[0];
    	}
	  
    }
    
    
    
}
