/*
 * Empty interface with no members; it does not extend IlpNetworkNode.
 */
package ilog.cpl.network;

public interface IlpMutableNetworkNode {
}
