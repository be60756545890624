package com.nokia.oss.desilg.ilgtgo.serreg;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Implemented by selectable objects that can supply a domain entity for the
 * popup menu.
 */
public interface IlogPopupMenuCallback{

	/**************************************************************************
	 * Returns the domain entity the popup menu is built for.
	 * 
	 * @return the domain entity, or null if there is none.
	 *************************************************************************/
	DomainEntity getDomainEntity();
}
