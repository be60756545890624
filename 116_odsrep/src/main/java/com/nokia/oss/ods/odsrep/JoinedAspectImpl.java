/*
 * Adds to an aspect the database table name, primary key and foreign key it is joined through. The
 * accessors only store and return these values with no checks, so each stays null until set.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.JoinedAspect;

/**
 * Implementation of the JoinedAspect interface.
 *
 * @see com.nokia.oss.ods.odsmet.JoinedAspect
 */
public class JoinedAspectImpl extends AspectImpl implements JoinedAspect {

    /**
     * Fixed serial version so serialized instances keep deserializing while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 3258129150404540466L;
    private String dbTableName;
    private DbAttribute dbPrimaryKey;
    /**
     * Independent of dbPrimaryKey and set separately through setForeignKey.
     */
    private DbAttribute foreignKey;

    /**
     * @see com.nokia.oss.ods.odsmet.JoinedAspect#getDbPrimaryKey()
     */
    public DbAttribute getDbPrimaryKey() {
        return dbPrimaryKey;
    }

    /**
     * @see com.nokia.oss.ods.odsmet.JoinedAspect#getDbTableName()
     */
    public String getDbTableName() {
        return dbTableName;
    }

    /**
     * @see com.nokia.oss.ods.odsmet.JoinedAspect#setDbPrimaryKey(com.nokia.oss.ods.odsmet.DbAttribute)
     */
    public void setDbPrimaryKey(DbAttribute primaryKey) {
        dbPrimaryKey = primaryKey;
    }

    /**
     * @see com.nokia.oss.ods.odsmet.JoinedAspect#setDbTableName(java.lang.String)
     */
    public void setDbTableName(String tableName) {
        dbTableName = tableName;
    }

    public DbAttribute getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(DbAttribute key) {
        foreignKey = key;
    }
}
