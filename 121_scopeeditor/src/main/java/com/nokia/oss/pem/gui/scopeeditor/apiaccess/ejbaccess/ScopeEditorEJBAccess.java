/*
 * Wraps calls to a remote PEM authorization management bean for the scope editor. Every query and
 * update method first looks up the bean lazily through initAuthMana. It then calls the bean either
 * reflectively through invokeMethod or directly for attach, detach and instance lookups. Both
 * paths make up to three attempts when the remote failure wraps a CORBA SystemException, fetching
 * a fresh bean from the lookup helper before each retry and keeping it in myAuthMana for later
 * calls. Other failures, caught as any Exception, are logged and turned into a null result, or
 * false for attach and detach. Attach and detach also send an audit profile built from the client
 * address and user name read at construction.
 */
package com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess;

import static com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils.log;
import static com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils.logException;
import static com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils.logTrace;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMAuditProfileDTO;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeAttributes;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstance;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstanceDetails;
import com.nokia.oss.pem.gui.common.EJBLookupHelper;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.omg.CORBA.SystemException;

/**
 * Performs all EJB lookups and implements the methods to call the EJBs
 */
public class ScopeEditorEJBAccess implements ScopeEditorEJBAccessIF, Serializable {
	private static final long serialVersionUID = -2650959592374360285L;

	/**
	 * Cached remote bean reference: null until the first call, and replaced by a new lookup
	 * whenever a retry follows a CORBA SystemException.
	 */
	private PEMAuthorizationManagement myAuthMana;
	private EJBLookupHelper ejbLookupHelper;

	/**
	 * Both values go into each audit profile sent with attach and detach.
	 */
	private String clientIp = "";
	private String userName = "";

	private static final Logger LOGGER = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");

	private static final String CLIENT_IP_PROPERTY = "com.nokia.oss.defra.client.ipaddress";

	public ScopeEditorEJBAccess(EJBLookupHelper ejbLookupHelper) {
		this.ejbLookupHelper = ejbLookupHelper;

		try {
			clientIp = System.getProperty(CLIENT_IP_PROPERTY);
			// A missing or empty property falls back to the loopback address, so the audit profile
			// carries that address instead of nothing.
			if (clientIp == null || clientIp.equals("")) {
				clientIp = "127.0.0.1";
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception caught: ", e);
		}
		// Read outside the try with no default, so it is null when the property is not set.
		userName = System.getProperty("netbeans.appuser");
	}

	/**
	 * Fetches the scopes of the given type from an EJB method.
	 * 
	 * @param scopeType
	 *            Type of scope to fetch
	 * @return Collection of scope instances
	 */
	@Override
	public Collection<PEMScopeInstance> getScopes(String scopeType) {
		Collection<PEMScopeInstance> scopes;

		try {
			logTrace("API Call: getScopes(" + scopeType + ")");
			// Looks up the bean only on the first call; later calls reuse the cached, possibly
			// reconnected reference.
			initAuthMana();
			// Reflective call with one String argument, resolved as getScopes(String); a failure
			// that survives the retries ends in the catch below, and the method returns null
			// rather than an empty collection.
			scopes = (Collection<PEMScopeInstance>) invokeMethod(myAuthMana,
					"getScopes", scopeType);

			logTrace("API Call: getScopes(" + scopeType + ") success.");
		} catch (Exception e) {
			logException(e);
			return null;
		}

		return scopes;
	}

	@Override
	public Map<String, PEMScopeInstanceDetails> getScopesWithParentIds(
			String scopeType) {
		Map<String, PEMScopeInstanceDetails> scopes;

		try {
			logTrace("API Call: getScopesWithParentIds(" + scopeType + ")");
			initAuthMana();
			scopes = null;
			// The bean method actually invoked is getScopeDetails, and its result is cast to a map
			// of details keyed by string.
			scopes = (Map<String, PEMScopeInstanceDetails>) invokeMethod(
					myAuthMana, "getScopeDetails", scopeType);
			logTrace("API Call: getScopesWithParentIds(" + scopeType
					+ ") success.");
		} catch (Exception e) {
			logException(e);
			return null;
		}

		return scopes;
	}

	@Override
	public Collection getChildScopes(Object scope) {
		Collection col = null;

		try {
			logTrace("API Call: getChildScopes(" + scope + ")");
			initAuthMana();
			// The cast to PEMScope makes any other argument type throw ClassCastException, which
			// the outer catch turns into null.
			col = (Collection) invokeMethod(myAuthMana, "getChildScopes",
					(PEMScope) scope);
			logTrace("API Call: getChildScopes(" + scope + ") success.");
			try {
				// Only an ArrayList result is sorted in place by display name; any other
				// collection type comes back in the order the bean gave it.
				if (col instanceof ArrayList) {
					ArrayList list = (ArrayList) col;
					Collections.sort(list, new PEMInstanceScopeComparator());
				}
			} catch (Exception e) {
				logTrace("Sorting of NEs threw error. Ignoring error --> " + e);
			}
		} catch (Exception e) {
			logException(e);
			return null;
		}
		return col;
	}

	/**
	 * returns the attached scopes for the specified group and role
	 * 
	 * @param group
	 *            group name
	 * @param role
	 *            role name
	 * @return collection of PEMScopeAttributes
	 */

	@Override
	public Collection<PEMScopeAttributes> getAttachedScopes(String group,
			String role) {
		Collection<PEMScopeAttributes> scopeCol;

		try {
			logTrace("API Call: getAttachedScopes(" + group + ", " + role + ")");
			initAuthMana();

			logTrace("API Call: getAttachedScopes(" + group + ", " + role
					+ ") success.");
			// Two String arguments resolve the remote getAttachedScopesAttributes(String, String).
			scopeCol = (Collection<PEMScopeAttributes>) invokeMethod(
					myAuthMana, "getAttachedScopesAttributes", group, role);

		} catch (Exception e) {
			logException(e);
			return null;
		}

		return scopeCol;
	}

	/**
	 * Gets the parent scope for the specified scope
	 * 
	 * @param scope
	 *            Scope for which parent is returned
	 * @return Parent Scope
	 */
	@Override
	public Object getParentScope(Object scope) {
		Object sc;
		try {
			logTrace("API Call: getParentScope( " + scope + ")");
			initAuthMana();
			// A null scope fails on getClass inside invokeMethod, so this method then returns
			// null.
			sc = invokeMethod(myAuthMana, "getParentScope", (PEMScope) scope);
			logTrace("API Call: getParentScope( " + scope + ") success.");
		} catch (Exception e) {
			logException(e);
			return null;
		}

		return sc;
	}

	@Override
	public boolean attachScope(String group, String role, Collection scopes) {
		try {
			logTrace("API Call: attachScope( " + group + "," + role + ",["
					+ scopes + "]");
			initAuthMana();
			// One audit profile is built before the loop and reused for every attempt.
			PEMAuditProfileDTO auditProfile = preparePEMAuditProfile();
			// Attempts 1 and 2 retry after a RemoteException caused by a CORBA SystemException,
			// and attempt 3 rethrows it. A RemoteException with any other cause is rethrown at
			// once. In both cases the outer catch returns false.
			for (int i = 1; i <= 3; i++) {
				try {
					myAuthMana.attachScope(auditProfile, group, role,
							(Collection<PEMScope>) scopes);
				} catch (RemoteException ex) {
					log(Level.FINE, ex.getMessage());
					if (ex.getCause() instanceof SystemException) {
						if (i == 3) {
							throw ex;
						}
					} else {
						throw ex;
					}
					// else ignore and retry to attach scope
					myAuthMana = ejbLookupHelper
							.getPEMAuthorizationManagementEJB();
					continue;
				}
				// Reached only after a call returns normally, which ends the retry loop.
				break;

			}

			logTrace("API Call: attachScope( " + group + "," + role + ",["
					+ scopes + "] success.");
		} catch (Exception e) {
			logException(e);
			return false;
		}

		return true;
	}

	@Override
	public boolean detachScope(String group, String role, Collection scopes) {
		try {
			logTrace("API Call: detachScope( " + group + "," + role + ",["
					+ scopes + "]");
			initAuthMana();
			PEMAuditProfileDTO auditProfile = preparePEMAuditProfile();
			// Same three-attempt rule as attachScope: two SystemException failures followed by a
			// success return true, while a third failure returns false.
			for (int i = 1; i <= 3; i++) {
				try {
					myAuthMana.detachScope(auditProfile, group, role,
							(Collection<PEMScope>) scopes);
				} catch (RemoteException ex) {
					log(Level.FINE, ex.getMessage());
					if (ex.getCause() instanceof SystemException) {
						if (i == 3) {
							throw ex;
						}
					} else {
						throw ex;
					}
					// else ignore and retry to detach scope
					myAuthMana = ejbLookupHelper
							.getPEMAuthorizationManagementEJB();
					continue;
				}
				break;

			}
			logTrace("API Call: detachScope( " + group + "," + role + ",["
					+ scopes + "] success.");
		} catch (Exception e) {
			logException(e);
			return false;
		}

		return true;
	}

	@Override
	public Map<String, PEMScopeInstance> getScopeInstances(
			Collection<Long> scopeIdCol) {
		Map<String, PEMScopeInstance> scopeMap;// here key is scopeId
		try {
			logTrace("API Call: getScopeInstanceForScopeIds( [" + scopeIdCol
					+ "]");
			initAuthMana();
			scopeMap = null;
			// Called directly rather than reflectively, with the same retry rule; if the bean
			// returns null, that null is passed to the caller unchanged.
			for (int i = 1; i <= 3; i++) {
				try {
					scopeMap = myAuthMana
							.getScopeInstances(scopeIdCol);
				} catch (RemoteException ex) {
					log(Level.FINE, ex.getMessage());
					if (ex.getCause() instanceof SystemException) {
						if (i == 3) {
							throw ex;
						}
					} else {
						throw ex;
					}
					// else ignore and retry to fetch scope instances
					myAuthMana = ejbLookupHelper
							.getPEMAuthorizationManagementEJB();
					continue;
				}
				break;

			}

			logTrace("API Call: getScopeInstanceForScopeIds( [" + scopeIdCol
					+ "] success.");
		} catch (Exception e) {
			logException(e);
			return null;
		}
		return scopeMap;
	}

	@Override
	public List fetchGroups() {
		List groups = null;

		try {
			logTrace("API Call: fetchGroups()");
			initAuthMana();
			Collection groupsEjb = null;
			// No varargs are passed, so args is an empty array and getMethod looks up the
			// no-argument getAllGroups.
			groupsEjb = (Collection) invokeMethod(myAuthMana, "getAllGroups");

			// populate groups with PEMGroup objects
			groups = new ArrayList();

			if (groupsEjb != null) {
				for (Iterator it = groupsEjb.iterator(); it.hasNext();) {
					groups.add(it.next());
				}
			} else {
				// A null result is turned into an exception, so it is logged and the method
				// returns null, the same as for a failed call.
				throw new RuntimeException("groupsEjb is null");
			}
			logTrace("API Call: fetchGroups() success");
		} catch (Exception e) {
			logException(e);
			return null;
		}

		return groups;
	}

	@Override
	public List fetchRolesForGroup(String group) {
		List roles = null;

		try {
			logTrace("API Call: fetchRolesForGroup(" + group + ")");
			initAuthMana();
			Collection rolesEjb = null;
			rolesEjb = (Collection) invokeMethod(myAuthMana,
					"getRolesForGroup", group);

			// populate roles with PEMRole objects
			roles = new ArrayList();

			if (rolesEjb != null) {
				for (Iterator it = rolesEjb.iterator(); it.hasNext();) {
					roles.add(it.next());
				}
			} else {
				throw new RuntimeException("rolesEjb is null");
			}
			logTrace("API Call: fetchRolesForGroup(" + group + ") success.");
		} catch (Exception e) {
			logException(e);
			return null;
		}

		return roles;
	}

	/**
	 * Initialize AuthMana
	 */
	private void initAuthMana() {
		// The lookup runs only while the reference is null, so a lookup that throws or returns
		// null is tried again on the next call.
		if (myAuthMana == null) {
			logTrace("initAuthMana() called.");
			myAuthMana = ejbLookupHelper.getPEMAuthorizationManagementEJB();
			logTrace("initAuthMana() success.");
		}
	}


	/**
	 * Executes the passed in method of the PEM Authorization Management class
	 * 
	 * If the request fail with CORBA::SystemException, re-establishes
	 * connection with PEM server and tries again the remote method call
	 * 
	 * @param ejbObject
	 *            class of the object the method call would be executed on
	 * @param methodName
	 *            methodname of the method that is being invoked
	 * @param args
	 *            arguments of the method being invoked
	 * @return corresponding method invocation result object
	 * @throws NoSuchMethodException
	 * @throws SecurityException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InvocationTargetException
	 */
	private Object invokeMethod(Object ejbObject, String methodName,
			Object... args) throws NoSuchMethodException, SecurityException,
			IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		Method method = null;
		Object result = null;
		Class[] argTypes = null;

		logTrace("Calling " + methodName);

		// Parameter types come from the runtime classes of the arguments, and getMethod needs an
		// exact match. For example, getScopes("x") gives {String.class}. A null argument throws
		// NullPointerException here.
		if (null != args) {
			int argsLength = args.length;
			argTypes = new Class[argsLength];
			for (int j = 0; j < argsLength; j++) {
				argTypes[j] = args[j].getClass();
			}

		}

		// Each attempt resolves the method again against the current ejbObject, because after a
		// reconnect ejbObject is the newly looked-up bean.
		for (int i = 1; i <= 3; i++) {
			try {
				method = ejbObject.getClass().getMethod(methodName, argTypes);
				result = method.invoke(ejbObject, args);
			} catch (InvocationTargetException ex) {
				log(Level.FINE, ex.getMessage());
				// Retries only when the exception thrown by the bean method itself has a CORBA
				// SystemException as its cause; anything else is rethrown at once.
				if (ex.getCause().getCause() instanceof SystemException) {
					if (i == 3) {
						throw ex;
					}
				} else {
					throw ex;
				}
				// else ignore and retry the method call
				myAuthMana = ejbLookupHelper
						.getPEMAuthorizationManagementEJB();
				// Points the next attempt at the freshly looked-up bean, which is also kept in
				// myAuthMana.
				ejbObject = myAuthMana;
				continue;
			}
			break;
		}
		// After a successful call this holds the bean's return value, which may itself be null.
		return result;
	}

	private PEMAuditProfileDTO preparePEMAuditProfile() {
		// Bundles the client address and user name captured in the constructor for attach and
		// detach calls.
		PEMAuditProfileDTO auditProfile = new PEMAuditProfileDTO();
		auditProfile.setClientIpAddress(clientIp);
		auditProfile.setUserName(userName);
		return auditProfile;
	}

	@Override
	public EJBLookupHelper getEJBConnection() {
		// Returns the lookup helper passed to the constructor, the same one used for reconnects.
		return ejbLookupHelper;
	}
}
