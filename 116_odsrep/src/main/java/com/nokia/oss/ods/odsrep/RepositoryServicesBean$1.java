package com.nokia.oss.ods.odsrep;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Resource factory that uses a default initial context and provides no DB access.
 */
class RepositoryServicesBean$1 implements RepositoryServicesResourceFactory {
	final RepositoryServicesBean outer;

	RepositoryServicesBean$1(RepositoryServicesBean outer) {
		this.outer = outer;
	}

	@Override
	public Context getInitialContext() throws NamingException {
		// Each call builds a new InitialContext from the default environment.
		return new InitialContext();
	}

	@Override
	public DBAccess getDBAccess() {
		// Always null: this factory offers no database access.
		return null;
	}
}
