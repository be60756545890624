package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.TypeKey;

/**
 * An implementation of TypeKey.
 */
public class TypeKeyImpl extends RepositoryKeyImpl implements TypeKey {
    /**
     * Creates a new empty TypeKeyImpl object.
     */
    public TypeKeyImpl() {
    }

    /**
     * Creates a new TypeKeyImpl object.
     * 
     * @param key
     *            a key string
     */
    public TypeKeyImpl(String key) {
        // The key string is held by RepositoryKeyImpl; this class only marks it as a TypeKey.
        super(key);
    }

}
