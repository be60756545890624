/*
 * EJB home whose create method hands out LicenseCheck remote objects; JNDI_NAME and
 * FIXED_NAME_JNDI are the two names clients can look it up under.
 */
package com.nokia.oss.interfaces.licensing;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * License checking interface home.
 */
public interface LicenseCheckHome extends EJBHome {

    String JNDI_NAME="ejb/com/nokia/oss/interfaces/licensing/LicenseCheckHome";
    String FIXED_NAME_JNDI = "cell/persistent/LIC.LicenseCheckHome";

    /**
     * @return returns LicenseCheck.
     */
    LicenseCheck create() throws CreateException, RemoteException;
}
