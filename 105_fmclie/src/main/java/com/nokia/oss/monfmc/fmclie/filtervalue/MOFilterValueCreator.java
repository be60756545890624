/*
 * Builds managed object conditions for alarms on the liftedDN attribute of MONFMC_SenderAspect. It
 * always creates one list condition matching any of the given DNs, ignoring case. When requested,
 * it adds one pattern condition per DN that matches DNs below it.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Class to create leaf conditions for managed objects
 * 
 */
class MOFilterValueCreator {

	private static final String CLASS_NAME = MOFilterValueCreator.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(MOFilterValueCreator.class.getName());

	/**
	 * Creates set of simple filter value for MO's
	 * 
	 * @param managedObjectDNsSet
	 * @param isChildManagedObjectsNeeded
	 * @return List<SimpleFilterValue> moSimpleFilterValuesList
	 */

	public List<SimpleFilterValue> createManagedObjectDNsSFV(final Set<String> managedObjectDNsSet, final boolean isChildManagedObjectsNeeded)
			throws AgentException {
		LOGGER.entering(CLASS_NAME, "createManagedObjectDNsSFV");

		final List<SimpleFilterValue> moSimpleFilterValuesList = new LinkedList<SimpleFilterValue>();
		// The parent condition always comes first. With the flag set, n DNs give 1 + n entries,
		// e.g. 3 DNs give 4. The set must be non-null.
		moSimpleFilterValuesList.add(createParentManagedObjectDNsCondition(managedObjectDNsSet));
		if (isChildManagedObjectsNeeded) {
			moSimpleFilterValuesList.addAll(createChildManagedObjectDNsCondition(managedObjectDNsSet));
		}
		LOGGER.exiting(CLASS_NAME, "createManagedObjectDNsSFV");
		return moSimpleFilterValuesList;
	}

	private SimpleFilterValue createParentManagedObjectDNsCondition(final Set<String> managedObjectDNsSet) throws AgentException {
		return ConditionUtility.createListConditionSFV("MONFMC_Alarm", "MONFMC_SenderAspect",
				"liftedDN", "inIgnoreCase", managedObjectDNsSet.toArray());
	}

	private List<SimpleFilterValue> createChildManagedObjectDNsCondition(final Set<String> managedObjectDNsSet) throws AgentException {
		final List<SimpleFilterValue> moChildrenSimpleFilterValuesList = new LinkedList<SimpleFilterValue>();
		// for each managed object a new condition is created
		for (final String managedObjectDN : managedObjectDNsSet) {
			final SimpleFilterValue simpleFilterValue = ConditionUtility.createRelationalConditionSFV("MONFMC_Alarm",
					"MONFMC_SenderAspect", "liftedDN", "likeIgnoreCase",
					formatDN(managedObjectDN).concat("/*").trim());
			moChildrenSimpleFilterValuesList.add(simpleFilterValue);
		}
		return moChildrenSimpleFilterValuesList;
	}

	private String formatDN(final String managedObjectDN) {
		// escapes backslashes and the wildcard characters * and ?
		return managedObjectDN.replace("\\", "\\\\").replace("*", "\\*").replace("?", "\\?");
	}

}
