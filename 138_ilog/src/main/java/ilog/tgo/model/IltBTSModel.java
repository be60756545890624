/*
 * Declares an interface with no methods of its own.
 */
package ilog.tgo.model;

public interface IltBTSModel {
}
