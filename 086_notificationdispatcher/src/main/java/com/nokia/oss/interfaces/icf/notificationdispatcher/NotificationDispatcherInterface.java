package com.nokia.oss.interfaces.icf.notificationdispatcher;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import java.util.List;

/**
 * This interface provides a set of services that can be  used by a OSS notifications producer  <br></br>
 * to request the Notification Dispatcher to send notifications
 * CDP : Local Interface <br></br> 
 */

public interface NotificationDispatcherInterface {
	/**
	 * The across-component service to send a notificationDTO to match a list of ND consumer <br></br>
	 * @param notification: notification Data transfer object <br></br>
	 * @throws NotificationDispatcherException <br></br>
	 */
	public void sendNotification(NotificationDTO notification)	throws NotificationDispatcherException;
	
	
	/**
	 * The across-component service to send the notificationDTOs to match a list of ND consumer <br></br>
	 * @param notificationList : a list of notification Data transfer objects <br></br>
	 * @throws NotificationDispatcherException <br></br>
	 */	
	public void sendNotification(List<NotificationDTO> notificationList) throws NotificationDispatcherException;
	
	
	
	/**
	 * getOverloadState(String consumerId) operation is offered by the Notification Dispatcher  <br></br> 
	 * @param consumerId
	 * @return True if the ND is overload for this consumer, False if the ND is not in overload<br></br>
	 * @throws NotificationDispatcherException
	 */
	public boolean getOverloadState(String consumerId)  throws NotificationDispatcherException;
	
	

}
