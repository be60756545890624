package com.nokia.oss.ods.odsmet;

/**
 * This interface represents attributes that have counterparts in the database of the server and therefore
 * fully participate in read/write operations performed by client applications.
 *
 * @product.signature
 */
public interface DbAttribute extends Attribute {
    
    /**
     * Determines whether it is possible to use this attribute in a search constraint of a DataQuery.
     * @return A <code>boolean</code> indicating whether it is possible to use this attribute in a
     *          search constraint of a <code>DataQuery</code> object.
     */
    public boolean isFilterable();
    
    /**
     * Returns the database column name of this <code>DbAttribute</code> object.
     *
     * @return A <code>String</code> that specifies the database column name of this <code>DbAttribute</code>
     *          object.
     */
    public java.lang.String getDbColumnName();
    
    /**
     * Returns the <code>DbAttributeKey</code> object of this db attribute.
     *
     * @return A <code>DbAttributeKey</code> that specifies the database attribute key of this db attribute.
     */
    public DbAttributeKey getDbKey();
    
}
