package com.nokia.oss.monfmc.fmclie.alarmauthorizer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache for the keys (Long GID) and values (boolean). This basically put the cached data into linkedhashmap and adds the
 * order while accessing by get or put.
 * 
 */
class ViewScopeCache extends LinkedHashMap<Long, Boolean>{

    private static final long serialVersionUID = 4258087303131441319L;
    private int capacity;
    
    public ViewScopeCache(int capacity) {
        // Access order is true, so get as well as put moves an entry to the tail, and eviction
        // removes the least recently used entry. A capacity of zero falls back to 50000 as the
        // eviction limit.
        super(capacity+1, 1.0f, true);  // +1 to avoid rehashing
        final int DEFAULT_MAX_CAPACITY = 50000;
        if(capacity <= 0){
            this.capacity = DEFAULT_MAX_CAPACITY;   
        }
        else{
            this.capacity = capacity;
        }
    }
    /**
     * Remove the least recently accessed entry (i.e. the head of the linked list)
     * when the list is too full.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<Long, Boolean> eldest) {
        // This runs after each insertion, so the map briefly holds capacity + 1 entries before the
        // eldest one is removed.
        return size() > capacity;
    }
    
    @Override
    public boolean equals(Object obj){
        boolean equals = super.equals(obj);
        // Equal only to another ViewScopeCache with the same entries and the same capacity.
        // hashCode adds the capacity to stay consistent with this.
        if(equals && getClass() == obj.getClass()){         
            equals = capacity == ((ViewScopeCache)obj).capacity;
        }else{
            equals = false;
        }
        return equals;
    }
    
    @Override
    public int hashCode(){
        return super.hashCode() + capacity;
    }
}
