/*
 * Declares one shared java.util.logging logger per tree area (core, view, adapter, renderer,
 * interactor), each created through IlpLogger when the class is first loaded.
 */
package ilog.cpl.tree;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

public class IlpTreeLoggers {
   public static final Logger ilog_cpl_tree = IlpLogger.CreateLogger("ilog.cpl.tree");
    public static final Logger ilog_cpl_tree_view = IlpLogger.CreateLogger("ilog.cpl.tree.view");
   public static final Logger ilog_cpl_tree_adapter = IlpLogger.CreateLogger("ilog.cpl.tree.adapter");
   public static final Logger ilog_cpl_tree_renderer = IlpLogger.CreateLogger("ilog.cpl.tree.renderer");
   public static final Logger ilog_cpl_tree_interactor = IlpLogger.CreateLogger("ilog.cpl.tree.interactor");
}
