/*
 * Subclass of the graph CSS overview renderer that adds no members, so it behaves as its parent.
 */
package ilog.cpl.equipment.renderer;

public class IlpOverviewRenderer extends ilog.cpl.graph.css.renderer.IlpOverviewRenderer {
}
