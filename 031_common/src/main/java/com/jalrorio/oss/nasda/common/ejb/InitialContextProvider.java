/*
 * Supplies the initial naming context that EJB homes are looked up from.
 */
package com.jalrorio.oss.nasda.common.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public interface InitialContextProvider {
	InitialContext getInitialContext() throws NamingException;
}
