package com.nokia.oss.ods.odsmet;

/**
 * Relationships defined in the metadata of the server result in foreign keys in the database of the server,
 * which are replicated by Arbor ODS with relationship definitions on the server.
 * The concept of a foreign key is represented by this class.
 *
 * @product.signature
 */

public interface DbRelationship extends Relationship {

    /**
     * Returns the key of this <code>DbRelationship</code> object.
     * @return A <code>DbRelationshipKey</code> object that specifies the key of this db relationship.
     */
    public DbRelationshipKey getDbKey();
    
    /**
     * Returns the foreign key attribute of this <code>DbRelationship</code> object.
     * @return A <code>DbAttribute</code> object that specifies the database attribute of the foreign key.
     */
    public DbAttribute getForeignAttribute();
    
    /**
     * Determines whether it is possible or not to use this attribute in a search constraint of a DataQuery.
     * @return A <code>boolean</code> indicating whether it is possible or not to use this attribute in a
     *          search constraint of a <code>DataQuery</code> object.
     */
    public boolean isFilterable();
}
