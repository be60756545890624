/*
 * Handles one filter condition of a generic filter. A "bitsSet" condition that
 * isFilterFromGUICondition accepts only sets the filter's filtered-from-GUI flag and yields an
 * empty result. Any other condition has its escapes removed and is handed to the custom filter for
 * its attribute type. When no custom filter exists, an empty ConditionProcessorResult is returned.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.ConditionProcessorResult;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.CustomFilter;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

public class ConditionProcessor extends AbstractConditionProcessor {

	public ConditionProcessorResult processCondition(final AlarmGenericFilter alarmGenericFilter, final Condition condition)
			throws AgentException {
		ConditionProcessorResult result = new ConditionProcessorResult();
		if (isFilterFromGUIConditionSet(condition)) {
			alarmGenericFilter.setFilterFromGuiConditionSet(Boolean.TRUE);
		} else {
			result = processCondition(condition);
		}
		return result;
	}
	
	public boolean isFilterFromGUIConditionSet(Condition condition) 
	{
		boolean isFilterFromGUIConditionSet = false;
		final boolean isFilterFromGUICondition = isFilterFromGUICondition(condition);
                       
		if (isFilterFromGUICondition) {
			// The cast requires that any condition accepted by isFilterFromGUICondition is a
			// RelationalCondition.
			final RelationalCondition relationalCondition = (RelationalCondition) condition;
			if ("bitsSet".equals(relationalCondition.getOperatorByName())) 
				isFilterFromGUIConditionSet = true;
		} 
		return isFilterFromGUIConditionSet;
	}

	private ConditionProcessorResult processCondition(Condition condition) throws AgentException
			{

		initializeFactory();
		ConditionProcessorResult conditionProcessorResult = new ConditionProcessorResult();

		//Remove Escapes 
		FilterValueUtil.removeEscapes(condition);

		// The attribute type is read after escape removal; when getCustomFilter returns null, the
		// empty result created above is returned unchanged.
		final CustomFilter customFilter = getCustomFilter(getConditionAttributeType(condition));
		if (customFilter != null) {
			conditionProcessorResult = customFilter.processCondition(condition);
		}

		return conditionProcessorResult;
			}

}
