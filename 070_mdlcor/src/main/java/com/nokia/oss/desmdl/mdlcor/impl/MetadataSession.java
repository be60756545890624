package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryServices;
import com.nokia.oss.ods.odsmet.RepositoryServicesHome;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * This class is responsible for managing the Metadata session to the AS and all access to the Metadata.
 * 
 */
public class MetadataSession
{
  /** Singleton Metadata session. */
  private static MetadataSession theMetadataSession;

  /** Remote repository services session. */
  private RepositoryServices     mySession;

  private static Logger                    logger        = Logger.getLogger(MetadataSession.class
  	.getPackage().getName());
  

  private MetadataSession(RepositoryServices session)
  {
    mySession = session;
  }

  /** @return Singleton instance of the MetadataSession. */
  public static MetadataSession getDefault()
    throws AgentException
  {
    // Created lazily from the remote home bound under the given name. On failure an AgentException
    // is thrown and the field stays null, so the next call tries again.
    if (theMetadataSession == null) {
      logger.fine("Allocating new metadata session from filter session home bean.");
      try {
        RepositoryServicesHome sessionHome = (RepositoryServicesHome) PortableRemoteObject.narrow(
          resolve("cell/persistent/FM.RepositoryServices"), RepositoryServicesHome.class);
        theMetadataSession = new MetadataSession(sessionHome.create());
      } catch (RemoteException e) {
        throwAgentException("MetadataSession.RemoteException", new Object[] {}, e);
      } catch (CreateException e) {
        throwAgentException("MetadataSession.CreateException", new Object[] {}, e);
      }
    }
    return theMetadataSession;
  }
  
  
  /**
   * Invalidate Metadata Session manually
   * 
   */
  public static void clearMetadataSession()
  {
	// The next getDefault creates a new remote session. Callers still holding the old instance
	// keep using it.
	theMetadataSession = null;
  }

  /**
   * Creates a correctly translated message for an exception. The message is created from message key and arguments and
   * annotated to the thrown exception.
   * 
   * @param message -
   *            message key
   * @param arguments -
   *            message arguments
   * @param exception -
   *            original exception
   * @throws AgentException -
   *             for convenience
   */
  private static void throwAgentException(String message, Object[] arguments, Exception exception)
    throws AgentException
  {
    // Always throws. The arguments go to AgentException and are not formatted into the message
    // here.
    String localizedMessage = NbBundle.getMessage(MetadataSession.class, message);
    AgentException agentException = new AgentException(localizedMessage, arguments, exception);
    ErrorManager.getDefault().annotate(agentException, agentException.getMessage());
    throw agentException;
  }

  public static Object resolve(String context)
	throws AgentException
  {
	Object home = null;
	try {
	  // The naming context comes from the IIOP connection service found in the default lookup.
	  IIOPConnectionService conSrv = Lookup.getDefault().lookup(IIOPConnectionService.class);
      InitialContext ctx = conSrv.getInitialContext();
      home = ctx.lookup(context);
	} catch (NamingException e) {
	  throwAgentException("MetadataSession.NamingException_context", new Object[] { context }, e);
	}
	// throwAgentException never returns, so this is always the lookup result.
	return home;
  }

  public Repository getRepository()
	throws AgentException
  {
	Repository rep = null;
	try {
	  // Requests the repository for the JVM's default locale.
	  rep = mySession.getRepository(Locale.getDefault());
	} catch (RemoteException e) {
	  handleRemoteException(e);
	}
	// A remote failure always throws, so null comes back only if the repository itself returned
	// null.
	return rep;
  }

    
  /**
   * Handles remote exceptions in a generic way. The session will be invalidated and an AgentException carrying the
   * message of the root cause in the exception chain is thrown.
   * 
   * @param remoteException
   *            remote exception to handle
   * @throws AgentException
   *             the generated exception
   */
  private void handleRemoteException(RemoteException remoteException)
    throws AgentException
  {
    // Invalidated first, so the next getDefault builds a fresh session even though this call
    // throws. The message arguments are the netbeans.apphost property and the innermost cause's
    // message.
    invalidateSession();
    Throwable cause = remoteException;
    while (cause.getCause() != null) {
      cause = cause.getCause();
    }
    throwAgentException("MetadataSession.RemoteException", new Object[] { System.getProperty("netbeans.apphost"),
      cause.getMessage() }, remoteException);
  }

  private static void invalidateSession()
  {
    theMetadataSession = null;
  }
}
