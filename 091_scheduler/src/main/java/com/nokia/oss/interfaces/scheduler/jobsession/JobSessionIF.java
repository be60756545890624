package com.nokia.oss.interfaces.scheduler.jobsession;

import java.rmi.RemoteException;

/**
 * This interace defines the behaviour that must be implemented by the EJB Bean implementation
 */
public interface JobSessionIF {

    /**
     * Declares RemoteException so that the remote JobSession interface can inherit this method.
     */
    public JobSessionContext execute(JobSessionContext myContext) throws RemoteException;

} //interface JobSessionIF
