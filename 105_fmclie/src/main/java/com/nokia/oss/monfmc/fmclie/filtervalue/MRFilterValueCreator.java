/*
 * Builds the maintenance region condition for alarms: one list condition on the mrDN attribute of
 * MONFMC_MR_Aspect that matches any of the given DNs, ignoring case.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Class to create leaf conditions for maintenance regions
 * 
 */
class MRFilterValueCreator {

	private static final String CLASS_NAME = MRFilterValueCreator.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(MRFilterValueCreator.class.getName());

	/**
	 * Creates simple filter value for MR's
	 * 
	 * @param maintenanceRegionDNsSet
	 * @return simpleFilterValue
	 */
	public SimpleFilterValue createMaintenanceRegionDNsSFV(final Set<String> maintenanceRegionDNsSet) throws AgentException {
		LOGGER.entering(CLASS_NAME, "createMaintenanceRegionDNsSFV");

		// All DNs go into one condition, so the result is one simple value however many DNs there
		// are. The set must be non-null; the caller only calls this for a non-empty set.
		final SimpleFilterValue simpleFilterValue = ConditionUtility.createListConditionSFV("MONFMC_Alarm",
				"MONFMC_MR_Aspect", "mrDN", "inIgnoreCase",
				maintenanceRegionDNsSet.toArray());
		LOGGER.exiting(CLASS_NAME, "createMaintenanceRegionDNsSFV");
		return simpleFilterValue;
	}

}
