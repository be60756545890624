package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;
import com.nokia.oss.monfmc.fmclie.util.FilterWarningCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Logger;

/**
 * Helper class to process the DNs of the dynamic working set.
 */
public class DynamicWSHelper {

    private static final String CLASS_NAME = DynamicWSHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DynamicWSHelper.class.getName());

    /**
     * Processes the dynamic working set DNs.
     * <ol>
     * <li> If sqlQueryDns is not null
     * <ul>
     * <li>If sqlQueryDns or pollingDNs is empty, an empty string is added to it</li>
     * <li>Updates the filter warning cache with DN count</li>
     * <li>Creates the SQL query SFV from a clone of the source and the SQL query DNs</li>
     * <li>Adds it to sqlQuerySFVs</li>
     * <li>Creates the polling query SFVs. Calls createPollingQuerySFVs().</li>
     * <li>Adds them to pollingQuerySFVs</li>
     * </ul>
     * </li>
     * </ol>
     *
     * @param workingSetResult holds the DNs of the associated dynamic working set
     * @param source           the source of the processed condition
     * @param cpr              condition processor result which needs to be updated with the SQL SFV and polling query SFVs.
     * @throws AgentException if the SQL SFV or the polling query SFV creation fails
     */
    public void processDynamicWS(WorkingSetResult workingSetResult, SimpleFilterValue source,
                                 ConditionProcessorResult cpr) throws AgentException {

        LOGGER.entering(CLASS_NAME, "processDynamicWS");
        Collection<String> sqlQueryDns = workingSetResult.getSqlQueryDns();
        Collection<String> pollingDNs = workingSetResult.getPollingQueryDns();
        // When sqlQueryDns is null nothing is added to the result. Otherwise pollingDNs must be
        // non-null too, since it is used without a check.
        if (sqlQueryDns != null) {
            // An empty list gets one empty-string entry so that the in-list never has zero values.
            // This changes the collection held by the working set result itself.
            if (sqlQueryDns.isEmpty()) {
                sqlQueryDns.add("");
            }
            if (pollingDNs.isEmpty()) {
                pollingDNs.add("");
            }
            // The count includes the placeholder, so an empty DN set is counted as 1.
            FilterWarningCache.updateDNCount(sqlQueryDns.size());
            SimpleFilterValue sqlQuerySFV = createSQLQuerySFVs(source, sqlQueryDns);
            cpr.getSqlQuerySFVs().add(sqlQuerySFV);
            Collection<SimpleFilterValue> pollingQuerySFVs = createPollingQuerySFVs(workingSetResult, source, pollingDNs);
            cpr.getPollingQuerySFVs().addAll(pollingQuerySFVs);
        }
        LOGGER.exiting(CLASS_NAME, "processDynamicWS");
    }

    /**
     * Creates the SQL query SFV: a clone of the source whose only condition is
     * liftedDN inIgnoreCase the supplied DNs.
     *
     * @param source      the source of the condition
     * @param sqlQueryDns the DNs that need to be inserted into SQL query
     * @return the created SQL query SFV
     * @throws  AgentException if the SQL SFV creation fails
     */
    private SimpleFilterValue createSQLQuerySFVs(SimpleFilterValue source, Collection<String> sqlQueryDns)
            throws AgentException {

        return createDNsInSimpleFilterValue(source, sqlQueryDns);
    }

    /**
     * Creates the polling query SFVs from clones of the source.
     *
     * <p>
     * <ol>
     * <li> Creates a SFV with SourceClassName="MONFMC_Alarm", AttributeName="liftedDN", OperatorType="inIgnoreCase",
     * Value=supplied DNs</li>
     * <li> If include children is true, creates one more SFV per supplied DN with SourceClassName="MONFMC_Alarm",
     * AttributeName="liftedDN", OperatorType="likeIgnoreCase", Value=DN/*</li>
     * </ol>
     * </p>
     *
     * @param workingSetResult the container of the working set DNs.
     * @param source the source of the condition
     * @param pollingDNs the DNs to poll
     * @return the created polling query SFVs
     * @throws  AgentException if the polling query SFV creation fails
     */
    private Collection<SimpleFilterValue> createPollingQuerySFVs(WorkingSetResult workingSetResult, SimpleFilterValue source,
                                                                 Collection<String> pollingDNs) throws AgentException {

        // The in-list SFV always comes first, followed by any like SFVs in DN order.
        Collection<SimpleFilterValue> pollingFilterValues = new ArrayList<SimpleFilterValue>(0);
        SimpleFilterValue  dnsInFilterValue = createDNsInSimpleFilterValue(source, pollingDNs);
        pollingFilterValues.add(dnsInFilterValue);
        if (workingSetResult.isIncludeChildren()) {
            Collection<SimpleFilterValue> dnsLikeSFVs = createDNsLikeSimpleFilterValue(source, pollingDNs);
            pollingFilterValues.addAll(dnsLikeSFVs);
        }
        return pollingFilterValues;
    }

    /**
     * Creates a Simple Filter Value (SFV) using a clone of the source and SourceClassName="MONFMC_Alarm",
     * AttributeName="liftedDN", OperatorType="inIgnoreCase", Value=supplied DNs
     *
     * @param source the source of the condition being processed
     * @param dns      the supplied DNs
     * @return SimpleFilterValue with SourceClassName="MONFMC_Alarm", AttributeName="liftedDN",
     * OperatorType="inIgnoreCase", Value=supplied DNs
     * @throws  AgentException if the SFV creation fails
     */
    private SimpleFilterValue createDNsInSimpleFilterValue(SimpleFilterValue source, Collection<String> dns) throws AgentException {

        // The clone keeps the source's other settings. setConditions then replaces its whole
        // condition list with this single DN condition.
        SimpleFilterValue clone = (SimpleFilterValue) source.clone();
        ListCondition dnsInListCondition = ConditionUtility.createListConditionSFV(clone, "MONFMC_Alarm",
                "MONFMC_SenderAspect", "liftedDN",OperatorMetaData.inIgnoreCase.value(),dns.toArray());
        clone.setConditions(Arrays.asList(dnsInListCondition));
        return clone;
    }

    /**
     * Creates multiple Simple Filter Values (SFVs) using clones of the source and SourceClassName="MONFMC_Alarm",
     * AttributeName="liftedDN", OperatorType="likeIgnoreCase", Value=topMostDN/*
     *
     * @param source the source of the condition being processed
     * @param topMostAssociated      the supplied DNs
     * @return SimpleFilterValues with SourceClassName="MONFMC_Alarm", AttributeName="liftedDN",
     * OperatorType="likeIgnoreCase", Value=topmostDN/*
     * @throws  AgentException if the SFV creation fails
     */
    private Collection<SimpleFilterValue> createDNsLikeSimpleFilterValue(SimpleFilterValue source, Collection<String> topMostAssociated)
            throws AgentException {

        Collection<SimpleFilterValue> topMostSFVs = new ArrayList<SimpleFilterValue>(0);

        for(String topMostDn : topMostAssociated) {
            SimpleFilterValue clone = (SimpleFilterValue) source.clone();
            RelationalCondition dnLikeCondition  = ConditionUtility.createRelationalConditionSFV(clone,
                    "MONFMC_Alarm", "MONFMC_SenderAspect", "liftedDN",
                    OperatorMetaData.likeIgnoreCase.value(),topMostDn.concat("/*"));
            clone.setConditions(Arrays.asList(dnLikeCondition));
            topMostSFVs.add(clone);
        }

        return topMostSFVs;
    }
}
