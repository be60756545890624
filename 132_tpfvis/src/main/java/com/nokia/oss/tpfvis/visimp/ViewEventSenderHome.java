package com.nokia.oss.tpfvis.visimp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Create method for the stateless session bean under the remote interface.
 *
 */
public interface ViewEventSenderHome extends EJBHome {
    /**
     * JNDI Name in ejb-jar.xml
     */
    public static final String VIEW_EVENT_SENDER_JNDI =
        "ejb/com/nokia/oss/tpfvis/visimp/ViewEventSenderHome";

    /**
     * Returns the remote ViewEventSender. The bean's ejbCreate does nothing and throws nothing
     * itself.
     */
    public ViewEventSender create() throws RemoteException, CreateException;
}
