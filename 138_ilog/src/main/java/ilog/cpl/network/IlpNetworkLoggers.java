package ilog.cpl.network;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Defines the loggers for the network components. These loggers are meant 
 * to be used for technical, non-user-visible logs, to be used by the 
 * JViews Maps components or developers.
 */
public class IlpNetworkLoggers {
    /**
     * Each logger name is its field name with the underscores replaced by dots. The controller
     * uses the controller logger, both handlers use the handler logger, and the adapter logs node
     * and link creation at FINEST through the adapter logger. Keep the names unique so levels can
     * be set separately.
     */
    public static final Logger ilog_cpl_network = IlpLogger.CreateLogger("ilog.cpl.network");   // NOI18N
    public static final Logger ilog_cpl_network_model = IlpLogger.CreateLogger("ilog.cpl.network.model");   // NOI18N
    public static final Logger ilog_cpl_network_view = IlpLogger.CreateLogger("ilog.cpl.network.view");   // NOI18N
    public static final Logger ilog_cpl_network_controller = IlpLogger.CreateLogger("ilog.cpl.network.controller");   // NOI18N
    public static final Logger ilog_cpl_network_config = IlpLogger.CreateLogger("ilog.cpl.network.config");   // NOI18N
    public static final Logger ilog_cpl_network_selection = IlpLogger.CreateLogger("ilog.cpl.network.selection");   // NOI18N
    public static final Logger ilog_cpl_network_event_link = IlpLogger.CreateLogger("ilog.cpl.network.event.link");   // NOI18N
    public static final Logger ilog_cpl_network_event_container = IlpLogger.CreateLogger("ilog.cpl.network.event.container");   // NOI18N
    public static final Logger ilog_cpl_network_event_model = IlpLogger.CreateLogger("ilog.cpl.network.event.model");   // NOI18N
    public static final Logger ilog_cpl_network_event_model_observe = IlpLogger.CreateLogger("ilog.cpl.network.event.model.observe");   // NOI18N
    public static final Logger ilog_cpl_network_event_visiblemodel = IlpLogger.CreateLogger("ilog.cpl.network.event.visiblemodel");   // NOI18N
    public static final Logger ilog_cpl_network_event_selection = IlpLogger.CreateLogger("ilog.cpl.network.event.selection");   // NOI18N
    public static final Logger ilog_cpl_network_event_attribute = IlpLogger.CreateLogger("ilog.cpl.network.event.attribute");   // NOI18N
    public static final Logger ilog_cpl_network_handler = IlpLogger.CreateLogger("ilog.cpl.network.handler");   // NOI18N
    public static final Logger ilog_cpl_network_adapter = IlpLogger.CreateLogger("ilog.cpl.network.adapter");   // NOI18N
}
