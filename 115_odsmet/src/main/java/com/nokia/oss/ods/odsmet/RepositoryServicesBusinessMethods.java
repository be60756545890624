package com.nokia.oss.ods.odsmet;

import java.util.Locale;

/**
 * <br>Defines the functionality of the stateless session bean RepositoryServices to specify the behavior to provide access 
 * to the metadata information of the Arbor ODS Server.
 *
 */
public interface RepositoryServicesBusinessMethods {

    /**
     * Returns the metadata object of the ODS Server corresponding to 
     * the given Locale.
     *
     * @return A <code>Repository</code> object that contains the metadata of the server.
     */
    public Repository getRepository(Locale locale) throws java.rmi.RemoteException;
    
    /**
     * Returns the metadata object of the ODS Server corresponding to
     * the build-in default locale.
     *
     * @return A <code>Repository</code> object that contains the metadata of the server.
     */
    public Repository getRepository() throws java.rmi.RemoteException;
}
