/*
 * Empty interface for a position; it declares no members.
 */
package ilog.cpl.graphic;

public interface IlpPosition {
}
