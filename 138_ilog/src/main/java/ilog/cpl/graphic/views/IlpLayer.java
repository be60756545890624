/*
 * Empty interface for a layer; it declares no methods.
 */
package ilog.cpl.graphic.views;

public interface IlpLayer  {
}
