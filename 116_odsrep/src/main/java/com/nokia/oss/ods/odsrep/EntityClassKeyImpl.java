package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EntityClassKey;

/** 
 * Represents the key to an entity class. The name of the entity class is used
 * as a key.
 * 
 */
public class EntityClassKeyImpl extends RepositoryKeyImpl implements EntityClassKey {
    /** Creates a new instance and initializes the key with the given name. */
    public EntityClassKeyImpl( String name ) {
        // The entity class name is the whole key, so classes with equal names share a key.
        super( name );
    }

    /**
     * Creates a new instance that is uninitialized.
     */  
    public EntityClassKeyImpl() {
    }
}
