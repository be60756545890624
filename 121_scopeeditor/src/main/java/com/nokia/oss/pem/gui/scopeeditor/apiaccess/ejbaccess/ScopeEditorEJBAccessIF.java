/*
 * Declares the operations the scope editor uses against PEM authorization management. These cover
 * reading scopes by type, walking parent and child scopes, listing groups and roles, and attaching
 * or detaching scopes for a group and role. ScopeEditorEJBAccess implements it and returns null or
 * false on failure instead of throwing.
 */
package com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeAttributes;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstance;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstanceDetails;
import com.nokia.oss.pem.gui.common.EJBLookupHelper;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Interface for calling the EJBs
 */

public interface ScopeEditorEJBAccessIF {

	Collection<PEMScopeInstance> getScopes(String scopeType);

	/**
	 * The argument is typed Object, but ScopeEditorEJBAccess casts it to PEMScope.
	 */
	Collection<PEMScopeInstance> getChildScopes(Object scope);

	Collection<PEMScopeAttributes> getAttachedScopes(String group, String role);

	Object getParentScope(Object scope);

	boolean attachScope(String group, String role, Collection<PEMScope> scopes);

	boolean detachScope(String group, String role, Collection<PEMScope> scopes);

	public List<PEMGroup> fetchGroups();

	List<PEMRole> fetchRolesForGroup(String group);

	EJBLookupHelper getEJBConnection();

	 Map<String,PEMScopeInstance> getScopeInstances(Collection<Long> scopeIdCol);
	 
	 Map<String,PEMScopeInstanceDetails> getScopesWithParentIds(String scopeType);

	 }
