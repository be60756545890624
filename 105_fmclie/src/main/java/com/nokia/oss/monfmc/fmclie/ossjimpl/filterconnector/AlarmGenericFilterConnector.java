/*
 * Runs an alarm query for a generic filter. It takes the filter's final filter value, or an empty
 * one, and CompositeFilterValueProcessor splits its children into an SQL value and a polling
 * value. The polling value is installed as the filter's visitor, and the SQL value is sent
 * remotely as a QueryByFilterValue capped at the event tool size. Per-thread entries in
 * FilterWarningCache and FilterMonitorTempCache, keyed by the current thread id, are used while
 * processing and cleared in a finally block on every exit. When the working-set type is cached for
 * the thread, the query is flagged and its filter id is registered for working-set monitoring.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.PreferredIterator;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.filtervalue.FilterValueInterfaceAgent;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.util.AttributeType;
import com.nokia.oss.monfmc.fmclie.util.FilterMonitorTempCache;
import com.nokia.oss.monfmc.fmclie.util.FilterWarningCache;
import com.nokia.oss.monfmc.fmclie.util.WorkingSetOptionFetcher;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;

public class AlarmGenericFilterConnector implements AlarmFilterConnector {

	private static final String CLASS_NAME = AlarmGenericFilterConnector.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(AlarmGenericFilterConnector.class.getName());

	@Override
	public IteratorWrapper processFilter(final AlarmFilterData alarmFilterData) throws AgentException {
		try {
			LOGGER.entering(CLASS_NAME, "queryAlarmsByAlarmGenericFilter");

			// Starts this thread's warning status at false for the current query, before any child
			// conditions are processed.
			FilterWarningCache.updateThreadStatus(Thread.currentThread().getId(), false);

			// The cast requires the caller to route only generic filters here; any other
			// AlarmFilter type fails with ClassCastException.
			final AlarmGenericFilter alarmGenericFilter = (AlarmGenericFilter) alarmFilterData.getAlarmFilter();

			final FilterValue filterValue = getFilterValue(alarmGenericFilter);
			final CompositeFilterValueProcessor cfvProcessor = getCompositeFilterValueProcessor();
			// The cast requires the filter value, including one made by createEmptyFilter, to be a
			// CompositeFilterValue at runtime.
			final CFVProcessorResult cfvResult = cfvProcessor.processCompositeFilterValue(alarmFilterData.getEventToolType(),
					alarmGenericFilter, (CompositeFilterValue) filterValue);

			// The visitor gets the polling value, while the remote query below gets the SQL value;
			// the two differ when a child condition produced separate polling conditions.
			setFilterVisitor(alarmGenericFilter, cfvResult.getPollingFilterValue());

			final QueryByFilterValue queryByFilterValue = createQueryByFilterValue(cfvResult.getSqlFilterValue(),
					alarmFilterData.getEventToolSize());

			fetchAllActiveAlarms(alarmGenericFilter, queryByFilterValue);

			// Reads the attribute types cached under this thread id, which the finally block
			// unregisters, so this call must stay inside the try block.
			addWorkingSetOptionsToFilter(queryByFilterValue);

			final IteratorWrapper iteratorWrapper = getOssjRemoteConnector().performRemoteQueryOperationAndCache(
					new NamedQueryValue[] { queryByFilterValue }, getOssjRemoteConnector().getEmptyStrings(), "queryAlarmsByGenericFilter");

			// Runs only after the remote query returns, so if performRemoteQueryOperationAndCache
			// throws, no filter id is registered.
			monitorWorkingSets(filterValue, queryByFilterValue);

			LOGGER.exiting(CLASS_NAME, "queryAlarmsByAlarmGenericFilter");
			return iteratorWrapper;
		} finally {
			FilterMonitorTempCache.unregister(Thread.currentThread().getId());
			FilterWarningCache.removeFilterStatus(Thread.currentThread().getId());
		}
	}

	private void fetchAllActiveAlarms(final AlarmGenericFilter alarmGenericFilter,
			final QueryByFilterValue queryByFilterValue) {
		// SLICED is chosen only when all three conditions hold: the property is "on" after
		// trimming and ignoring case, the filter is not admin, and the tool type is exactly
		// "EventList". For example, " ON " with a non-admin EventList filter picks SLICED. In
		// every other case the preferred iterator is left as the remote make operation created it.
		final String slicedIterator = System.getProperty("monitor.use.sliced.iterator.for.active.alarms", "off");
		if (slicedIterator != null && "on".equalsIgnoreCase(slicedIterator.trim()) && !alarmGenericFilter.isAdmin()
				&& "EventList".equals(alarmGenericFilter.getEventToolType())) {
			queryByFilterValue.setPreferredIterator(PreferredIterator.SLICED);
		}
	}

	private void addWorkingSetOptionsToFilter(final QueryByFilterValue queryByFilterValue) {
		final Collection<AttributeType> attributeTypes = FilterMonitorTempCache.getType(Thread.currentThread().getId());
		// With no cached types (null) or no WORKING_SET entry, the query keeps no working-set
		// flag, and monitorWorkingSets later registers nothing.
		if (attributeTypes != null && attributeTypes.contains(AttributeType.WORKING_SET)) {
			queryByFilterValue.setWorkingSetFilterApplied(true);
			queryByFilterValue.setIncludeChildren(getWSIncludeChildrenOption());
		}
	}

	boolean getWSIncludeChildrenOption() {
		return WorkingSetOptionFetcher.getDefault().getWSIncludeChildrenOption();
	}

	/**
	 * For WS monitoring
	 */
	private void monitorWorkingSets(final FilterValue filterValue, final QueryByFilterValue queryByFilterValue) throws AgentException {
		if (isWorkingSetFilterApplied(queryByFilterValue)) {
			// The registered id comes from the filter value taken before processing;
			// processCompositeFilterValue changes that object's children but not its id.
			final AlarmQueryAgent alarmQueryAgent = (AlarmQueryAgent) getAgentLookup().lookup("MONFMC_QueryAlarms");
			final long filterId = filterValue.getFilterId();
			LOGGER.log(Level.FINE, "Monitoring filter id: {0}", filterId);
			alarmQueryAgent.register(filterId, AttributeType.WORKING_SET);
		}
	}

	AgentLookup getAgentLookup() {
		return AgentLookup.getDefault();
	}

	private boolean isWorkingSetFilterApplied(final QueryByFilterValue queryByFilterValue) {
		// Checks isPopulated first, so an unset attribute counts as false instead of being read.
		return queryByFilterValue.isPopulated("workingSetFilterApplied")
				&& queryByFilterValue.isWorkingSetFilterApplied();
	}

	CompositeFilterValueProcessor getCompositeFilterValueProcessor() {
		return new CompositeFilterValueProcessor();
	}

	FilterValue getFilterValue(final AlarmGenericFilter alarmGenericFilter) throws AgentException {
		// Falls back to an empty filter of the generic filter's event tool type, so a filter with
		// no final value still produces a query.
		FilterValue filterValue = alarmGenericFilter.getFinalFilterValue();
		if (filterValue == null) {
			filterValue = getFVAgent().createEmptyFilter(alarmGenericFilter.getEventToolType());
		}
		return filterValue;
	}

	void setFilterVisitor(final AlarmGenericFilter alarmGenericFilter, final FilterValue filterValue) throws AgentException {
		// Wraps the polling value in a FilterDataContainer and stores the container's filter on
		// the generic filter as its visitor.
		final FilterDataContainer filterDataContainer = new FilterDataContainer(filterValue);
		alarmGenericFilter.setFilterVisitor(filterDataContainer.getFilter());
	}

	private FilterValueInterfaceAgent getFVAgent() throws AgentException {
		return (FilterValueInterfaceAgent) getAgentLookup().lookup("MONFMC_FilterValueAgent");
	}

	private QueryByFilterValue createQueryByFilterValue(final FilterValue filterValue, final long eventToolSize) throws AgentException {
		// Makes a fresh query value under "queryAlarmsByGenericFilter", the same operation name
		// processFilter uses to run the query.
		final QueryByFilterValue queryByFilterValue = getOssjRemoteConnector().performRemoteMakeOperation(QueryByFilterValue.class,
				"queryAlarmsByGenericFilter");

		queryByFilterValue.setFilter(filterValue);
		queryByFilterValue.setRownum(eventToolSize);

		return queryByFilterValue;
	}

	OssjRemoteConnector getOssjRemoteConnector() {
		return OssjRemoteConnector.getDefault();
	}

}
