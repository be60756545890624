/*
 * Subclass of the graph CSS view renderer that adds no members, so it behaves as its parent.
 */
package ilog.cpl.network.renderer;

public class IlpViewRenderer extends ilog.cpl.graph.css.renderer.IlpViewRenderer {
}
