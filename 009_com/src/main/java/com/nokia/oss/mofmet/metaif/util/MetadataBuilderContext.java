package com.nokia.oss.mofmet.metaif.util;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the mappings of all the source metadata 
 * objects to a corresponding architecture objects.The mapping (key) is just the 
 * related moclassdef ( for Netact metadata) objects. The mapped reference can be just any 
 * object that was constructed from the corresponding moclassdef.
 * <br>
 * This class provides the following functionality to build metadata.
 * <ul>
 * <li>
 * Access to metadata builders to build different object type ( i.e., ClassDef).
 * <li>
 * Store the objects associations during the building of metadata.
 * </ul>
 *
 */
public final class MetadataBuilderContext {
    private MetadataBuilderFactory coBuilderFactory;
    /**
     * A HashMap, so keys match by equals and hashCode. Storing an equal key again replaces the
     * earlier value.
     */
    private Map          objects;
    

    /**
     * Each context gets its own factory, so its cached builders are not shared with other
     * contexts.
     */
    public MetadataBuilderContext() {
        // Obtain the builder factory from VM System Property
        coBuilderFactory = MetadataBuilderFactory.getInstance();
        objects = new HashMap();
    }
    
    /**
     * Stores the object built for a source object.
     * @param key source metadata object.
     * @param value associated architecture object.
     */
    public void store( Object key, Object value ) {
        objects.put( key, value);
    }
    
    /**
     * 
     * @param key choose corresponding metadata object.
     * @return associated architecture object.
     */
    public Object getStored( Object key ) {
        return objects.get( key);
    }
    
    /**
     * Retrieves metadata builder.
     * @param origin source metadata object.
     */
    public MetadataBuilder getBuilder(Object origin) {
        MetadataBuilder  mdb = coBuilderFactory.getBuilder( origin);
        // The factory hands out a cached builder, so each call rebinds that same instance to this
        // context.
        mdb.setContext( this);
        return mdb;
    }
    
	/**
	 * Drops every stored mapping and takes a new factory, so builders cached by the old one are
	 * discarded and the system property is read again.
	 */
	public void reset() {
	    objects.clear();
        coBuilderFactory = MetadataBuilderFactory.getInstance();
        
	}
}
