package com.nokia.oss.tpfvis.visimp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for ViewEventSender session bean.
 *
 */
public interface ViewEventSenderLocalHome extends EJBLocalHome {
    /**
     * Returns the local view. The bean's ejbCreate itself does nothing.
     */
    public ViewEventSenderLocal create() throws CreateException;
}
