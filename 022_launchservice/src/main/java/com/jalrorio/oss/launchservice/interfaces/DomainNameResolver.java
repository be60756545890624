/*
 * Remote EJB contract, found under a fixed JNDI name, that resolves a host name to an IP address.
 */
package com.jalrorio.oss.launchservice.interfaces;

import java.net.UnknownHostException;

import javax.ejb.Remote;

@Remote
public interface DomainNameResolver {

    /**
     * Fixed JNDI name
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.DomainNameResolver";

    public String getIpAddress(String hostname) throws UnknownHostException;
}
