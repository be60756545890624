package com.nokia.oss.ods.odssql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;

/**
 * Base type of query by keys statement generator classes for OSS framework-like queries, based on WHERE-clause construction. <br>This class uses the configured getMaxLengthOfValuesForInClause()
 * to limit the length of the IN clauses generated in SQL statement creation.
 */
public abstract class QueryByKeysSQLStatementGenerator extends SQLStatementGenerator {

    private static final String CLASS_NAME = QueryByKeysSQLStatementGenerator.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(QueryByKeysSQLStatementGenerator.class.getName());

    /**
     * getQueryByKeysStatement - used for query by keys: Query by keys is allowed only for navigational home (assuming there is only one primary key)
     *
     * @param meks ManagedEntityKey[] the keys in the query, not null
     * @return SQL statement as a String, not null
     */
    public abstract String getQueryByKeysStatement(ManagedEntityKey[] meks);

    /**
     * bindQueryByKeysStatement - used for query by keys: Query by keys is allowed only for navigational home (assuming there is only one primary key)
     * @param meks ManagedEntityKey[]
     * @param stmt ordinal parameters of stmt must be bound here
     * @return the same PreparedStatement with ordinal parameters bound, not null
     * @throws SQLException for any JDBC exception to be forwarded
     */
    public PreparedStatement bindQueryByKeysStatement(final ManagedEntityKey[] meks, final PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * getQueryByKeyStatement - used for query by key: Query by key is allowed only for navigational home (assuming there is only one primary key)
     * @return SQL statement as a String, null by default
     */
    public String getQueryByKeyStatement() {
        return null;
    }

    /**
     * bindQueryByKeyStatement - used for query by key: Query by key is allowed only for navigational home (assuming there is only one primary key)
     * @param mek ManagedEntityKey - the key in the query, not null
     * @param stmt ordinal parameters of stmt must be bound here
     * @return the same PreparedStatement with ordinal parameters bound, not null
     * @throws SQLException for any JDBC exception to be forwarded
     */
    public PreparedStatement bindQueryByKeyStatement(final ManagedEntityKey mek,
            final PreparedStatement stmt) throws SQLException {
        return stmt;
    }

    /**
     * Generates a WHERE clause string for a list of Managed Entity Keys in the form of <code>key IN (V1,V2,V3...VM)</code>. Splits this list of keys into
     * IN clauses if the list of keys contain more items than what the underlying SQL server(s) can accept in their IN clause values.
     * 
     * @param meks - ManagedEntityKey[]
     * @param pkName - name of the attribute corresponding to the primary with the values
     * @return WHERE clause string based on attributes, not null
     */
    protected final String getDefaultWhereClause(ManagedEntityKey[] meks, String pkName) {
        LOGGER.entering(CLASS_NAME, "getDefaultWhereClause", new Object[] { pkName, meks.length });
        LOGGER.log(Level.FINEST, "Managed entity keys: {0}", meks);
        StringBuilder whereClause = new StringBuilder();
        int maxLengthOfValuesForInClause = getMaxLengthOfValuesForInClause();
        List<ManagedEntityKey> valuesList = Arrays.asList(meks);

        while (keysAreAvailable(valuesList)) {
            int lastIndex = (valuesList.size() < maxLengthOfValuesForInClause) ? valuesList.size() : maxLengthOfValuesForInClause;
            List<ManagedEntityKey> subValuesList = valuesList.subList(0, lastIndex);

            whereClause.append(pkName);
            whereClause.append(" IN ( ");
            List<String> mekValues = new ArrayList<String>();
            for (ManagedEntityKey managedEntityKey : subValuesList) {
                mekValues.add(getSQLValue(managedEntityKey.getPrimaryKey()));
            }

            whereClause.append(joinStringArrayToString(mekValues.toArray(new String[mekValues.size()]), ", "));
            whereClause.append(")");

            valuesList = valuesList.subList(lastIndex, valuesList.size());

            if (keysAreAvailable(valuesList)) {
                whereClause.append(" OR ");
            }
        }

        LOGGER.exiting(CLASS_NAME, "getDefaultWhereClause", whereClause);
        return whereClause.toString();
    }

    private boolean keysAreAvailable(List<ManagedEntityKey> valuesList) {
        return !valuesList.isEmpty();
    }

    /**
     * Gets the maximum number of values supported in an IN clause by the underlying SQL server.
     *
     * @return the maximum count of values supported by the SQL server in an IN clause
     */
    int getMaxLengthOfValuesForInClause() {
        return 1000;
    }
}
