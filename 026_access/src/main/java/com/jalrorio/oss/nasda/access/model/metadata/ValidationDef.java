/*
 * Describes one validation rule by its name and a list of named string arguments, all
 * serializable.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Validation rule with its named arguments.
 *
 */
public interface ValidationDef extends Serializable {

  public static final String DN_NOT_FOUND = "DN not found";

  public interface Arg extends Serializable {
    public String getName();
    public String getValue();
  }

  public String getRuleName();
  public List<Arg> getArguments();

}
