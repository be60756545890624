/*
 * Merges several composite filters into one by crossing their children. Every simple child of one
 * filter is paired with every simple child of the next, and each pair becomes a new simple filter
 * holding both condition lists. mergeFilterValues picks the path by list size. For two or more
 * filters, getCombinedFilterValue folds the list from left to right, writing each partial result
 * into the next filter's children. The object returned is the last filter of the input list,
 * renamed and given a new id, and every filter after the first has its children replaced.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to create filter for different MO's and then last composite filter condition
 *
 */
class FilterValueExtractor {
	private static final String CLASS_NAME = FilterValueExtractor.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(FilterValueExtractor.class.getName());

	FilterValueExtractor() {
	}

	/**
	 * Merges the given filterValuesList into one FilterValue.
	 * 
	 * @param filterValuesList
	 *            values for which filter will be created
	 */
	public FilterValue mergeFilterValues(final List<FilterValue> filterValuesList) throws AgentException, DuplicateConditionException {
		final FilterValue combinedFilterValue;
		LOGGER.entering(CLASS_NAME, "extractToOneFilterValue");
		// Null or empty input gives null rather than an exception. A single filter is returned as
		// it is, without the renaming done for merged results.
		if (FilterValueUtil.isNullOrEmpty(filterValuesList)) {
			LOGGER.log(Level.WARNING, "Input filterValuesList is Null/Empty");
			combinedFilterValue = null;
		} else if (filterValuesList.size() == 1) {
			combinedFilterValue = filterValuesList.get(0);
		} else {
			combinedFilterValue = getCombinedFilterValue(filterValuesList);
		}
		LOGGER.exiting(CLASS_NAME, "extractToOneFilterValue");
		return combinedFilterValue;
	}

	/**
	 * Creates an empty SimpleFilterValue through FilterValueUtil; the private overload below fills
	 * it with conditions.
	 */
	SimpleFilterValue createSimpleFilterValue() throws AgentException {
		return FilterValueUtil.getFilterValueInstance(SimpleFilterValue.class);
	}

	private FilterValue getCombinedFilterValue(final List<FilterValue> filterValuesList) throws AgentException, DuplicateConditionException {
		// Worked example: filters with 2, 3 and 2 children. After the first pass the second filter
		// has 2x3=6 children; after the second pass the third has 6x2=12. Counts multiply, and any
		// filter with no children leaves all later results empty.
		for (int i = 0; i < filterValuesList.size() - 1; i++) {
			// to combine two list's of simple filter conditions.
			final List<FilterValue> simpleFilterValuesList = combineTwoCompositeFilterValues(filterValuesList.get(i),
					filterValuesList.get(i + 1));
			final FilterValue[] simpleFilterValues = simpleFilterValuesList.toArray(new FilterValue[simpleFilterValuesList.size()]);
			// the combined children replace those of the next filter, which the next iteration merges further
			((CompositeFilterValue) filterValuesList.get(i + 1)).setChildren(simpleFilterValues);
		}
		// Every element must be a CompositeFilterValue whose children are SimpleFilterValues, or
		// the casts here and in combineTwoCompositeFilterValues throw ClassCastException.
		final CompositeFilterValue compositeFilterValue = (CompositeFilterValue) filterValuesList.get(filterValuesList.size() - 1);
		compositeFilterValue.setName("Filter on Filter");
		compositeFilterValue.setFilterId(System.currentTimeMillis());
		compositeFilterValue.setResultClassByName("MONFMC_Alarm");
		return compositeFilterValue;
	}

	// combine conditions of each pair of leaf components from the two composite filter values
	private List<FilterValue> combineTwoCompositeFilterValues(final FilterValue filterValue1, final FilterValue filterValue2)
			throws AgentException, DuplicateConditionException {
		final FilterValue[] simpleFilterValues1 = ((CompositeFilterValue) filterValue1).getChildren();
		final FilterValue[] simpleFilterValues2 = ((CompositeFilterValue) filterValue2).getChildren();
		final List<FilterValue> combinedSimFilterValuesList = new LinkedList<FilterValue>();
		// The outer loop runs over the first filter's children and the inner over the second's, so
		// results are grouped by the first child: (a1,b1), (a1,b2), (a2,b1) and so on.
		for (int i = 0; i < simpleFilterValues1.length; i++) {
			for (int j = 0; j < simpleFilterValues2.length; j++) {
				final List<Condition> allConditionsForOneIteration = new LinkedList<Condition>();
				// In each combined list, the conditions of the first child come before those of
				// the second.
				allConditionsForOneIteration.addAll(((SimpleFilterValue) simpleFilterValues1[i]).getConditions());
				allConditionsForOneIteration.addAll(((SimpleFilterValue) simpleFilterValues2[j]).getConditions());
				combinedSimFilterValuesList.add(createSimpleFilterValue(allConditionsForOneIteration));
			}
		}
		return combinedSimFilterValuesList;
	}

	private SimpleFilterValue createSimpleFilterValue(final List<Condition> allConditionsToSet) throws AgentException, DuplicateConditionException {
		final SimpleFilterValue simpleFilterValue = createSimpleFilterValue();
		try {
			// An IllegalArgumentException from setConditions is rethrown as
			// DuplicateConditionException with the same message and cause, which stops the whole
			// merge.
			simpleFilterValue.setConditions(allConditionsToSet);
		} catch (IllegalArgumentException e) {
			LOGGER.log(Level.WARNING, "IllegalArgumentException occurred: " + e.getMessage(), e);
			throw new DuplicateConditionException(e.getMessage(), e);
		}
		return simpleFilterValue;
	}
}
