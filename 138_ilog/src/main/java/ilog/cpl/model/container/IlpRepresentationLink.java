package ilog.cpl.model.container;

/**
 * A node that connects two other nodes. Either end may be null, and end changes are reported to
 * link listeners.
 */
public interface IlpRepresentationLink extends IlpRepresentationNode {

	/**
	 * Returns the from node, may be <code>null</code>
	 */
    public IlpRepresentationNode getFromNode();

    /**
    * Returns the to node, may be <code>null</code>
	 */
    public IlpRepresentationNode getToNode();

    /**
     * Adds a representation link listener.
     */
    public void addRepresentationLinkListener(RepresentationLinkListener listener);

    /**
     * Removes a representation link listener.
     */
    public void removeRepresentationLinkListener(RepresentationLinkListener listener); 
}
