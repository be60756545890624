package com.nokia.oss.j2ee.client.library;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * This class is an implementation of IIOPConnectionService, which NetBeans module uses for
 * connecting OES application client via IIOP/IIOPS.
 * 
 */
public class IIOPConnection implements IIOPConnectionService {

  /**
   * Static, so one context is shared by every IIOPConnection and created on first request.
   */
  private static InitialContext initialContext;
  private final transient Object lock = new Object();

  /**
   * Creates an instance of IIOPConnection.
   * 
   * <p>
   * This is a default constructor which uses the context from UIModuleContextFactory.
   */
  public IIOPConnection() {
    this(UIModuleContextFactory.getContext());
  }

  /**
   * Creates an instance of IIOPConnection with a given iApp client context.
   * 
   * @param appClientContext
   *          a context for iApp client systems
   */
  public IIOPConnection(AppClientContext appClientContext) {
    // Initialization happens eagerly on every construction, and its exceptions propagate out of
    // the constructor.
    ApplicationServerClient client = appClientContext.getBean(AppClientContext.ID.APPLICATION_CLIENT);

    client.initialize();
  }

  /**
   * {@inheritDoc}
   */
  public InitialContext getInitialContext() throws NamingException {
    synchronized (lock) {
      if (initialContext == null) {
        initialContext = new InitialContext();
      }
    }

    return initialContext;
  }

  /**
   * {@inheritDoc}
   */
  public void resetContext() throws NamingException {
    synchronized (lock) {
      // Replaces the cached context unconditionally; the previous one is not closed.
      initialContext = new InitialContext();
    }
  }
}
