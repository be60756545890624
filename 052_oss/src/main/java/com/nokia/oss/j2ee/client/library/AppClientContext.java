package com.nokia.oss.j2ee.client.library;

/**
 * This interface declares metohods for AppClientContext
 * 
 */
public interface AppClientContext {

  /**
   * Denotes an identifier of beans.
   */
  public enum ID {
    /** Identifies an application client. */
    APPLICATION_CLIENT,

    /** Identifies a HTTP connection service implementation. */
    HTTP_CONNECTION_SERVICE,

    /** Identifies a OES server HTTP address instance. */
    SERVER_HTTP_ADDRESS,

    /** Identifies a HTTP connection initializer instance. */
    HTTP_CONNECTION_INITIALIZER,

    /** Identifies a HTTPS connection preparator instance. */
    HTTPS_CONNECTION_PREPARATOR,

    /** Identifies a SSL context configuration instance. */
    SSL_CONTEXT_CONFIGURATION,

    /** Identifies a initialization strategy. */
    INITIALIZATION_STRATEGY
  }

  /**
   * Returns a specified bean.
   * 
   * @param id
   *          identifies a bean uniquely
   * 
   * @return a matching bean instance
   * 
   * @param <T>
   *          type of bean
   */
  public abstract <T> T getBean(ID id);
}
