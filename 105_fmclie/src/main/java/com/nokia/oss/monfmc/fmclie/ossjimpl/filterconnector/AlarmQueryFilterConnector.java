/*
 * Builds one QueryByMoreAttributesValue from an AlarmQueryFilter and runs it as a cached remote
 * query. The query object is made remotely under operationId, then filled in steps: active state,
 * severity, ordering, filtered-from-GUI flag and hidden flag. Each step depends on the filter's
 * fields, and the event tool types "EventHistory" and "Warning" change what is set. A fixed
 * preferred iterator and a row limit from the event tool size finish the query.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryFilter;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;

import java.util.logging.Logger;

import javax.oss.NamedQueryValue;

public class AlarmQueryFilterConnector implements AlarmFilterConnector {

	private static final String CLASS_NAME = AlarmQueryFilterConnector.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(AlarmQueryFilterConnector.class.getName());

	/**
	 * Both remote calls use this operation name, first to make the query value and then to run the
	 * query.
	 */
	private String operationId = "queryAlarmsByQueryFilter";


	@Override
	public IteratorWrapper processFilter(AlarmFilterData alarmFilterData) throws AgentException {
		LOGGER.entering(CLASS_NAME, "queryAlarmsByAlarmQueryFilter");

		QueryByMoreAttributesValue qbya=
				generateQueryByMoreAttributesValue((AlarmQueryFilter) alarmFilterData.getAlarmFilter(),
						alarmFilterData.getEventToolType(),alarmFilterData.getEventToolSize());
		NamedQueryValue[] namedQueryValues = {qbya};	
		IteratorWrapper iteratorWrapper = getOssjRemoteConnector().performRemoteQueryOperationAndCache(namedQueryValues, getOssjRemoteConnector().getEmptyStrings(), operationId);
		LOGGER.exiting(CLASS_NAME, "queryAlarmsByAlarmQueryFilter", iteratorWrapper);
		return iteratorWrapper;
	}

	private QueryByMoreAttributesValue generateQueryByMoreAttributesValue(
			AlarmQueryFilter alarmQueryFilter, String eventTooltype,long eventToolSize ) throws AgentException 
			{

		QueryByMoreAttributesValue keyQuery = getOssjRemoteConnector()
				.performRemoteMakeOperation(QueryByMoreAttributesValue.class, operationId);

		addAlarmStatusKey(alarmQueryFilter, keyQuery,eventTooltype);
		addSeverityKey(alarmQueryFilter, keyQuery,eventTooltype);
		addSortingKey(alarmQueryFilter, keyQuery);
		addFilterStatusKey(alarmQueryFilter, keyQuery,eventTooltype);
		addCorrelatedAlarmsKey(alarmQueryFilter, keyQuery);

		keyQuery.setPreferredIterator(2);
		// The event tool size becomes the row limit of the query.
		keyQuery.setRownum(eventToolSize);
		return keyQuery;
			}

	/**
	 * A plain non-null test that returns a boolean and throws nothing.
	 */
	private static boolean assertNotNull(Object value) {
		return (value != null);
	}



	private void addAlarmStatusKey(AlarmQueryFilter alarmQueryFilter,
			QueryByMoreAttributesValue keyQuery,String eventTooltype) 
	{
		// "EventHistory" and "Warning" tools always query with active set to false, whatever the
		// filter says. Other tools copy the filter's active state only when it is non-null; a null
		// state leaves the attribute unset.
		if((isAlarmHistory(eventTooltype) || "Warning".equals(eventTooltype)))
			keyQuery.setActive(false);
		else if (assertNotNull(alarmQueryFilter.getIsActiveState())) {
			keyQuery.setActive(alarmQueryFilter.getIsActiveState());
		}
	}

	private void addSeverityKey(AlarmQueryFilter alarmQueryFilter,
			QueryByMoreAttributesValue keyQuery,String eventTooltype) {
		// For "Warning" the severity is the fixed value 2, whatever the filter holds. Otherwise
		// the filter's severity is narrowed to short and set only when present.
		if ("Warning".equals(eventTooltype))
                   keyQuery.setSeverity((short) 2);
		else
		if (alarmQueryFilter.getAlarmSeverity() != null){
			keyQuery.setSeverity((short)alarmQueryFilter.getAlarmSeverity().getSeverity());
		}
	}

	private void addSortingKey(AlarmQueryFilter alarmQueryFilter,
			QueryByMoreAttributesValue keyQuery) {
		// Only one ordering criterion is sent: the filter's single criteria string in a
		// one-element array, together with its direction.
		if (assertNotNull(alarmQueryFilter.getSortingCriteria())) {
			keyQuery.setOrderingCriteria(new String[] { alarmQueryFilter
					.getSortingCriteria().getCriteria() });
			keyQuery.setOrderingDirection(alarmQueryFilter.getSortingCriteria()
					.getDirection());
		}
	}

	private void addFilterStatusKey(AlarmQueryFilter alarmQueryFilter,
			QueryByMoreAttributesValue keyQuery,String eventToolType) 
	{

		// The filtered-from-GUI flag is sent for every event tool type except "EventHistory".
		if(!isAlarmHistory(eventToolType))
			keyQuery.setFilteredFromGUI(alarmQueryFilter.isFilterFromGuiConditionSet());
	}
	private boolean isAlarmHistory(String eventToolType)
	{
		return "EventHistory".equals(eventToolType);

	}

	private void addCorrelatedAlarmsKey(AlarmQueryFilter alarmQueryFilter,
			QueryByMoreAttributesValue keyQuery) {
		// The hidden attribute is written only when the filter asks to hide correlated alarms;
		// otherwise it stays unset.
		if (alarmQueryFilter.isHideCorrelatedAlarms()){
			keyQuery.setHidden(false);
		}
	}

	OssjRemoteConnector getOssjRemoteConnector() {
		return OssjRemoteConnector.getDefault();
	}
}
