package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface 
 *
 * This component provides the callback entry point on the Notification Dispatcher consumer side.<br></br>
 * The method processNotification(NotificationDTO notification) of the NotificationCallbackInterface will be called by the Notification Dispatcher
 * to send the notifications to the consumer. <br></br>
 * The Dispatcher entry point notificationdispatcher.NotificationDispatcherInterface offers the public methods to send the notifications
 * <br></br>
 * 
 * MAF: NotificationCallbackHome entry point is currently offering 1 public operation
 *
 */
public interface NotificationCallbackHome extends EJBHome {
	
	/**
	 * create 
	 */
	public NotificationCallbackInterface create () throws CreateException, RemoteException;
}
