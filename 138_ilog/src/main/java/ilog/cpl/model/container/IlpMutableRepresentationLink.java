package ilog.cpl.model.container;

/**
 * A link whose two ends can be replaced after creation.
 */
public interface IlpMutableRepresentationLink extends IlpMutableRepresentationNode, IlpRepresentationLink {

    /**
     * Sets the from node.
     */
    public void setFromNode(IlpRepresentationNode fromNode);

    /**
     * Sets the to node.
     */
    public void setToNode(IlpRepresentationNode toNode);
}
