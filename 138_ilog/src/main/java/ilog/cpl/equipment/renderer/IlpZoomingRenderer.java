/*
 * Subclass of the graph CSS zooming renderer that adds no members, so it behaves as its parent.
 */
package ilog.cpl.equipment.renderer;

public class IlpZoomingRenderer extends ilog.cpl.graph.css.renderer.IlpZoomingRenderer {
}
