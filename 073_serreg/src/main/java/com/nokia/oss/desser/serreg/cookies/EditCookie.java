package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * An interface used to test if this node can be edited.
 */
public interface EditCookie extends Node.Cookie {
    public boolean isEditAllowed(DomainEntity entity);
    /**
     * Lets an entity be editable overall while one named property stays disabled.
     */
    public boolean isSpecificPropertyEnabled(DomainEntity entity, String propertyName);
}
