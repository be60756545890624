package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMScope;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Represents a remote interface for retrieving information about scopes.
 * 
 * 
 */

public interface ScopeSourceEjbInterface extends EJBObject {
	
	/**
	 * This method can be used by an application to 
	 * retrieve available scopes.
	 *  
	 * @param scopeId id
	 * @return Collection of <code>PEMScopeInstance</code>
	 * @throws RemoteException if the remote object can't be contacted.
	 */
	
	Collection<PEMScopeInstance> getScopes(String scopeId) throws RemoteException;
	
	/**
	 * This method retrieves parent scope of the given scope.
	 * @param parentScope instance of PEMScope type
	 * @return PEMScope instance
	 */
	PEMScope getParentScope(PEMScope parentScope) throws RemoteException;
	
	/**
	 * This method retrieves child scopes of the given scope.
	 * @param scope instance of PEMScope type
	 * @return Collection of <code>PEMScopeInstance</code>
	 */
	 Collection<PEMScopeInstance> getChildScopes(PEMScope scope) throws RemoteException;
  	
}
