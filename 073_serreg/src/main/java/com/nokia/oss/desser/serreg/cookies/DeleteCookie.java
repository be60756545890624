/*
 * Node cookie that decides, for each domain entity, whether it may be deleted.
 */
package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public interface DeleteCookie extends Node.Cookie {
	public boolean isDeleteAllowed(DomainEntity entity);
}
