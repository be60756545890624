/*
 * Subclass of the graph CSS toolbar renderer that adds no members, so it behaves as its parent.
 */
package ilog.cpl.equipment.renderer;

public class IlpToolBarRenderer extends ilog.cpl.graph.css.renderer.IlpToolBarRenderer {
}
