/*
 * Holds one shared logger for model state, created through IlpLogger.
 */
package ilog.tgo.model;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

abstract class IltModelLoggers {

    public static final Logger ilog_tgo_model_state = IlpLogger.CreateLogger("ilog.tgo.model.state");

}
