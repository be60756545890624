package com.nokia.oss.desser.serreg.cookies;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

/**
 * Adds the ability for a group of Nodes to not just enumerate all
 * domain entities that the node referred to, but to also enumerate
 * a path to the specified root node, given some start node.
 */
public interface PathToRootCookie {
    /**
     * rootName picks the root that the path ends at. Failures while walking the path surface as
     * AgentException.
     */
    public EntityIterator getPathToRootIterator(DomainEntity entity, String rootName) throws AgentException;
}
