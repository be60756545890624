/*
 * Subclass of the graph CSS zooming renderer that adds no members, so it behaves as its parent.
 */
package ilog.cpl.network.renderer;

public class IlpZoomingRenderer extends ilog.cpl.graph.css.renderer.IlpZoomingRenderer {
}
