/*
 * Declares an interface with no methods of its own.
 */
package ilog.tgo.grprim;

public interface IltPalette  {
}
