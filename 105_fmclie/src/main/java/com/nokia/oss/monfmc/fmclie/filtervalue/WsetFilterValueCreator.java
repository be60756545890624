package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;

import java.util.Set;
import java.util.logging.Logger;

public class WsetFilterValueCreator {

    private static final String CLASS_NAME = WsetFilterValueCreator.class.getSimpleName();
    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(WsetFilterValueCreator.class.getName());

    /**
     * Create a filter value of the workingSetDn list
     *
     * @param wSetDnSet Set of working set Dns
     * @return filter value of the working set DNs
     * @throws AgentException
     */
    public SimpleFilterValue createWsetDNsSFV(final Set<String> wSetDnSet) throws AgentException {
        LOGGER.entering(CLASS_NAME, "createSiteDNsSFV");
        // Builds an inIgnoreCase list condition on workingSetDn of MONFMC_WS_Aspect for
        // MONFMC_Alarm, with one entry per DN. A null set fails here with a NullPointerException
        // before any filter is built.
        SimpleFilterValue simpleFilterValue = ConditionUtility.createListConditionSFV("MONFMC_Alarm", "MONFMC_WS_Aspect", "workingSetDn", "inIgnoreCase", wSetDnSet.toArray());
        LOGGER.exiting(CLASS_NAME, "createSiteDNsSFV");
        return simpleFilterValue;
    }

}
