package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class ObjectClassFilter.
 */
public class ObjectClassFilter implements CustomFilter {

	/** The LOGGER. */
	private static final Logger LOGGER = Logger
			.getLogger(ObjectClassFilter.class.getName());

	/** The Constant STAR. */
	private static final char STAR = '*';

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.nokia.oss.monfmc.fmclie.ossjimpl.filter.CustomFilter#processCondition
	 * (com.nokia.oss.desfis.filtif.Condition)
	 */
	@Override
	public ConditionProcessorResult processCondition(Condition condition)
			throws AgentException {

		// Only list conditions carry object classes. Any other condition gives an empty set and so
		// no derived filters, though it is still removed from its source. Duplicate values
		// collapse in the set.
		Set<Object> ocValues = getOCValuesFromCondition(condition);
		LOGGER.log(Level.FINER, "Object classes retrieved from condition",
				ocValues);

		SimpleFilterValue source = condition.getSource();
		// Removed before cloning, so no derived filter copies this condition.
		source.removeCondition(condition);

		// Filter out the object classes with no agent classes
		Set<Object> ocValuesWithOutAgentClass = getOCWithNoAgentClass(ocValues);
		// After this, ocValues holds only values without '*', and the two sets share no element.
		ocValues.removeAll(ocValuesWithOutAgentClass);

		List<SimpleFilterValue> derivedSimpleFilterValues = new ArrayList<SimpleFilterValue>(
				0);
		// Plain classes share one "in" filter. Each wildcard class gets its own "objectClassLike"
		// filter, since that condition takes a single value.
		createSFVForOCWithAgentClass(source, derivedSimpleFilterValues,
				ocValues);
		createSFVsForOCWithOutAgentClass(source, derivedSimpleFilterValues,
				ocValuesWithOutAgentClass);

		// gather all the derived Simple Filter Value's and add it to SQL
		// Queries.
		ConditionProcessorResult result = new ConditionProcessorResult();
		// Every derived filter goes to SQL; none goes to polling.
		result.getSqlQuerySFVs().addAll(derivedSimpleFilterValues);
		return result;
	}

	/**
	 * Creates the SFV for OC with agent class.
	 * 
	 * @param source
	 *            the source
	 * @param derivedSimpleFilterValues
	 *            the derived simple filter values
	 * @param ocValues
	 *            the oc values
	 * @throws AgentException
	 *             the agent exception
	 */
	private void createSFVForOCWithAgentClass(SimpleFilterValue source,
			List<SimpleFilterValue> derivedSimpleFilterValues,
			Set<Object> ocValues) throws AgentException {

		LOGGER.log(Level.FINE, "Number of object classes with agent class",
				ocValues.size());
		// No filter is added when every class had a wildcard.
		if (ocValues.size() > 0) {
			SimpleFilterValue ocInSimpleFilterValue = (SimpleFilterValue) source
					.clone();
			ListCondition ocInListCondition = ocInSimpleFilterValue
					.makeListCondition();
			ocInListCondition.setAttributeByName(
					"MONFMC_Alarm",
					"MONFMC_SenderExt_Aspect",
					"senderClass");
			ocInListCondition
					.setOperatorByName("in");
			ocInListCondition.setValues(ocValues.toArray());
			ocInListCondition.setSource(ocInSimpleFilterValue);
			// Replaces the clone's conditions, so it holds only the senderClass condition.
			ocInSimpleFilterValue.setConditions(new ArrayList<BasicCondition>(
					Arrays.asList(ocInListCondition)));
			derivedSimpleFilterValues.add(ocInSimpleFilterValue);
		}
	}

	/**
	 * Creates the SF vs for oc with out agent class.
	 * 
	 * @param source
	 *            the source
	 * @param derivedSimpleFilterValues
	 *            the derived simple filter values
	 * @param ocValues
	 *            the oc values
	 * @throws AgentException
	 *             the agent exception
	 */
	private void createSFVsForOCWithOutAgentClass(SimpleFilterValue source,
			List<SimpleFilterValue> derivedSimpleFilterValues,
			Set<Object> ocValues) throws AgentException {

		LOGGER.log(Level.FINE, "Number of object classes with out agent class",
				ocValues.size());
		for (Object ocValue : ocValues) {
			SimpleFilterValue ocLikeSimpleFilterValue = (SimpleFilterValue) source
					.clone();
			RelationalCondition ocLikeRelationalCondition = ocLikeSimpleFilterValue
					.makeRelationalCondition();
			ocLikeRelationalCondition.setAttributeByName(
					"MONFMC_Alarm",
					"MONFMC_SenderExt_Aspect",
					"senderClass");
			ocLikeRelationalCondition
					.setOperatorByName("objectClassLike");
			ocLikeRelationalCondition.setValue(ocValue);
			ocLikeRelationalCondition.setSource(ocLikeSimpleFilterValue);
			ocLikeSimpleFilterValue
					.setConditions(new ArrayList<BasicCondition>(Arrays
							.asList(ocLikeRelationalCondition)));
			derivedSimpleFilterValues.add(ocLikeSimpleFilterValue);
		}
	}

	/**
	 * Gets the oC values from condition.
	 * 
	 * @param condition
	 *            the condition
	 * @return the oC values from condition
	 */
	private Set<Object> getOCValuesFromCondition(Condition condition) {
		Set<Object> objectClasses = new HashSet<Object>(0);
		if (condition instanceof ListCondition) {
			List<Object> ocValuesList = Arrays
					.asList(((ListCondition) condition).getValues());
			objectClasses = new HashSet<Object>(ocValuesList);
		}
		return objectClasses;
	}

	/**
	 * Gets the oC with no agent class.
	 * 
	 * @param ocValues
	 *            the oc values
	 * @return the oC with no agent class
	 */
	private Set<Object> getOCWithNoAgentClass(Set<Object> ocValues) {
		Set<Object> ocValuesWithStar = new HashSet<Object>(0);
		for (Object ocValue : ocValues) {
			// Any '*' in the value, e.g. "BTS*", marks it as a pattern.
			if (ocValue.toString().indexOf(STAR) > -1) {
				ocValuesWithStar.add(ocValue);
			}
		}
		return ocValuesWithStar;
	}

}
