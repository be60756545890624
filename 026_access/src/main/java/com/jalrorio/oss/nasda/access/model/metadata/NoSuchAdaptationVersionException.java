/*
 * Signals an unsupported version of an adaptation; the adaptation ID and version are stored as
 * given, null included, and getMessage joins them on each call, so ID "A" with version "1" gives
 * "adaptation: A, unsupported version: 1".
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.CommonModelException;

public final class NoSuchAdaptationVersionException extends CommonModelException {

  public NoSuchAdaptationVersionException(String adaptId, String adaptVersion) {
    myAdaptId = adaptId;
    myAdaptVersion = adaptVersion;
  }

  @Override
  public String getMessage() {
    return "adaptation: " + myAdaptId + ", unsupported version: " + myAdaptVersion;
  }

  public String getAdaptationId() {
    return myAdaptId;
  }

  public String getAdaptationVersion() {
    return myAdaptVersion;
  }

  private final String myAdaptId;
  private final String myAdaptVersion;

  private static final long serialVersionUID = 1L;

}
