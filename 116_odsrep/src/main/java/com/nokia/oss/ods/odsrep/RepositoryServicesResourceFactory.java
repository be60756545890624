package com.nokia.oss.ods.odsrep;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * This interface serves as a possibility to inject into RepositoryServicesBusinessMethodsImpl
 * objects.
 * 
 */
public interface RepositoryServicesResourceFactory {
    /**
     * Injected so the metadata source can be replaced without changing the implementation.
     */
    Context getInitialContext() throws NamingException;
    DBAccess getDBAccess();
}
