package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpOverviewRenderer;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The OverviewConfiguration class is used to handle
 * the Overview configuration.
 */
public class IlpOverviewConfiguration{
    /**
     * The overview is hidden by default.
     */
    protected boolean status = false;

    /**
     * Gets whether the overview is in view by default.
     */
    public boolean getStatus() { return status; }
    /**
     * Sets whether the overview is in view by default.
     */
    public void setStatus(boolean b){ status = b; }

    /**
     * Gets whether the overview is in view by default.
     */
    public boolean isEnabled() { return getStatus(); }
    /**
     * Sets whether the overview is in view by default.
     */
    public void setEnabled(boolean b){ setStatus(b); }

    public void apply(IlpOverviewRenderer r){
        // The renderer is only called when the visibility actually changes.
        if (r.isOverviewVisible() != status){
            r.setOverviewVisible(status);
        }
    }

    public static void applyNull(IlpOverviewRenderer r){
        r.setOverviewVisible(false);
    }

    public void writeCSS(PrintWriter out) throws IOException{
        out.println();
        out.println("Overview {");
        // Only a true status is written. A false status leaves the block empty, which matches the
        // default.
        if (status){
            out.println("  enabled: true;");
        }
        out.println("}");
    }
}
