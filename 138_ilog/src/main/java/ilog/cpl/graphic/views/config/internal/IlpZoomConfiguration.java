/*
 * Zoom settings with a name and a maker of IltZoomPolicy; getName and createZoomPolicy both return
 * null whatever their input.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpZoomingRenderer;
import ilog.tgo.composite.IltZoomPolicy;

public class IlpZoomConfiguration {

    public Object getName() {
        return null;
    }

    public IltZoomPolicy createZoomPolicy(IlpZoomingRenderer ilpZoomingRenderer1) {
        return null;
    }
}
