package ilog.cpl.sdm.internal.util;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Holds the shared logger named "ilog.cpl.sdm" for this package.
 */
public class IlpSDMLoggers {
  /**
   * The general logging facility for the Custom Presentation Layer SDM package.
   */
  public static final Logger ilog_cpl_sdm = IlpLogger.CreateLogger("ilog.cpl.sdm");
}
