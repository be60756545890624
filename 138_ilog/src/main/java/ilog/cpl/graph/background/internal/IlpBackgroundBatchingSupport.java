/*
 * Defers reloads and visibility changes for backgrounds while a batch is open, then applies at
 * most one of them when the batch ends. A caller opens or reuses a per-background context through
 * startBatchingBackground or updateBatchingContext, which only record flags. endBatchingBackground
 * later reads the background's url and visible properties, runs the pending action through
 * IlpBackgroundSupport or IlpBackgroundUtilities, and drops the context. Contexts live in one map
 * keyed by background, and start and end synchronize on the background object itself.
 */
package ilog.cpl.graph.background.internal;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class IlpBackgroundBatchingSupport {

    /**
     * Maps each background to its BatchingContext; a background counts as batching exactly while
     * it has an entry here.
     */
    private Map batchingContexts;

    private IlpBackgroundSupport backgroundSupport;

    public IlpBackgroundBatchingSupport(IlpBackgroundSupport backgroundSupport) {
        this.backgroundSupport = backgroundSupport;
        batchingContexts = new HashMap();
    }

    public boolean isBatching(IlpBackground background) {
        return batchingContexts.containsKey(background);
    }

    /**
     * Opens the batch if needed, then sets one flag; property must be RELOAD or VISIBILITY, and
     * any other value only logs a warning, leaving the batch open with no flag set.
     */
    public void updateBatchingContext(IlpBackground background, int property) {
        BatchingContext context = startBatchingBackground(background);
        switch (property) {
            case RELOAD:
                context.reload = true;
                break;
            case VISIBILITY:
                context.visibility = true;
                break;
            default:
                IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                              "Invalid BatchingContext property: '" + property + "'\n" +
                                                              "Background property batching may be compromized");
                break;
        }
    }

    /**
     * Returns the existing context or creates and stores a new one, so repeated calls share one
     * context and never reset flags set earlier.
     */
    public BatchingContext startBatchingBackground(IlpBackground background) {
        synchronized (background) {
            BatchingContext ctx = (BatchingContext) batchingContexts.get(background);
            if (ctx == null) {
                ctx = new BatchingContext();
                batchingContexts.put(background, ctx);
            }
            return ctx;
        }
    }

    /**
     * Does nothing when no batch is open. If the url property is not a String or not a valid URL,
     * it logs and returns before the removal below, so the context stays and the batch remains
     * open.
     */
    public void endBatchingBackground(IlpBackground background) {
        synchronized (background) {
            BatchingContext ctx = (BatchingContext) batchingContexts.get(background);
            if (ctx == null) {
                return;
            }
            URL url = null;
            try {
                url = new URL((String) background.getProperty("url"));
            } catch (Exception ex) {
                IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                              "Could not end batching process for background {0} with this exception:\n{1}",
                                                              new Object[]{background.getProperty("url"), ex.getLocalizedMessage()});
                return;
            }
            // Reload takes priority: when both flags are set only the reload runs. A reload
            // failure is logged and the context is still removed.
            if (ctx.reload) {
                try {
                    backgroundSupport.reloadBackground(url);
                }
                catch (IlpBackgroundHandlingException e) {
                    IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                                  "Could not reload background during the end of the batching process for background {0} with this exception:\n{1}",
                                                                  new Object[]{background.getProperty("url"), e.getLocalizedMessage()});
                }
            } else if (ctx.visibility) {
                // Applies the background's visible property as it stands now, not a value recorded
                // during the batch, to all of its manager layers.
                IlpBackgroundUtilities.changeBackgroundVisibility(background.getManagerLayers(),
                                                                  ((Boolean) background.getProperty("visible")).booleanValue());
            }
            batchingContexts.remove(background);
        }
    }

    /**
     * Pending work for one background; both flags start false and are only ever set to true.
     */
    public static class BatchingContext {
        boolean reload = false;
        boolean visibility = false;
    }

    /**
     * Property codes accepted by updateBatchingContext.
     */
    public static final int RELOAD = 0;
    public static final int VISIBILITY = 1;
}
