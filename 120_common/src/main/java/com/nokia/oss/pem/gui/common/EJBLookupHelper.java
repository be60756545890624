/*
 * Obtains remote PEM authorization management, PEM authorization query and user administration
 * EJBs by narrowing homes found through JNDI and calling create on them. The naming context comes
 * once from the IIOPConnectionService found through the default Lookup, then is cached in
 * myInitialContext for all later lookups. Each public getter retries up to RETRY_COUNT times, but
 * only when the failure's cause is a CORBA SystemException, sleeping three seconds between
 * attempts. All three getters and the context lookup are synchronized on the instance, so a caller
 * sleeping in one getter blocks the others.
 */
package com.nokia.oss.pem.gui.common;

import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryHome;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagementHome;
import com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration;
import com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome;
import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.omg.CORBA.SystemException;
import org.openide.util.Lookup;

public class EJBLookupHelper {
	// constants
	private static final String FIXED_NAME_JNDI_PEM_AUTH_MGMT = "cell/persistent/SM.PEMAuthorizationManagement";
	private static final String ERR_MSG_COULD_NOT_LOOK_UP_IIOP_CONNECTION_SERVICE = "Could not look up IIOPConnectionService";
	private static final String ERR_MSG_COULD_NOT_CREATE_INITIAL_CONTEXT = "Could not create initial context";
	private static final String ERR_MSG_ERROR_DURING_LOOKUP_OF_PEM_AUTHORIZATION_MANAGEMENT_HOME = "Error during lookup of PEMAuthorizationManagementHome";
	private static final String ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_MANAGEMENT_EJB = "Error creating PEMAuthorizationManagement EJB";
	private static final String ERR_MSG_ERROR_DURING_LOOKUP_OF_PEM_AUTHORIZATION_QUERY_HOME = "Error during lookup of PEMAuthorizationQueryHome";
	private static final String ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_QUERY_EJB = "Error creating PEMAuthorizationQuery EJB";
	private static final String ERR_MSG_ERROR_DURING_LOOKUP_OF_USER_ADMINISTRATION_HOME = "Error during lookup of UMUserAdministrationHome";
	private static final String ERR_MSG_ERROR_CREATING_USER_ADMINISTRATION_EJB = "Error creating UMUserAdministration EJB";
	/**
	 * Total attempts per getter call, counting the first: with 3, a call that keeps failing with a
	 * CORBA SystemException makes attempts 1 and 2, sleeps after each, and throws on attempt 3.
	 */
	public static final int RETRY_COUNT = 3;

	private static final ExtLogger<?> LOGGER = ExtLogger.getLogger(EJBLookupHelper.class.getPackage());

	private Lookup myLookup = Lookup.getDefault();
	/**
	 * Stays null until lookupEJBHome first needs it; once lookupIIOPService sets it, it is reused
	 * and never cleared by this class.
	 */
	private InitialContext myInitialContext = null;

	/**
	 * Each flag is set in its getter's finally block after the first attempt, whether or not that
	 * attempt succeeded, so every later call of that getter sleeps three seconds before trying.
	 */
	private boolean authManaInitialized = false;
	private boolean authQueryInitialized = false;
	private boolean userAdmInitialized = false;

	/**
	 * Throws PEMGUINestedRuntimeException when the service is missing, when it throws
	 * NamingException, or when it returns a null context, logging a warning each time; the cause
	 * is then the NamingException or null, never a SystemException, so the getters do not retry
	 * it.
	 */
	private synchronized void lookupIIOPService() {
		LOGGER.enteringMethod();

		IIOPConnectionService myIIOPConnectionService = myLookup.lookup(IIOPConnectionService.class);
		if (myIIOPConnectionService == null) {
			LOGGER.warning(ERR_MSG_COULD_NOT_LOOK_UP_IIOP_CONNECTION_SERVICE);
			throw new PEMGUINestedRuntimeException(ERR_MSG_COULD_NOT_LOOK_UP_IIOP_CONNECTION_SERVICE);
		}

		try {
			myInitialContext = myIIOPConnectionService.getInitialContext();
		} catch (NamingException e) {
			LOGGER.warning(ERR_MSG_COULD_NOT_CREATE_INITIAL_CONTEXT);
			throw new PEMGUINestedRuntimeException(ERR_MSG_COULD_NOT_CREATE_INITIAL_CONTEXT, e);
		}

		if (myInitialContext == null) {
			LOGGER.warning(ERR_MSG_COULD_NOT_CREATE_INITIAL_CONTEXT);
			throw new PEMGUINestedRuntimeException(ERR_MSG_COULD_NOT_CREATE_INITIAL_CONTEXT);
		}

		LOGGER.exitingMethod();
	}

	/**
	 * The narrow result is typed Object, hence the unchecked cast to the requested home type.
	 */
	@SuppressWarnings("unchecked")
	private <T> T lookupEJBHome(Class<T> clazz, String jndi,
			String errMsg) throws Exception {
		try {
			if (myInitialContext == null) {
				lookupIIOPService();
			}
			return (T) PortableRemoteObject.narrow(myInitialContext
					.lookup(jndi), clazz);

		} catch (Exception e) {
			// The same exception is rethrown after logging so the calling getter can inspect its
			// cause to decide whether to retry.
			LOGGER.warning(errMsg);
			throw e;
		}

	}

	public synchronized PEMAuthorizationManagement getPEMAuthorizationManagementEJB() {
		LOGGER.enteringMethod();

		PEMAuthorizationManagement pemAuthorizationManagementEJB = null;

		if (authManaInitialized) {
			waitAfterFailedAttempt();
		}

		// A successful create breaks out with the bean, so the return below only runs after
		// success; every failure path either sleeps and continues or throws.
		for (int i = 1; i <= RETRY_COUNT; i++) {
			try {
				LOGGER.fine("Looking up PEMAuthorizationManagementEJB; attempt: " + i);
				pemAuthorizationManagementEJB = lookupEJBHome(
						PEMAuthorizationManagementHome.class,
						FIXED_NAME_JNDI_PEM_AUTH_MGMT,
						ERR_MSG_ERROR_DURING_LOOKUP_OF_PEM_AUTHORIZATION_MANAGEMENT_HOME)
						.create();
				break;
			} catch (Exception e) {
				// Only exceptions caused by a CORBA SystemException are treated as transient;
				// anything else, including failures from lookupIIOPService, is logged as severe
				// and thrown at once.
				if (e.getCause() instanceof SystemException) {
					if (i == RETRY_COUNT) {
						throw new PEMGUINestedRuntimeException(
								ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_MANAGEMENT_EJB, e);
					}
					LOGGER.warning(ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_MANAGEMENT_EJB);
					waitAfterFailedAttempt();
				} else {
					LOGGER.severe(
							ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_MANAGEMENT_EJB, e);
					throw new PEMGUINestedRuntimeException(
							ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_MANAGEMENT_EJB, e);
				}
			} finally {
				// Runs on success and on failure, including when the exception leaves the loop.
				authManaInitialized = true;
			}
		}
		LOGGER.exitingMethod(pemAuthorizationManagementEJB);
		return pemAuthorizationManagementEJB;
	}

	private void waitAfterFailedAttempt() {
		try {
			// The caller still holds the instance lock while sleeping, so the other getters wait
			// too.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			  LOGGER.warning("Encountered interrupted exception: "+e.getMessage());
			// Restores the interrupt flag cleared by the catch so callers can still see it; the
			// lookup then goes on without the full delay.
			Thread.currentThread().interrupt();
		}
	}

	public synchronized PEMAuthorizationQuery getPEMAuthorizationQueryEJB() {
		LOGGER.enteringMethod();

		PEMAuthorizationQuery pemAuthorizationQueryEJB = null;

		if (authQueryInitialized) {
			waitAfterFailedAttempt();
		}

		// Same retry scheme as getPEMAuthorizationManagementEJB, against the query home's JNDI
		// name.
		for (int i = 1; i <= RETRY_COUNT; i++) {
			try {
				LOGGER.fine("Looking up PEMAuthorizationQueryEJB; attempt: " + i);
				pemAuthorizationQueryEJB = lookupEJBHome(
						PEMAuthorizationQueryHome.class,
						"cell/persistent/SM.PEMAuthorizationQuery",
						ERR_MSG_ERROR_DURING_LOOKUP_OF_PEM_AUTHORIZATION_QUERY_HOME)
						.create();
				break;
			} catch (Exception e) {
				if (e.getCause() instanceof SystemException) {
					if (i == RETRY_COUNT) {
						throw new PEMGUINestedRuntimeException(
								ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_QUERY_EJB, e);
					}
					LOGGER.warning(ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_QUERY_EJB);
					waitAfterFailedAttempt();
				} else {
					LOGGER.severe(
							ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_QUERY_EJB, e);
					throw new PEMGUINestedRuntimeException(
							ERR_MSG_ERROR_CREATING_PEM_AUTHORIZATION_QUERY_EJB, e);
				}
			} finally {
				authQueryInitialized = true;
			}
		}
		LOGGER.exitingMethod(pemAuthorizationQueryEJB);
		return pemAuthorizationQueryEJB;
	}

	public synchronized UMUserAdministration getUserAdministrationEJB() {
		LOGGER.enteringMethod();

		UMUserAdministration userAdministrationEJB = null;

		if (userAdmInitialized) {
			waitAfterFailedAttempt();
		}

		// Same retry scheme as the other getters, against the user administration home's JNDI
		// name.
		for (int i = 1; i <= RETRY_COUNT; i++) {
			try {
				LOGGER.fine("Looking up UserAdministrationEJB; attempt: " + i);
				userAdministrationEJB = lookupEJBHome(
						UMUserAdministrationHome.class,
						"cell/persistent/SM.UMUserAdministration",
						ERR_MSG_ERROR_DURING_LOOKUP_OF_USER_ADMINISTRATION_HOME)
						.create();
				break;
			} catch (Exception e) {
				if (e.getCause() instanceof SystemException) {
					if (i == RETRY_COUNT) {
						throw new PEMGUINestedRuntimeException(
								ERR_MSG_ERROR_CREATING_USER_ADMINISTRATION_EJB, e);
					}
					LOGGER.warning(ERR_MSG_ERROR_CREATING_USER_ADMINISTRATION_EJB);
					waitAfterFailedAttempt();
				} else {
					LOGGER.severe(
							ERR_MSG_ERROR_CREATING_USER_ADMINISTRATION_EJB, e);
					throw new PEMGUINestedRuntimeException(
							ERR_MSG_ERROR_CREATING_USER_ADMINISTRATION_EJB, e);
				}
			} finally {
				userAdmInitialized = true;
			}
		}
		LOGGER.exitingMethod(userAdministrationEJB);
		return userAdministrationEJB;
	}
}
