package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.FilterConditionResolver;

import java.util.logging.Logger;

/**
 * A base class for <code>WorkingSetFilters</code>.
 */

public abstract class AbstractWorkingSetFilter implements CustomFilter {

    private static final String CLASS_NAME = AbstractWorkingSetFilter.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AbstractWorkingSetFilter.class.getName());

    /**
     * Defines the attribute name for a working set based on the filter.
     *
     * @return The attribute name for a working set based on the filter.
     */
    protected abstract String getMoPathAttributeName();


    /**
     * Processes the condition for working set filtering.
     *
     * @return Holds the condition processed sql query sfvs and polling query sfvs
     * @throws AgentException if the working set DNs cannot be fetched or processed
     */
    @Override
    public ConditionProcessorResult processCondition(Condition condition) throws AgentException {

        LOGGER.entering(CLASS_NAME, "processCondition");
        WorkingSetDnFetcher wsDNFetcher = createWorkingSetRequest();

        // The ws condition is built on the subclass attribute before fetching, so the fetcher sees
        // the attribute this filter targets.
        com.jalrorio.oss.fm.ejb.ws.data.Condition wsCondition =
                FilterConditionResolver.createCondition(condition, getMoPathAttributeName(), true);
        // The same limit is passed to the fetch and later to the static helper, so both work to
        // one cap.
        int associationLimit = getAssociationLimit();
        WorkingSetResult workingSetResult = wsDNFetcher.processWorkingSetCondition(wsCondition, associationLimit);

        ConditionProcessorResult cpr = processWSResult(condition, workingSetResult, associationLimit);
        LOGGER.exiting(CLASS_NAME, "processCondition");
        return cpr;
    }

    /**
     * Creates a <code>WorkingSetDnFetcher</code>
     *
     * @return <code>WorkingSetDnFetcher</code>
     */
    WorkingSetDnFetcher createWorkingSetRequest() {
        return new WorkingSetDnFetcher();
    }

    /**
     * Removes the condition from its source and fills the result with the static and/or dynamic
     * working set SFVs.
     */
    private ConditionProcessorResult processWSResult(Condition condition, WorkingSetResult workingSetResult,
                                                     int associationLimit)
            throws AgentException {

        // The condition is removed from its source before any helper runs, so every SFV built from
        // this source no longer holds it.
        SimpleFilterValue source = condition.getSource();
        source.removeCondition(condition);
        ConditionProcessorResult result = createConditionProcessorResult();
        // Both branches can run for one result, adding static and dynamic SFVs to the same holder.
        if (shouldWorkingSetConditionRetained(workingSetResult)) {
            createStaticWSHelper(workingSetResult).processStaticWS(condition, source, result, associationLimit);
        }

        if (workingSetResult.isDynamicWorkingSet()) {
            createDynamicWSHelper().processDynamicWS(workingSetResult, source, result);
        }

        return result;
    }

    /**
     * Checks whether a working set condition is retained in the SQL query
     *
     * @return <code>true</code> if it is retained; <code>false</code> otherwise.
     */
    private boolean shouldWorkingSetConditionRetained(WorkingSetResult workingSetResult) {

        // This reduces to static or not dynamic. It is true for static-only, for both, and for
        // neither; it is false only for dynamic-only.
        return workingSetResult.isStaticWorkingSet() ||
                (!workingSetResult.isStaticWorkingSet() && !workingSetResult.isDynamicWorkingSet());
    }

    /**
     * Extracts the maximum number of DNs that can participate in the filter condition
     *
     * @return the maximum number of DNs that can participate in the filter condition.
     */
    private int getAssociationLimit() {

        // The property value, or 1000 when it is not set.
        return NonAlarmAttributeFilter.getAssociationLimit("monitor.staticws.alarm.filter.query.association.limit", 1000);
    }

    /**
     * Creates a StaticWSHelper instance
     *
     * @param workingSetResult holds the DNs of the associated static working set
     * @return a StaticWSHelper instance.
     */
    StaticWSHelper createStaticWSHelper(WorkingSetResult workingSetResult) {

        return new StaticWSHelper(workingSetResult);
    }

    /**
     * Creates a DynamicWSHelper instance
     *
     * @return a DynamicWSHelper instance.
     */
    DynamicWSHelper createDynamicWSHelper() {

        return new DynamicWSHelper();
    }

    /**
     * Creates ConditionProcessorResult
     *
     * @return ConditionProcessorResult
     */
    ConditionProcessorResult createConditionProcessorResult() {

        return new ConditionProcessorResult();
    }

}
