/*
 * EJB home whose create() yields a JVTRuleSession, looked up under FIXED_NAME_JNDI.
 */
package com.nokia.oss.rulejb.rulirp;

import javax.ejb.EJBHome;

public interface JVTRuleSessionHome extends EJBHome {
	static public final String FIXED_NAME_JNDI = "cell/persistent/FM.JVTRuleSession";
	public JVTRuleSession create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
