/*
 * Holds shared java.util.logging loggers for the storage code, one per area, each created once
 * when the class loads. Their distinct dotted names let their levels be set separately.
 */
package ilog.cpl.storage;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

public class IlpStorageLoggers {
    /**
     * The entity resolver logs here, while the class handler uses the model logger.
     */
    static public final Logger ilog_cpl_storage = IlpLogger.CreateLogger("ilog.cpl.storage");
    static public final Logger ilog_cpl_storage_datasource = IlpLogger.CreateLogger("ilog.cpl.storage.datasource");
    static public final Logger ilog_cpl_storage_model = IlpLogger.CreateLogger("ilog.cpl.storage.model");
    static public final Logger ilog_cpl_storage_deployment = IlpLogger.CreateLogger("ilog.cpl.storage.deployment");
    static public final Logger ilog_cpl_storage_IlpDeploymentParser = IlpLogger.CreateLogger("ilog.cpl.storage.IlpDeploymentParser");
    static public final Logger ilog_cpl_storage_write_Resource = IlpLogger.CreateLogger("ilog.cpl.storage.write.Resource");
}
