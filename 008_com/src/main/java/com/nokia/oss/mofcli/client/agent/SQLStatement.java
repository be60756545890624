package com.nokia.oss.mofcli.client.agent;

/**
 * SQLStatement provides the parts of an SQL query.
 *
 */

public interface SQLStatement
{

    /**
     * Each getter returns one text fragment of a single query.
     */
    String getSelectClause();

    String getWhereClause();

    String getFromExtension();

    String getWhereExtension();

}
