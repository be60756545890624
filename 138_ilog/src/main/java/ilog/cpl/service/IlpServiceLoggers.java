package ilog.cpl.service;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Bundles the various loggers of the <code>ilog.cpl.service</code> package.
 * 
 */
public class IlpServiceLoggers {

    /**
     * Logger for the URL access service implementation
     */
    public static final Logger ilog_cpl_service_urlaccess = IlpLogger.CreateLogger("ilog.cpl.service.urlaccess");

    /**
     * Logger for the {@link ilog.cpl.service.IlpImageRepository}
     */
    public static final Logger ilog_cpl_service_imagerepository = IlpLogger.CreateLogger("ilog.cpl.service.imagerepository");

    /**
     * Logger for the {@link ilog.cpl.service.IlpDefaultURLAccessService}
     */
    public static final Logger ilog_cpl_service_IlpDefaultURLAccessService = IlpServiceLoggers.ilog_cpl_service_urlaccess;
}
