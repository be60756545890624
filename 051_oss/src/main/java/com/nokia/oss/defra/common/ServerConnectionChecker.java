/*
 * Probes whether the server answers by looking up one remote EJB home through JNDI and creating a
 * bean from it. Any exception along the way makes the check return false.
 */
package com.nokia.oss.defra.common;

import com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class ServerConnectionChecker {
	private static final String ANY_EJB = "cell/persistent/AM.ChangeOESState";
	
	public boolean isServerConnectionWorking() {
		
		try {
			Object lookupObject = new InitialContext().lookup(ANY_EJB);
			ChangeOESStateHome oesStateHome = (ChangeOESStateHome) PortableRemoteObject.narrow(lookupObject, ChangeOESStateHome.class);
			oesStateHome.create();
			return true;

		} catch (Exception e) {
			return false;
		}
	}
}
