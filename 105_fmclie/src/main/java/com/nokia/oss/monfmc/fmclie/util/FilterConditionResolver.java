/*
 * Translates a filter-library condition on one attribute into the web service Condition.
 * createCondition picks an overload by the condition's runtime type. The relational and list paths
 * map the operator name through FilterOpertorsAdapter, while the range path always uses BETWEEN,
 * and all three end in the same constructor call. Case sensitivity travels only in the boolean
 * flag, because the IgnoreCase operator names map to the same service operators as their plain
 * forms.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Converts filter library conditions into web service conditions.
 */

public class FilterConditionResolver {
	private FilterConditionResolver() {
		
	}
	public static Condition createCondition(com.nokia.oss.desfis.filtif.Condition filterCondition, String attributeName, boolean isCaseInsensitive) throws AgentException {
		Condition condition = null;
		if (filterCondition instanceof RelationalCondition) {
			condition = getCondition((RelationalCondition) filterCondition, attributeName, isCaseInsensitive);
		} else if (filterCondition instanceof ListCondition) {
			condition = getCondition((ListCondition) filterCondition, attributeName, isCaseInsensitive);
		} else if (filterCondition instanceof RangeCondition) {
			condition = getCondition((RangeCondition) filterCondition, attributeName, isCaseInsensitive);
		}
		
		return condition;
	}
	
	private static Condition getCondition(RelationalCondition relationalCondition, String attributeName, boolean isCaseInsensitive) throws AgentException {
		String operatorName = relationalCondition.getOperatorByName();
		String value = relationalCondition.getValue().toString();
		// Only the like operators get their wildcards converted to SQL form. Every other operator
		// sends the value unchanged.
		if (isLikeOperatorSet(operatorName)) {
			value = SymbolsConversion.fromStandardToSqlWildcards(value);
		}
		return getCondition(attributeName, FilterOpertorsAdapter.getWsOperatorType(operatorName), value, isCaseInsensitive);
	}

	private static Condition getCondition(ListCondition listCondition, String attributeName, boolean isCaseInsensitive) throws AgentException {
		String operatorName = listCondition.getOperatorByName();
		// A set, so duplicate list values collapse to one and their order is not kept; values {a,
		// b, a} send two entries.
		Collection<Object> listValues = new HashSet<Object>(0);
		listValues.addAll(Arrays.asList(listCondition.getValues()));
		
		return getCondition(attributeName, FilterOpertorsAdapter.getWsOperatorType(operatorName), listValues,  isCaseInsensitive);
	}
	
	private static Condition getCondition(RangeCondition condition, String attributeName, boolean isCaseInsensitive) {
		RangeCondition rangeCondition = condition;
		return getCondition(attributeName, OperatorRepository.BETWEEN.getValue(), getBetweenParamValue(rangeCondition), isCaseInsensitive);
	}

	private static com.jalrorio.oss.fm.model.RangeCondition getBetweenParamValue(
			RangeCondition condition) {
		// The service constructor takes high before low, so the argument order matters. Both
		// bounds are cast to Number and truncated by longValue, so a low of 2.7 is sent as 2.
		return new com.jalrorio.oss.fm.model.RangeCondition(((Number)condition.getHigh()).longValue(), ((Number)condition.getLow()).longValue());
	}

	
	private static Condition getCondition(String attributeName, String operator, Object value, boolean caseInSensitive) {
		return new Condition(attributeName, operator, value, caseInSensitive);
	}
	
	
	/**
	 * Matches exactly these four names, case-sensitively; any other operator skips wildcard
	 * conversion.
	 */
	private static boolean isLikeOperatorSet(String operatorName) {
		return (operatorName.equals("notLikeIgnoreCase") || operatorName.equals("likeIgnoreCase")
				|| operatorName.equals("notLike") || operatorName.equals("like"));
	}


}
