package com.nokia.oss.interfaces.icf.notificationdispatcher;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The component performs the mapping to the NotificationDTO for a given XML notification source and namespace
 * provided by the NetAct mediation framework used by the legacy and ASIP component.
 * Its tasks is to convert the incoming notifications to NDL2 format.<br></br>
 * The collaboration with the XML conversion component is made using an entry point offered by the notification dispatcher.
 * Only the NotificationDispatcherInterface is used by the consumers of the Notification Dispatcher component.<br></br>
 * It is defined in <br></br>
 * CDP : notificationdispatcher.NotificationConversionInterface<br></br>
 * 
 * MAF convertXMLtoDTO(NotificationDTO messageXML) is currently offering 1 public operation
 * 
 * @see NotificationConversionHome
 *
 */
public interface NotificationConversionInterface extends EJBObject {
	
	/**
	 * Convert the message in XML format into NotificationDTO  <br></br>
	 * @param 
	 * messageXML the XML representation of a notification.
	 * @return notificationDTO the notification in NDL2 DTO format. It is NULL if the notification shall be not sent to any consumer
	 * @throws NotificationConversionException : the notification conversion has not performed due to an error
	 */
	public NotificationDTO convertXMLtoDTO(NotificationDTO messageXML) throws RemoteException, NotificationConversionException ;
}
