/*
 * Signals an unsupported adaptation ID; getMessage builds its text from the stored ID on each
 * call, so ID "X" gives "unsupported adaptation: X".
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.CommonModelException;

public class NoSuchAdaptationException extends CommonModelException {

  public NoSuchAdaptationException(String adaptId) {
    myAdaptId = adaptId;
  }

  @Override
  public String getMessage() {
    return "unsupported adaptation: " + myAdaptId;
  }

  public String getAdaptationId() {
    return myAdaptId;
  }

  private final String myAdaptId;

  private static final long serialVersionUID = 1L;

}
