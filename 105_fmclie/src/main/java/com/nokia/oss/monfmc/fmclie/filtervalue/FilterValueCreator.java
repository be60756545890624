/*
 * Turns one MoMrSitePojo into a list of simple filter values, with one group per non-empty DN set,
 * and wraps such lists into a composite alarm filter. createSimpleFilterValuesList resets the
 * shared instance list, then lets each per-kind helper append to it in a fixed order: managed
 * objects, wSets, maintenance regions, sites. Each helper gets its condition from a fresh creator
 * object of its own kind. createCompositeFilterValue takes any list of simple values as the
 * children of one composite, for example the lists from several pojos joined together.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class create a list of filter value for MO's, MR's, wSet and Sites.assign to field
 * moMrSiteSimpleFilterValuesList
 */

class FilterValueCreator {

	private static final String CLASS_NAME = FilterValueCreator.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(FilterValueCreator.class.getName());

	/**
	 * List being built by the current createSimpleFilterValuesList call; the helpers append to it.
	 * It is replaced with a new list at the start of each call, so a list returned earlier is not
	 * changed by later calls.
	 */
	private List<SimpleFilterValue> moMrSiteSimpleFilterValuesList;

	/**
	 * Expects a non-null pojo, which the agent has already validated; a null pojo fails at the
	 * first getter.
	 */
	public List<SimpleFilterValue> createSimpleFilterValuesList(final MoMrSitePojo moMrSitePojo) throws AgentException {
		LOGGER.entering(CLASS_NAME, "createFilterValue");

		moMrSiteSimpleFilterValuesList = new LinkedList<SimpleFilterValue>();
		// Entry count example: two MO DNs with the child flag set, one MR DN and no sites or wSets
		// give 1 parent MO entry, 2 child MO entries and 1 MR entry, 4 in all. Empty sets add
		// nothing.
		createMOFilterValueConditions(moMrSitePojo.getManagedObjectDNsSet(), moMrSitePojo.isChildManagedObjectsNeeded());
		createWsetFilterValueCondition(moMrSitePojo.getwSetDNsSet());
		createMRFilterValueCondition(moMrSitePojo.getMaintenanceRegionDNsSet());
		createSITEFilterValueCondition(moMrSitePojo.getSiteDNsSet());
		LOGGER.exiting(CLASS_NAME, "createFilterValue");
		return moMrSiteSimpleFilterValuesList;
	}

	public CompositeFilterValue createCompositeFilterValue(final String filterName, final List<SimpleFilterValue> simpleFilterValuesList)
			throws AgentException {
		final CompositeFilterValue compositeFilterValue = FilterValueUtil.getFilterValueInstance(CompositeFilterValue.class);
		compositeFilterValue.setName(filterName);
		// The id is the current time in milliseconds, so two composites made in the same
		// millisecond get the same id.
		compositeFilterValue.setFilterId(System.currentTimeMillis());
		compositeFilterValue.setResultClassByName("MONFMC_Alarm");
		// Children keep the list order; an empty list yields a composite with no children.
		compositeFilterValue.setChildren(simpleFilterValuesList.toArray(new FilterValue[simpleFilterValuesList.size()]));
		return compositeFilterValue;
	}

	private void createMOFilterValueConditions(final Set<String> managedObjectDNsSet, final boolean isChildManagedObjectsNeeded)
			throws AgentException {
		// Only a non-empty set adds entries, and this one may add several: the parent condition
		// plus one per DN when children are requested.
		if (!FilterValueUtil.isNullOrEmpty(managedObjectDNsSet)) {
			final List<SimpleFilterValue> moSimpleFilterValuesList = getMoFilterValueCreator()
					.createManagedObjectDNsSFV(managedObjectDNsSet, isChildManagedObjectsNeeded);
			moMrSiteSimpleFilterValuesList.addAll(moSimpleFilterValuesList);
		}
	}

	private MOFilterValueCreator getMoFilterValueCreator() {
		return new MOFilterValueCreator();
	}

	private void createWsetFilterValueCondition(final Set<String> wSetDnsSet) throws AgentException {
		if (!FilterValueUtil.isNullOrEmpty(wSetDnsSet)) {
			final SimpleFilterValue mrSimpleFilterValue = getWsetFilterValueCreator().createWsetDNsSFV(wSetDnsSet);
			moMrSiteSimpleFilterValuesList.add(mrSimpleFilterValue);
		}
	}

	private void createMRFilterValueCondition(final Set<String> maintenanceRegionDNsSet) throws AgentException {
		if (!FilterValueUtil.isNullOrEmpty(maintenanceRegionDNsSet)) {
			final SimpleFilterValue mrSimpleFilterValue = getMrFilterValueCreator().createMaintenanceRegionDNsSFV(maintenanceRegionDNsSet);
			moMrSiteSimpleFilterValuesList.add(mrSimpleFilterValue);
		}
	}

	private MRFilterValueCreator getMrFilterValueCreator() {
		return new MRFilterValueCreator();
	}
	
	private WsetFilterValueCreator getWsetFilterValueCreator() {
		return new WsetFilterValueCreator();
	}

	private void createSITEFilterValueCondition(final Set<String> siteDNsSet) throws AgentException {
		if (!FilterValueUtil.isNullOrEmpty(siteDNsSet)) {
			final SimpleFilterValue siteSimpleFilterValue = getSiteFilterValueCreator().createSiteDNsSFV(siteDNsSet);
			moMrSiteSimpleFilterValuesList.add(siteSimpleFilterValue);
		}
	}

	private SITEFilterValueCreator getSiteFilterValueCreator() {
		return new SITEFilterValueCreator();
	}

}
