/*
 * Gives session fetchers a JNDI lookup that narrows the found remote object to the requested
 * interface, plus a helper that logs a failure and rethrows it as FMServiceException.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Base class for session fetchers. 
 * 
 * 
 */
abstract class AbstractSessionFetcher {

  private static final Logger LOGGER = Logger.getLogger(AbstractSessionFetcher.class.getName());

  protected <T> T lookupSession(String jndiName, Class<T> clazz) throws NamingException {
    // A new InitialContext is built for each lookup. createContext is package-private so it can be
    // overridden.
    Context ctx = createContext();
    Object lookup = ctx.lookup(jndiName);
    return (T) PortableRemoteObject.narrow(lookup, clazz);
  }

  /**
   * This method always throws, so callers cannot continue past it.
   */
  protected void logAndThrowException(String msg, Exception e) throws FMServiceException {
    LOGGER.log(Level.SEVERE, msg, e);
    throw new FMServiceException(msg, e);
  }

  Context createContext() throws NamingException {
    return new InitialContext();
  }

}
