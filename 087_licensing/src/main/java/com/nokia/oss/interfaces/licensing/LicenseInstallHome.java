/*
 * EJB home whose create method returns LicenseInstall remote objects, which clients can find under
 * either JNDI_NAME or FIXED_NAME_JNDI.
 */
package com.nokia.oss.interfaces.licensing;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LicenseInstallHome extends EJBHome {
    String JNDI_NAME = "ejb/com/nokia/oss/interfaces/licensing/LicenseInstallHome";
    String FIXED_NAME_JNDI = "cell/persistent/LIC.LicenseInstallHome";

    LicenseInstall create()
            throws CreateException, RemoteException;
}
