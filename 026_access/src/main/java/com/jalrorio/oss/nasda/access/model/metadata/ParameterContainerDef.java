package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;

import java.util.Collection;

/**
 * Container of descriptive parameters.
 *
 */
public interface ParameterContainerDef {

  /**
   * Returns all parameters defined for the container.
   * @return collection of parameter definitions.
   */
  public abstract Collection<ParameterDef> getParameterDefs();

  /**
   * Checks if the container has a parameter with the specified name.
   * @param name target parameter name.
   * @return <code>true</code> if there is a parameter with the specified name.
   */
  public abstract boolean hasParameter(String name);

  /**
   * Obtains definition for target parameter.
   * @param name target parameter name.
   * @return definition of parameter.
   * @throws NoSuchParameterException if the specified parameter is not supported by the container.
   * @see #hasParameter(String)
   */
  public abstract ParameterDef getParameterDef(String name) throws NoSuchParameterException;

  /**
   * Obtains names of parameters defined for the container.
   * @return parameter names.
   */
  public abstract Collection<String> getParameterNames();

  /**
   * @return count of parameters defined for the container.
   * @see #getParameterDefs()
   * @see #getParameterNames()
   */
  public abstract int parameterCount();

}
