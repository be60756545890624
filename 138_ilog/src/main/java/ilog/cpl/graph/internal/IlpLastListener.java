package ilog.cpl.graph.internal;

/**
 * Marker interface for listeners that CPL registers last on the graph view
 * (JFC component) implementation.
 */
public interface IlpLastListener {
}
