/*
 * Supplies the user name from the netbeans.appuser system property, reading it afresh on each call
 * and throwing IllegalStateException when it is missing or empty.
 */
package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.User;

public class NetBeansSystemPropertyUser implements User {

	@Override
	public String name() {
        String userName = System.getProperty("netbeans.appuser");         
        checkIfValid(userName);
        return userName;
	}
	
	private void checkIfValid(String userName) {
        if (userName == null || userName.equals(""))
        	throw new IllegalStateException("Invalid username set to netbeans.appuser system property");
	}

}
