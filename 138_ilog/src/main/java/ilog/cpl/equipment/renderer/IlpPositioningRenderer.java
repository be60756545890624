/*
 * Subclass of the graph CSS positioning renderer that adds no members, so it behaves as its
 * parent.
 */
package ilog.cpl.equipment.renderer;

public class IlpPositioningRenderer extends ilog.cpl.graph.css.renderer.IlpPositioningRenderer {
}
