/*
 * Representation node, also a network node, whose children can be added or removed singly or as
 * arrays; one removeChildren overload takes an int array alongside the nodes.
 */
package ilog.cpl.model.container;

public interface IlpMutableRepresentationNode extends ilog.cpl.model.container.IlpRepresentationNode, ilog.cpl.model.IlpRepresentationObject, ilog.cpl.network.IlpNetworkNode {


    void addChild(IlpRepresentationNode ilpRepresentationNode1);

    void removeChildren(IlpRepresentationNode[] ilpRepresentationNodes1);

    void removeChild(IlpRepresentationNode ilpRepresentationNode1);

    void addChildren(IlpRepresentationNode[] ilpRepresentationNodes1);

    void removeChildren(int[] ints1, IlpRepresentationNode[] ilpRepresentationNodes2);
}
