package com.nokia.oss.interfaces.pem;

import java.util.Collection;
import java.util.Map;

/**
 * The interface to PEM is used to test a user's privileges.
 */
public interface PEMAuthorizationQuery extends javax.ejb.EJBObject {

   
	/**
	 * Returns a Boolean value indicating whether the user has the requested permission or not.  
	 * @param username
	 * @param permission
	 * @return
	 * @throws java.rmi.RemoteException
	 */
	public boolean checkPermission(String username, PEMPermission permission) throws java.rmi.RemoteException;
	
	/**
	 * Returns a Boolean value indicating whether the user has the requested permission in the scope requested or not.
	 * @param username
	 * @param permission
	 * @param scope
	 * @return
	 * @throws java.rmi.RemoteException
	 */
	public boolean checkPermission(String username,PEMPermission permission, PEMScope scope) throws java.rmi.RemoteException;
	
	/**
	 * Returns a list of permissions for a user.
	 * @param username
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 * @throws java.rmi.RemoteException
	 */
	public Collection<PEMPermission> getUsersPermissions(String username) throws PEMObjectDoesNotExistException, java.rmi.RemoteException;
	
	/**
	 * Returns a list of permissions for a user in the scope specified.
	 * @param username
	 * @param scope
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 * @throws java.rmi.RemoteException
	 */
	public Collection<PEMPermission> getUsersPermissions(String username, PEMScope scope) throws PEMObjectDoesNotExistException, java.rmi.RemoteException;
	
	/**
	 * Returns the list of permissions in each scope for the specified user.
	 * @param username
	 * @param scopeList
	 * @param expectedPermissions
	 * @return Map (Key = PEMScope; Value = Array of permitted operations for object = request param)
	 * @throws PEMObjectDoesNotExistException
	 * @throws PEMIllegalArgumentException
	 * @throws java.rmi.RemoteException
	 */
	public Map<PEMScope,Collection<PEMPermission>> getScopedPermissions(String username, Collection<PEMScope> scopeList, Collection<PEMPermission> expectedPermissions)
			throws PEMObjectDoesNotExistException,PEMIllegalArgumentException, java.rmi.RemoteException;
	
	/**
	 * Given the list of permissions, return the scopes within which the permission are assigned within. 
	 * @param username
	 * @param expectedPermissions
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 * @throws java.rmi.RemoteException
	 */
	public Collection<PEMScope> getScopesForUserAndPermissions(String username, Collection<PEMPermission> expectedPermissions)
		throws PEMObjectDoesNotExistException,java.rmi.RemoteException;
	
	/**
	 * Returns a map with the permission and boolean result of the test for permission. 
	 * 
	 * @param username
	 * @param expectedPermissions
	 * @return Map (Key = PEMPermission; Value = Boolean)
	 */
	public Map<PEMPermission, Boolean> checkPermissions(String username, Collection<PEMPermission> expectedPermissions) throws java.rmi.RemoteException;
	
}
