/*
 * Local home through which code in the same container obtains a PEMAuthorizationManagementLocal by
 * calling create(), with no RemoteException involved.
 */
package com.nokia.oss.interfaces.pemmanagement;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PEMAuthorizationManagementLocalHome extends EJBLocalHome {
   PEMAuthorizationManagementLocal create() throws CreateException;
}
