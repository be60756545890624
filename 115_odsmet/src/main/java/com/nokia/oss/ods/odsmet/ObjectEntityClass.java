package com.nokia.oss.ods.odsmet;

import java.io.Serializable;

/**
 * The purpose of the Object entity class is to be replaced by the
 * subinterfaces of the classes in the entity class package. The object entity
 * class is mainly used by generic methods.
 * 
 * @product.signature
 */

public class ObjectEntityClass implements Serializable {
    
    public ObjectEntityClass() {
        super();
    }
    
    /**
     * Keep this value fixed so serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -2236402534944841803L;
}
