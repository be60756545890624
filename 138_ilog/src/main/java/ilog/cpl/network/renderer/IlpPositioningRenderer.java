/*
 * Subclass of the graph CSS positioning renderer that adds no members, so it behaves as its
 * parent.
 */
package ilog.cpl.network.renderer;

public class IlpPositioningRenderer extends ilog.cpl.graph.css.renderer.IlpPositioningRenderer {
}
