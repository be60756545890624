package ilog.cpl.interactor;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Class containing the different loggers used for the interactor packages.
 */
public class IlpInteractorLoggers {

  /**
   * The logger used to log information about the interactor's classes and functions.
   * This logger has the name "ilog.cpl.interactor".
   */
  static public final Logger ilog_cpl_interactor = IlpLogger.CreateLogger("ilog.cpl.interactor");

  /**
   * The logger used to log information about the object interactor's classes and functions.
   * This logger has the name "ilog.cpl.interactor.object".
   */
  static public final Logger ilog_cpl_interactor_object = IlpLogger.CreateLogger("ilog.cpl.interactor.object");

  /**
   * The logger used to log information about the view interactor's classes and functions.
   * This logger has the name "ilog.cpl.interactor.view".
   */
  static public final Logger ilog_cpl_interactor_view = IlpLogger.CreateLogger("ilog.cpl.interactor.view");

}
