package com.nokia.oss.ods.odsmet;

/**
 * An Entity Class consists of Aspects and each Aspect contains Attributes.  
 *
 * @product.signature
 */
public interface JoinedAspect extends Aspect {
    
    /**
     * Retrieves the database table name of this <code>JoinedAspect</code> object.
     *
     * @return A <code>String</code> that specifies the database table name of this <code>JoinedAspect</code> object.
     */
    public String getDbTableName();
    
    /**
     * Returns primary key of this joined relationship.
     *
     * @return A <code>DbAttribute</code> object that specifies the attribute of the primary key of this joined relationship.
     */
    public DbAttribute getDbPrimaryKey();

    /**
     * Returns foreign key of this joined relationship.
     *
     * @return A <code>DbAttribute</code> object that specifies the attribute of the foreign key of this joined relationship.
     */
    public DbAttribute getForeignKey();
}
