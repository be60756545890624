/*
 * Holds the static loggers shared by the graph package, one per area: view, selection, selection
 * events, background and graph layout. Each is obtained once through IlpLogger under an
 * "ilog.cpl.graph" name.
 */
package ilog.cpl.graph;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

public class IlpGraphLoggers {

    public static final Logger ilog_cpl_graph_view = IlpLogger
    .CreateLogger("ilog.cpl.graph.view"); //$NON-NLS-1$

    public static final Logger ilog_cpl_graph_selection = IlpLogger
            .CreateLogger("ilog.cpl.graph.selection"); //$NON-NLS-1$

    /**
     * A separate name from the selection logger, so selection events can be given their own
     * logging level.
     */
    public static final Logger ilog_cpl_graph_event_selection = IlpLogger
    .CreateLogger("ilog.cpl.graph.event.selection"); //$NON-NLS-1$

    public static final Logger ilog_cpl_graph_background = IlpLogger
    .CreateLogger("ilog.cpl.graph.background"); //$NON-NLS-1$

    public static final Logger ilog_cpl_graph_graphlayout = IlpLogger
    .CreateLogger("ilog.cpl.graph.graphlayout"); //$NON-NLS-1$

    private IlpGraphLoggers() {
        // Prevents instantiation
    }

}
