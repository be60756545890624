/*
 * Ties the generic connector to the FilterServices remote interface. register() maps it to its
 * JNDI name and to FilterServicesHome, so sessions are made by calling create() on that home. The
 * no-argument getSession and clearSession fix the class argument. The class also holds the message
 * bundle keys that the filter connectors pass when reporting errors.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterServices;
import com.nokia.oss.desfis.filtif.FilterServicesHome;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

public class FilterSessionConnectorAdapter extends AbstractConnectorAdapter<FilterServices> {

	private static final Class<FilterServices> REMOTE_CLASS = FilterServices.class;

	private static final String FILTER_SERVICES = "cell/persistent/FM.FilterServices";

	public static final String MESSAGE_KEY_FOR_ILLEGAL_ARGUMENT_EXCEPTION_FILTER_KEY = "IllegalArgumentException_key";
	public static final String MESSAGE_KEY_FOR_ILLEGAL_ARGUMENT_EXCEPTION_FILTER_VALUE = "IllegalArgumentException_value";

	public static final String MESSAGE_KEY_FOR_EXCEPTION_FILTER_KEY = "Exception_key";
	public static final String MESSAGE_KEY_FOR_SYNC_REQUIRED_EXCEPTION_FILTER_VALUE = "ResyncRequiredExceptionFilterValue";
	public static final String MESSAGE_KEY_FOR_SET_EXCEPTION_FILTER_VALUE = "SetExceptionFilterValue";
	public static final String MESSAGE_KEY_FOR_CREATE_EXCEPTION_FILTER_VALUE = "CreateException_value";
	public static final String MESSAGE_KEY_FOR_OBJECT_NOT_FOUND_EXCEPTION = "ObjectNotFoundException_value";
	public static final String MESSAGE_KEY_FOR_MISSING_KEYS = "Missing_keys";
	public static final String MESSAGE_KEY_FOR_FILTER_SESSION_NAME_EXISTS_MESSAGE_FROM_T2 = "NameExistsMessageFromT2";
	
	public static final String MESSAGE_KEY_FOR_REMOTE_EXCEPTION = "RemoteException";
	

	@Override
	public void register() {
		// Both maps are static, so this registration serves every subclass of this adapter.
		setJNDIName(REMOTE_CLASS, FILTER_SERVICES);
		setHomeInterface((Class) REMOTE_CLASS, FilterServicesHome.class);
	}

	public FilterServices getSession() throws ConnectionLossException {
		return super.getSession(REMOTE_CLASS);
	}
	
	public void clearSession() {
		super.clearSession(REMOTE_CLASS);
	}

	@Override
	public String getRemoteClassName() {
		// Used as the key of the cached session. Every adapter here uses the name
		// "FilterServices", but each instance keeps its own cache.
		return REMOTE_CLASS.getSimpleName();
	}

}
