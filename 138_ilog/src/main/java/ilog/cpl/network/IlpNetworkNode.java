/*
 * Marker joining IlpRepresentationObject and IlpRepresentationNode, with no added members.
 */
package ilog.cpl.network;

public interface IlpNetworkNode extends ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.container.IlpRepresentationNode {
}
