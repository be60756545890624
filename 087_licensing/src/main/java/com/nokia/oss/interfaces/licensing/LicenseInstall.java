/*
 * Remote EJB operations for installing, deleting, cancelling and validating licenses. Both install
 * calls take a LicenseInstallDTO, cancelling takes a LicenseCancelDTO, and deleting and validating
 * take only a file path. Every method may throw RemoteException or LicenseSystemErrorException.
 */
package com.nokia.oss.interfaces.licensing;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface LicenseInstall extends EJBObject {

    public void installLicense(LicenseInstallDTO licenseInstallDTO)
            throws java.rmi.RemoteException, LicenseSystemErrorException;

    public void installTargetedLicense(LicenseInstallDTO installDTO)
            throws LicenseSystemErrorException, RemoteException;

    public void deleteLicense(String filePath)
            throws java.rmi.RemoteException, LicenseSystemErrorException;

    public void cancelLicense(LicenseCancelDTO cancelDTO)
            throws java.rmi.RemoteException, LicenseSystemErrorException;

    public void validate(String filePath)
            throws java.rmi.RemoteException, LicenseSystemErrorException;
}
