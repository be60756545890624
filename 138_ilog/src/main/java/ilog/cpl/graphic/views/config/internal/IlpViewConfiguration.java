/*
 * View settings; apply takes an IlpViewRenderer and, as written, changes nothing.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpViewRenderer;

public class IlpViewConfiguration {

    public void apply(IlpViewRenderer ilpViewRenderer1) {
    }
}
