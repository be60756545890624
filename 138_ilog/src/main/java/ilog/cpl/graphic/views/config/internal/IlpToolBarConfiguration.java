/*
 * Toolbar settings for an IlpGraphView; getButton returns null for any index and apply leaves the
 * given view unchanged.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.IlpGraphView;

public class IlpToolBarConfiguration {

    public IlpButtonConfiguration getButton(int n1) {
        return null;
    }

    public void apply(IlpGraphView ilpGraphView1) {
    }
}
