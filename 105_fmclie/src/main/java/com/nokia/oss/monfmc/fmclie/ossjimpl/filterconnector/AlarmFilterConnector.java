package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;

/**
 * @exclude This interface represents the contract between filter and its client
 */
public interface AlarmFilterConnector {

    /**
     * Process the alarm filter and return IteratorWrapper after applying the filter
     *
     * @param alarmFilterData domain object holding data required to process
     *            AlarmFilter
     * @return {@link IteratorWrapper} containing results of alarm filter
     * @throws AgentException
     */
    IteratorWrapper processFilter(AlarmFilterData alarmFilterData) throws AgentException;
}
