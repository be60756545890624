package com.nokia.oss.interfaces.scheduler;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface JobManagerHome
    extends EJBHome
{
    /**
     * JNDI name used to look up the JobManager home.
     */
    final String JNDI_NAME =
        "ejb/com/nokia/oss/interfaces/scheduler/JobManager";

    /**
     * Returns a new JobManager reference. The home itself is looked up under JNDI_NAME.
     */
    public JobManager create()
        throws CreateException, RemoteException;
}
