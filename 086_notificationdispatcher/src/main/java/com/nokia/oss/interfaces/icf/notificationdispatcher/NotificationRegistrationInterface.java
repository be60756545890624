package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * remote interface
 */
public interface NotificationRegistrationInterface extends EJBObject {

	/**
	 * This interface provides the accross component operation for (un)registration of notification consumer to a notification source
	 * @param registrationList : the list of registration details to be added
	 * @throws NotificationRegistrationException
	 * @throws RemoteException
	 */
	public void register(List registrationList) throws NotificationRegistrationException, RemoteException; 

	/*
	 * The parameter is the list of registration details objects
	 * @param registrationList : the list of registration details to be removed
	 * @throws NotificationRegistrationException
	 * @throws RemoteException
	 */
	public void unregister(List registrationList) throws NotificationRegistrationException, RemoteException; 

	/*
	 * This interface provides the accross component operation to retrieve all the registrations for a given consumer id 
	 * @param consumerId : the consumer id
	 * @returns List : the list of all registrations details for corresponding consumer id
	 * @throws NotificationRegistrationException
	 * @throws RemoteException
	 */
	public List getAllRegistrationDetails(String consumerId) throws NotificationRegistrationException, RemoteException;

}
