package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * This interface represents Database index for SQL statements. It provides one function - getName. 
 * 
 */
public interface DbIndex extends SQLItem {

    /**
     * This method returns the name of the index and it is used in SQL creation.
     * 
     * @return The name of the database index used in SQL creation.
     */
    String getName();
}
