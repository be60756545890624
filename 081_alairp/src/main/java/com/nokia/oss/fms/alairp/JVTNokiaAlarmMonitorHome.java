/*
 * EJB home through which clients obtain an alarm monitor session bean by calling create.
 */
package com.nokia.oss.fms.alairp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface JVTNokiaAlarmMonitorHome extends EJBHome {
    /**
     * JNDI name under which this home is bound for lookup.
     */
    String FIXED_NAME_JNDI = "cell/persistent/FM.JVTNokiaAlarmMonitor";

    JVTNokiaAlarmMonitorSession create() throws CreateException, RemoteException;
}
