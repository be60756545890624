package com.nokia.oss.j2ee.client.library;

import java.util.Properties;

/**
 * This interface declares methods to execute initialization strategy and to re-initialize contexts.
 * 
 */
public interface InitializationStrategy {

  /**
   * Executes initialization strategy.
   * 
   * @param configProps
   *          configuration properties
   */
  public abstract void execute(Properties configProps);

  /**
   * Re-initializes initialization contexts.
   * 
   * @param configProps
   *          configuration properties
   */
  public abstract void reInitializeContexts(Properties configProps);
}
