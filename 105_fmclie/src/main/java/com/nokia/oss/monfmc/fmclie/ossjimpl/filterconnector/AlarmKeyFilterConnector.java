/*
 * Fetches alarms by the references held in an AlarmKeyFilter. The alarm set goes to the remote
 * connector's queryAlarmsByReferences, and the returned body iterator is wrapped in a caching
 * iterator from the context's domain entity cache. That iterator is returned inside a new
 * IteratorWrapper; the event tool type and size are not used here.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.agent.AlarmKeyFilter;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AlarmKeyFilterConnector implements AlarmFilterConnector {

	private static final String CLASS_NAME = AlarmKeyFilterConnector.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(AlarmKeyFilterConnector.class.getName());

	@Override
	public IteratorWrapper processFilter(AlarmFilterData alarmFilterData)
			throws AgentException {
		LOGGER.entering(CLASS_NAME, "queryAlarmsByKeyFilter");

		EntityIterator entityIterator = createEntityIterator(alarmFilterData);

		IteratorWrapper iteratorWrapper = createIteratorWrapper(entityIterator);

		LOGGER.exiting(CLASS_NAME, "queryAlarmsByKeyFilter", iteratorWrapper);
		return iteratorWrapper;
	}

	private EntityIterator createEntityIterator(AlarmFilterData alarmFilterData)
			throws AgentException {
		// The cast requires an AlarmKeyFilter, and getAlarms must return a non-null set because
		// keys() is called on it.
		final AlarmKeyFilter alarmKeyFilter = (AlarmKeyFilter) alarmFilterData.getAlarmFilter();
		final EntitySet alarms = alarmKeyFilter.getAlarms();
		LOGGER.log(Level.FINE, "Alarm Keys", alarms.keys());

		final EntityBodyIterator entityBodyIterator = getOssjRemoteConnector().queryAlarmsByReferences(alarms);

		// The result comes from the agent context's domain entity cache, so AlarmFilterData must
		// carry a non-null context for key filters.
		return alarmFilterData.getAgentContext().getDomainEntityCache().createCachingIterator(entityBodyIterator);
	}

	private IteratorWrapper createIteratorWrapper(EntityIterator entityIterator) {
		final IteratorWrapper iteratorWrapper = new IteratorWrapper();
		iteratorWrapper.setEntityIterator(entityIterator);
		return iteratorWrapper;
	}

	OssjRemoteConnector getOssjRemoteConnector() {
		return OssjRemoteConnector.getDefault();
	}

}
