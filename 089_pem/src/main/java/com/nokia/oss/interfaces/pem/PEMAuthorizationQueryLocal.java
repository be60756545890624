package com.nokia.oss.interfaces.pem;

import java.util.Collection;
import java.util.Map;

/**
 * Local view with the same queries as PEMAuthorizationQuery, minus RemoteException; keep the two
 * method sets in step. Local calls pass arguments by reference rather than serialising them. The
 * map results are keyed by PEMScope and PEMPermission, so lookups depend on the equals and
 * hashCode of those classes.
 */
public interface PEMAuthorizationQueryLocal extends javax.ejb.EJBLocalObject {
	
	/**
	 * Returns a Boolean value indicating whether the user has the requested permission or not.  
	 * @param username
	 * @param permission
	 * @return
	 */
	public boolean checkPermission(String username, PEMPermission permission);
	
	/**
	 * Returns a Boolean value indicating whether the user has the requested permission in the scope requested or not.
	 * @param username
	 * @param permission
	 * @param scope
	 * @return
	 */
	public boolean checkPermission(String username,PEMPermission permission, PEMScope scope);
	
	/**
	 * Returns a list of permissions for a user.
	 * @param username
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 */
	public Collection<PEMPermission> getUsersPermissions(String username) throws PEMObjectDoesNotExistException;
	
	/**
	 * Returns a list of permissions for a user in the scope specified.
	 * @param username
	 * @param scope
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 */
	public Collection<PEMPermission> getUsersPermissions(String username, PEMScope scope) throws PEMObjectDoesNotExistException;
	
	/**
	 * Returns the list of permissions in each scope for the specified user.
	 * @param username
	 * @param scopeList
	 * @param expectedPermissions
	 * @return Map (Key = PEMScope; Value = Array of permitted operations for object = request param)
	 * @throws PEMObjectDoesNotExistException
	 * @throws PEMIllegalArgumentException
	 */
	public Map<PEMScope,Collection<PEMPermission>> getScopedPermissions(String username, Collection<PEMScope> scopeList, Collection<PEMPermission> expectedPermissions)
			throws PEMObjectDoesNotExistException,PEMIllegalArgumentException;
	
	/**
	 * Given the list of permissions, return the scopes within which the permission are assigned within. 
	 * @param username
	 * @param expectedPermissions
	 * @return
	 * @throws PEMObjectDoesNotExistException
	 */
	public Collection<PEMScope> getScopesForUserAndPermissions(String username, Collection<PEMPermission> expectedPermissions)
		throws PEMObjectDoesNotExistException;
	
	/**
	 * Returns a map with the permission and boolean result of the test for permission. 
	 * 
	 * @param username
	 * @param expectedPermissions
	 * @return Map (Key = PEMPermission; Value = Boolean)
	 */
	public Map<PEMPermission, Boolean> checkPermissions(String username, Collection<PEMPermission> expectedPermissions);

}
