/*
 * Remote EJB contract, reachable through a fixed JNDI name, that returns a set of class-name
 * strings or fails with DesktopServiceException.
 */
package com.jalrorio.oss.desktop.service.pref;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;

import java.util.Set;

import javax.ejb.Remote;

@Remote
public interface PreferenceDataReader {
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.DS_PreferenceDataReader";

    public Set<String> readNESubtypeSupportedClasses() throws DesktopServiceException;
}
