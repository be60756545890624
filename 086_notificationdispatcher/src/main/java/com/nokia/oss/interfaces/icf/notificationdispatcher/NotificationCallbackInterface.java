package com.nokia.oss.interfaces.icf.notificationdispatcher;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote Interface
 */
public interface NotificationCallbackInterface extends EJBObject {
	/**
	 * The method processNotification(NotificationDTO notification) will be called by the Notification Dispatcher
	 * to send the notifications to the consumer
	 * @param notification :Notification Data Transfer Object
	 */
    public void processNotification(NotificationDTO notification) throws RemoteException;
}
