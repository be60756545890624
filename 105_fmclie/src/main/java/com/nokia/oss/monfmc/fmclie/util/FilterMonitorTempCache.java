/*
 * Keeps a list of AttributeType values per thread id in one static map, from register until
 * unregister. Every access locks on the map itself, and getType returns the stored list or null.
 */
package com.nokia.oss.monfmc.fmclie.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FilterMonitorTempCache {

	
	private static Map<Long, Collection<AttributeType>> tempCache = new HashMap<Long, Collection<AttributeType>>(0);

	public static void register(long threadId, AttributeType attributeType){
		synchronized(tempCache){
			// The first register for an id creates the list and later calls append, so a type
			// registered twice appears twice.
			Collection<AttributeType> attributeTypes = tempCache.get(threadId);
			if (attributeTypes == null){
				attributeTypes = new ArrayList<AttributeType>();
				attributeTypes.add(attributeType);
			} else {
				attributeTypes.add(attributeType);
			}			
			tempCache.put(threadId, attributeTypes);
		}
	}
	
	public static void unregister(long threadId){
		synchronized(tempCache){
			tempCache.remove(threadId);
		}
	}
	
	public static Collection<AttributeType> getType(long threadId){
		Collection<AttributeType> attributeTypes = null;
		synchronized(tempCache){
			attributeTypes = tempCache.get(threadId);
		}
		return attributeTypes;
	}

}
