package com.nokia.oss.desser.serreg.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Decides for each entity whether deletion may be offered.
 */
public interface DeleteCookie {
	public boolean isDeleteAllowed(DomainEntity entity);
}
