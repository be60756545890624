package ilog.cpl.graph.css.internal;

import ilog.views.graphlayout.IlvGraphLayout;

/**
 * Utility class used by CSS manager for handling the link layout settings.
 */
public class IlpLinkLayoutCSSConfiguration {
    
    private boolean usePerObjectParameters;
    private IlvGraphLayout linkLayout;
    
    /**
     * Creates a new instance of {@link IlpLinkLayoutCSSConfiguration}.
     */
    public IlpLinkLayoutCSSConfiguration() {
        // Delegating to reset keeps a new instance and a reset one on the same defaults.
        reset();
    }
    
    /**
     * Sets whether the per-object parameters are used.
     * 
     * @param flag {@code true} if the per-object parameters are used, {@code false}
     * otherwise
     */
    public void setUsePerObjectParameters(boolean flag) {
        this.usePerObjectParameters = flag;
    }
    
    /**
     * Tells whether the per-object parameters are used.
     * 
     * @return {@code true} if the per-object parameters are used, {@code false}
     * otherwise
     */
    public boolean isUsePerObjectParameters() {
        return usePerObjectParameters;
    }
    
    public IlvGraphLayout getLinkLayout() {
        return linkLayout;
    }

    public void setLinkLayout(IlvGraphLayout linkLayout) {
        this.linkLayout = linkLayout;
    }
    
    /**
     * Sets the configuration to the default values.
     */
    public void reset() {
        // Defaults are per-object parameters enabled and no link layout; reset restores both
        // together.
        usePerObjectParameters = true;
        linkLayout = null;
    }
}
