package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * An interface used to test if this node can be renamed.
 */
public interface RenameCookie extends Node.Cookie {
    public boolean isRenameAllowed(DomainEntity entity);
    /**
     * Pairs with isRenameAllowed; only the rename itself can fail with AgentException.
     */
    public void rename(DomainEntity entity, String newName) throws AgentException;
}
