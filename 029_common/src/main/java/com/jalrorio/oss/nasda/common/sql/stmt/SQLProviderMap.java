package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SQL providers of a component, by SQL id. Each SQL id may be added once.
 */
public final class SQLProviderMap {

    /**
     * Source of SQL providers that adds them to a map.
     */
    public interface SQLProviderFactory {
        void addSQLProviders(SQLProviderMap sqlMap);
    }

    /**
     * @throws IllegalArgumentException if the provider has no SQL id, or its SQL id is already
     *         in the map.
     */
    public synchronized void add(SQLProvider sqlProvider) {
        ValidateArgument.notNull(sqlProvider);
        Object sqlId = sqlProvider.getSQLId();
        if (sqlId == null) {
            throw new IllegalArgumentException("SQL provider without SQL id: " + sqlProvider);
        }
        if (myProviders.containsKey(sqlId)) {
            throw new IllegalArgumentException("duplicate SQL id: " + sqlId);
        }
        myProviders.put(sqlId, sqlProvider);
    }

    public synchronized SQLProvider get(Object sqlId) {
        return myProviders.get(sqlId);
    }

    private final Map<Object, SQLProvider> myProviders = new LinkedHashMap<Object, SQLProvider>();
}
