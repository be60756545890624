package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Home interface of the ND Notification Conversion SLSB
 * 
 * This component performs the mapping to the NotificationDTO for a given XML notification source and namespace
 * provided by the NetAct mediation framework used by the legacy and ASIP component. 
 * Its tasks is to convert the incoming notifications to NDL2 format.
 * The collaboration with the XML conversion component is made using an entry point offered by the notification dispatcher  It is defined in CDP : notificationdispatcher.NotificationConversionInterface<br></br>
 * 
 * MAF notification conversion entry point is currently offering 1 public operation
 */
public interface NotificationConversionHome extends EJBHome {
	
	/**
	 * create 
	 */
	public NotificationConversionInterface create () throws CreateException, RemoteException;
}
