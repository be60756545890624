package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.CompositeId;

/**
 * Provides the query of another provider with a row limit given by a parameter, so that the
 * caller binds the number of rows at each execution. The wrapped provider must generate a
 * query ({@link SQLQuery}), a new one on each call.
 */
public final class SQLProviderLimitWrapper extends SQLProvider.GenerateSQL {

    public SQLProviderLimitWrapper(SQLProvider.GenerateSQL sqlProvider, SQLParameter limitParameter) {
        super(sqlProvider.getComponentId(), sqlProvider.getStatementId() != null
                ? CompositeId.get(sqlProvider.getStatementId(), LIMIT_ID) : null, sqlProvider.getDescription());
        ValidateArgument.notNull(limitParameter);
        mySQLProvider = sqlProvider;
        myLimitParameter = limitParameter;
        setFetchSize(sqlProvider.getFetchSize());
    }

    @Override
    protected SQLStmt generateSQL() {
        SQLStmt sql = mySQLProvider.generateSQL();
        if (!(sql instanceof SQLQuery)) {
            throw new IllegalArgumentException("not a query: " + mySQLProvider);
        }
        ((SQLQuery) sql).setLimit(myLimitParameter);
        return sql;
    }

    /**
     * Equal wrappers of one provider and parameter give the same SQL, so that the statement
     * cache of the data source holds one entry for them.
     */
    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLProviderLimitWrapper
                && mySQLProvider.equals(((SQLProviderLimitWrapper) o).mySQLProvider)
                && myLimitParameter.equals(((SQLProviderLimitWrapper) o).myLimitParameter);
    }

    @Override
    public int hashCode() {
        return mySQLProvider.hashCode() * 31 + myLimitParameter.hashCode();
    }

    private static final String LIMIT_ID = "LIMIT";

    private final SQLProvider.GenerateSQL mySQLProvider;

    private final SQLParameter myLimitParameter;
}
