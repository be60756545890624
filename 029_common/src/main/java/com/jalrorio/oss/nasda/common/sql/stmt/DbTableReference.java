package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Database table reference. This can be either a database table (DbTable
 * instance) or a query including any number of these (JoinTable instance),
 * potentially with a filter condition (QDbTable instance).
 *
 * <p>The interface contains no methods. These exist only in specialized sub-interfaces.
 */

public interface DbTableReference
         extends SQLItem
{
}
