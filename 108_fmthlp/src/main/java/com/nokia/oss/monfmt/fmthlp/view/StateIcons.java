package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.jalrorio.oss.fm.model.ObjectStateAttribute;

import javax.swing.Icon;

import org.netbeans.spi.enode.NbIcon;

/**
 * Maps object state values to small icons. Each call loads its icons again and returns null when
 * no icon applies.
 */
public class StateIcons {
	/**
	 * 
	 * @param mos
	 *            the object details
	 * @return Returns SHUTTING_DOWN Icon if adminState is shutdown, if admin
	 *         state is LOCKED then LOCKED Icon.
	 */
	static Icon getAdminState(ObjectDetails mos) {
		final Icon LOCKED = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/locked.png", 	13, 
			PropertiesHandler.getMessage(StateIcons.class, "StateIcons.Locked")); 																		
		final Icon SHUTTING_DOWN = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/down.png", 13, 
			PropertiesHandler.getMessage(StateIcons.class, "StateIcons.ShuttingDown")); 																		
		Icon icon = null;
		// A null administrative state becomes -2, which falls to the default case and yields null.
		int value = (mos.getAdministrativeState() != null ? mos
				.getAdministrativeState().intValue()
				: -2);

		// Only 2 and 3 have icons; every other value gives null.
		switch (value) {
		case 2:
			icon = SHUTTING_DOWN;
			break;
		case 3:
			icon = LOCKED;
			break;
		default:
			break;
		}
		return icon;
	}

	/**
	 * 
	 * @param mos
	 *            the object details
	 * @return returns CREATED Icon if the operational state is created from
	 *         network else returns NULL.
	 */
	static Icon getOperationalState(ObjectDetails mos) {
		final Icon CREATED_FROM_NETWORK = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/created.png", 	13, 
			PropertiesHandler.getMessage(StateIcons.class, "StateIcons.Created")); 															
		// Compared by name with the operational state string. A null state gives null because
		// equals returns false.
		return ObjectStateAttribute.CREATED_FROM_NETWORK.getName().equals(
				mos.getOperationalState()) ? CREATED_FROM_NETWORK : null;
	}

	/**
	 * 
	 * @param mos
	 *            the object details
	 * @return returns the UNDER_MAINTENANCE Icon for maintenance modes 1 and 4,
	 *         the PARENT_UNDER_MAINTENANCE Icon for mode 6, else NULL.
	 */
	static Icon getMaintenanceMode(ObjectDetails mos) {
		final Icon UNDER_MAINTENANCE = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/maintenance.png", 	13, 
			PropertiesHandler.getMessage(StateIcons.class, "StateIcons.MaintenanceRoot")); 																	
		final Icon PARENT_UNDER_MAINTENANCE = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/maintenance_child.png", 13, 
			PropertiesHandler.getMessage(StateIcons.class, "StateIcons.MaintenanceChild")); 											
		Icon icon = null;
		// A null maintenance mode becomes -2 and gives no icon. Modes 1 and 4 share one icon, and
		// 6 gets the parent icon.
		int value = (mos.getMaintenanceMode() != null ? mos.getMaintenanceMode()
				.intValue() : -2);
		switch (value) {
		case 1:
			icon = UNDER_MAINTENANCE;
			break;

		case 4:
			icon = UNDER_MAINTENANCE;
			break;
		case 6:
			icon = PARENT_UNDER_MAINTENANCE;
			break;
		default:
			break;
		}
		return icon;
	}

}
