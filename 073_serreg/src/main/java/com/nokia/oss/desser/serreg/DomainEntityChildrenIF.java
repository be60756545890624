package com.nokia.oss.desser.serreg;

import org.openide.nodes.Node;

/**
 * <p>
 * Purpose: Public interface to domain entity node children.
 * </p><p>
 * The {@link #waitOnNodes()} method should return the complete set of children
 * for this holder, but it may block until it is ready.  If it is to return
 * nothing immediately, it must return an empty array.</p>
 */
public interface DomainEntityChildrenIF {

    /**
     * Return the name of the related relationship that this is being used for.
     * @return the relation name
     */
    public String getRelation();

    /**
     * If there are children waiting to complete processing, return them.
     * @return a non-empty array of children if the children have not already
     * been determined, an empty array otherwise.
     */
    public Node[] waitOnNodes();
}
