/*
 * Returns the name of the principal calling the bean, read from the session context supplied at
 * construction.
 */
package com.jalrorio.oss.nasda.common.ejb;

import javax.ejb.SessionContext;

public class UserNameProviderImpl implements UserNameProvider {
   private final SessionContext sessionContext;
   
   public UserNameProviderImpl(SessionContext sessionContext){
	   this.sessionContext = sessionContext;
   }
   
   public String getUserName() {
	   // The principal is fetched anew on every call rather than cached when the object is built.
	   return sessionContext.getCallerPrincipal().getName() ;
   }
}
