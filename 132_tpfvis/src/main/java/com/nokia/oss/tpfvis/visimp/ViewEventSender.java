package com.nokia.oss.tpfvis.visimp;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * An interface that provides operations for sending tree event objects.
 */
public interface ViewEventSender extends EJBObject{

    /**
     * Sends an event which causes all trees to be rebuilt.
     * @throws java.rmi.RemoteException if an error occurs.
     * @throws javax.jms.JMSException if an error occurs.
     */
    public void sendRebuildEvent() throws RemoteException, JMSException, NamingException;

    /**
     * Sends a View event to all currently registered clients.
     * @param views the views.
     * @param isUpdateViewDetailsOnly the viewDetails only.
     * @throws java.rmi.RemoteException if an error occurs.
     * @throws javax.jms.JMSException if an error occurs.
     */
    public void send(ArrayList views, Boolean isUpdateViewDetailsOnly) throws RemoteException, JMSException, NamingException;

}
