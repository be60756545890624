/*
 * Builds the site condition for alarms: one list condition on the siteDN attribute of
 * MONFMC_Site_Aspect that matches any of the given DNs, ignoring case.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Class to create leaf conditions for sites
 * 
 */
class SITEFilterValueCreator {

	private static final String CLASS_NAME = SITEFilterValueCreator.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(SITEFilterValueCreator.class.getName());

	/**
	 * Creates simple filter value for SITE's
	 * 
	 * @param siteDNsSet
	 * @return simpleFilterValue
	 */
	public SimpleFilterValue createSiteDNsSFV(final Set<String> siteDNsSet) throws AgentException {
		LOGGER.entering(CLASS_NAME, "createSiteDNsSFV");

		// All DNs go into one condition, so one simple value is returned however many sites are
		// given. The set must be non-null; the caller only calls this for a non-empty set.
		final SimpleFilterValue simpleFilterValue = ConditionUtility.createListConditionSFV("MONFMC_Alarm",
				"MONFMC_Site_Aspect", "siteDN", "inIgnoreCase",
				siteDNsSet.toArray());
		LOGGER.exiting(CLASS_NAME, "createSiteDNsSFV");
		return simpleFilterValue;
	}

}
