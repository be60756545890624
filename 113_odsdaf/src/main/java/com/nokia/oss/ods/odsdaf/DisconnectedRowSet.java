/*
 * Holds cached result rows that callers drain from the front in batches; getNext removes up to
 * howMany entries and returns them as an array typed by the class given to the constructor.
 */
package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class DisconnectedRowSet extends ArrayList implements Serializable{
	private Class mevClass;
	private short getNextPolicy;
	
	public DisconnectedRowSet(Class triggered){
		mevClass = triggered;
	}
	
	public ManagedEntityValueImpl[] getNext(int howMany)
	throws DBAccessFrameworkException {
		ArrayList nextValues = new ArrayList();
		
		if(howMany < 0)
				throw new DBAccessFrameworkException("Negative amount of 'howMany' not supported.");
			else{
			    int actualCacheSize = this.size();
			    // Takes min(size, howMany) rows from the front; clearing the sublist removes them
			    // from this list, so with 5 cached and howMany 3, three are returned and two
			    // remain.
			    List subList = this.subList(0, actualCacheSize>howMany?howMany:actualCacheSize);
			    
			    nextValues.addAll(subList);
			    subList.clear();
			}
			
		// The array's element type is mevClass, which must be ManagedEntityValueImpl or a subclass
		// for this cast to succeed.
		ManagedEntityValueImpl[] mevArray = (ManagedEntityValueImpl[])nextValues
				.toArray((ManagedEntityValueImpl[])Array.newInstance(mevClass,nextValues.size()));
			    
		    return mevArray;	
			
	}

}
