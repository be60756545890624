package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Tests to see if this node "knows" about a tooltip for itself.
 */
public interface TooltipCookie extends Node.Cookie {
    public boolean isTooltipAvailable(DomainEntity entity);
    /**
     * Only fetching the text can throw AgentException; the availability check cannot.
     */
    public String getTooltip(DomainEntity entity) throws AgentException;
}
