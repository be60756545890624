/*
 * Remote EJB contract, found under a fixed JNDI name, that returns stored passwords keyed by host
 * name or by login type.
 */
package com.jalrorio.oss.launchservice.interfaces;

import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;

import javax.ejb.Remote;

@Remote
public interface NodeManagerCredentialAccessIF {

    /**
     * Fixed name for JNDI registration
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.NodeManagerCredentialAccessIF";

    /**
     * Both lookups declare CredentialNotFoundException, so every caller must handle it.
     */
    public String getPassword(String hostName) throws CredentialNotFoundException;

    public String getCitrixLoginPassword(String citrixLoginType) throws CredentialNotFoundException;
}
