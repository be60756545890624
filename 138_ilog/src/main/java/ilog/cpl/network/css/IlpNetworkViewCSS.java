package ilog.cpl.network.css;

import ilog.cpl.graph.css.IlpGraphViewCSS;

/**
 * This interface defines the <code>IlpGraphViewCSS</code> API for Network view.
 */
public interface IlpNetworkViewCSS
    extends IlpGraphViewCSS {
}
