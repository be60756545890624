/*
 * Graph view style context fixed to the "Network" module; the view and name pass straight to the
 * superclass.
 */
package ilog.cpl.network.css.internal;

import ilog.cpl.graph.css.internal.IlpGraphViewCSSContext;
import ilog.cpl.graphic.IlpGraphicView;

/**
 * Network view style context implementation.
 */
public class IlpNetworkViewCSSContext extends IlpGraphViewCSSContext
{
    public IlpNetworkViewCSSContext(IlpGraphicView view, String name) {
        super(view, "Network", name);
    }
}
