package com.nokia.oss.interfaces.licensing;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * License checking interface.
 */
public interface LicenseCheck extends EJBObject {

    /**
     * Get feature status by feature code.
     *
     * @param pFeatureCode feature code.
     * @return return licensing info for feature having feature code.
     */
    FeatureStatus getFeatureStatus(final long pFeatureCode) throws IllegalFeatureInfoException,
            LicenseSystemErrorException,RemoteException;

    /**
     * Get the feature status for multiple features with one remote call.
     *
     * @param pFeatureCodes feature codes.
     * @return returns list of FeatureStatus objects.
     */
    List<FeatureStatus> getFeatureStatus(final List<Long> pFeatureCodes) throws IllegalFeatureInfoException,
            LicenseSystemErrorException, RemoteException ;

    /**
     * Overload that also sends a serial number. Overloads are chosen by argument count, so a call
     * with a null String still selects this one. As with all remote calls, the returned
     * FeatureStatus is a serialized copy.
     */
    FeatureStatus getFeatureStatus(final long pFeatureCode, final String pSerialNumber) throws IllegalFeatureInfoException,
            LicenseSystemErrorException,RemoteException;
}
