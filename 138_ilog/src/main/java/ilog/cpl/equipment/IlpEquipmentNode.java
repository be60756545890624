/*
 * Marker type joining IlpRepresentationObject and IlpRepresentationNode; it adds no members of its
 * own.
 */
package ilog.cpl.equipment;

public interface IlpEquipmentNode extends ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.container.IlpRepresentationNode {
}
