/*
 * Agent registered under AGENT_NAME that offers three ways to get a composite alarm filter: built
 * from DN pojos, merged from existing filters, or empty for an event tool type. Each method first
 * checks its input with FillterValueAgentInputsValidator. It then hands the work to
 * FilterValueCreator or FilterValueExtractor, obtained through package-visible factory methods
 * that return new objects on each call.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class FilterValueInterfaceAgentImpl extends AbstractAgent implements FilterValueInterfaceAgent {

	private static final String CLASS_NAME = FilterValueInterfaceAgentImpl.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(FilterValueInterfaceAgentImpl.class.getName());

	public String getAgentName() {
		return AGENT_NAME;
	}

	/**
	 * This is the agent interface to create specified FilterValue.If isChildManagedObjectsNeeded is true then separate condition is created for child
	 * MO's
	 */
	@Override
	public FilterValue createFilterValue(final List<MoMrSitePojo> moMrSitePojosList) throws AgentException {
		LOGGER.entering(CLASS_NAME, "createFilterValue");
		final List<SimpleFilterValue> finalSimpleFilterValuesList = new LinkedList<>();
		final FilterValueCreator filterValueCreator = getFilterValueCreator();
		// One creator serves every pojo: each createSimpleFilterValuesList call starts a fresh
		// list, and the result is copied here before the next call. The loop stops at the first
		// invalid pojo with an AgentException, so nothing is returned. A null list throws
		// NullPointerException, and an empty list gives a composite with no children.
		for (final MoMrSitePojo moMrSitePojo : moMrSitePojosList){
			FillterValueAgentInputsValidator.isNonValidMoMrSitePojo(moMrSitePojo);
			final List<SimpleFilterValue> simpleFilterValuesList = filterValueCreator.createSimpleFilterValuesList(moMrSitePojo);
			finalSimpleFilterValuesList.addAll(simpleFilterValuesList);
		}
		final FilterValue filterValue = filterValueCreator.createCompositeFilterValue("Managed Object(s)", finalSimpleFilterValuesList);
		LOGGER.exiting(CLASS_NAME, "createFilterValue");
		return filterValue;
	}

	/**
	 * Merges the given filterValuesList into one FilterValue.
	 * 
	 * @param filterValuesList values for which filter will be created
	 */
	@Override
	public FilterValue mergeFilterValues(final List<FilterValue> filterValuesList) throws AgentException, DuplicateConditionException {
		LOGGER.entering(CLASS_NAME, "mergeFilterValues");

		// Null or empty input is rejected here, so the extractor's null-returning branch is never
		// reached through this agent.
		FillterValueAgentInputsValidator.validatemergeFilterValuesInputs(filterValuesList);
		final FilterValue filterValue = getFilterValueExtractor().mergeFilterValues(filterValuesList);
		LOGGER.exiting(CLASS_NAME, "mergeFilterValues");

		return filterValue;
	}

	@Override
	public FilterValue createEmptyFilter(final String eventToolType) throws AgentException {
		LOGGER.entering(CLASS_NAME, "createEmptyFilter", eventToolType);

		FillterValueAgentInputsValidator.validateEventToolType(eventToolType);
		// The result is a composite named after the event tool type, with exactly one simple child
		// whose condition list is empty.
		final SimpleFilterValue sfv = createSimpleFilterValue();
		final List<Condition> conditions = new ArrayList<>(0);
		sfv.setConditions(conditions);
		final List<SimpleFilterValue> sfvs = new ArrayList<>(1);
		sfvs.add(sfv);
		final FilterValue filterValue = getFilterValueCreator().createCompositeFilterValue(eventToolType, sfvs);
		LOGGER.exiting(CLASS_NAME, "createEmptyFilter");

		return filterValue;
	}

	/**
	 * These factories are package-visible and non-final, so subclasses in the package can supply
	 * other instances.
	 */
	FilterValueCreator getFilterValueCreator() {
		return new FilterValueCreator();
	}

	FilterValueExtractor getFilterValueExtractor() {
		return new FilterValueExtractor();
	}

	SimpleFilterValue createSimpleFilterValue() throws AgentException {
		return FilterValueUtil.getFilterValueInstance(SimpleFilterValue.class);
	}

}
