/*
 * Empty interface with no methods; implementers gain only the type itself.
 */
package ilog.cpl.graphic;

public interface IlpGraphicContainment {
}
