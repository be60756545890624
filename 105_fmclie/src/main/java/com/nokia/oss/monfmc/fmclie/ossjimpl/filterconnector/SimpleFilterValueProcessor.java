/*
 * Splits one alarm filter into the sets of alternative filters that feed an SQL query and a
 * polling query, and builds the per-tool alarm filters. processSimpleFilterValue asks the
 * ConditionProcessor to rewrite each condition of the input filter, gathers the alternatives per
 * condition in a ConditionResultHolder, and multiplies them out so that every combination becomes
 * its own filter. The input filter is changed in place along the way: it may gain an all-alarms
 * condition and a correlated-alarms condition. addCompoundConditions and its helpers build a new
 * alarm filter whose conditions depend on the event tool type, again through the
 * ConditionProcessor.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.ConditionProcessorResult;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The input of this class is a given SFV and the output are one to many SFVs
 * which are used as source of 2 queries, a SQLQuery and a PollingQuery.
 * 
 * Besides the public part, there are addCompoundConditions related methods
 * which each add a simple condition to a given SFV, and a set of utility
 * methods.
 */
public class SimpleFilterValueProcessor
{

    /**
     * Every condition is built or rewritten through this processor, via getConditionProcessor or
     * directly.
     */
    private ConditionProcessor conditionProcessor;

    public SimpleFilterValueProcessor()
    {
        conditionProcessor = new ConditionProcessor();
    }

    /**
     * A null argument is stored as is and only fails once a condition method is called.
     */
    public SimpleFilterValueProcessor( ConditionProcessor conditionProcessor )
    {
        this.conditionProcessor = conditionProcessor;
    }

    /**
     * This method takes a given SFV and produces 2 lists of sources of
     * SQLQueries and PollingQueries. Each condition of the SFV may get
     * rewritten to several new ones, so the result may hold several
     * alternative SFVs. The polling list is only filled when at least one
     * condition produced SQL SFVs.
     */
    public SFVProcessorResult processSimpleFilterValue( String eventToolType, AlarmGenericFilter alarmGenericFilter,
            SimpleFilterValue originalSimpleFilterValue ) throws AgentException
    {
        // This can change the caller's filter, because a filter with no conditions gets an
        // all-alarms condition added to it first.
        ConditionResultHolder conditionResultHolder = createListOfAllDerivedSFVs( alarmGenericFilter, originalSimpleFilterValue );
        // Processing clone of the original SFV for polling purposes.
        SimpleFilterValue clonedForPolling = (SimpleFilterValue) originalSimpleFilterValue.clone();
        // The SQL pass runs on the original and adds conditions to it, which is why the polling
        // clone is taken before this call.
        List<SimpleFilterValue> sqlFilterValues = processDerivedFilterValues( eventToolType, alarmGenericFilter, originalSimpleFilterValue,
            conditionResultHolder.getSqlSimpleFilterValues() );
        SFVProcessorResult sfvProcessorResult = new SFVProcessorResult();
        sfvProcessorResult.getSqlSimpleFilterValues().addAll( sqlFilterValues );
        // Polling entries are added in pairs with SQL entries, so this list is empty only when no
        // condition produced SQL filters; the polling result then stays empty.
        if ( !conditionResultHolder.getPollingSimpleFilterValues().isEmpty() )
        {
            List<SimpleFilterValue> pollingFilterValues = processDerivedFilterValues( eventToolType, alarmGenericFilter, clonedForPolling, conditionResultHolder
                    .getPollingSimpleFilterValues() );
            sfvProcessorResult.getPollingSimpleFilterValues().addAll( pollingFilterValues );
        }

        return sfvProcessorResult;

    }

    /**
     * Returns at least one filter: either the product of all per-condition alternatives, or the
     * given filter itself when there are none.
     */
    private List<SimpleFilterValue> processDerivedFilterValues( String eventToolType, AlarmGenericFilter alarmGenericFilter,
            SimpleFilterValue originalSimpleFilterValue, List<List<SimpleFilterValue>> listOfDerivedSimpleFilterValues ) throws AgentException
    {
        // Collect all alternative SFVs for the original SFV
        List<SimpleFilterValue> allDerivedSFVsForAnSFV = mergeAllDerivedSFVsForAnSFV( listOfDerivedSimpleFilterValues );
        // This runs before the conditions are read below, so a correlated-alarms condition added
        // here is also appended to every derived filter.
        addExtraConditions( eventToolType, alarmGenericFilter, originalSimpleFilterValue );
        // If nothing was derived, the original SFV is used; otherwise its
        // conditions are appended to each derived SFV.
        if ( allDerivedSFVsForAnSFV.isEmpty() )
        {
            allDerivedSFVsForAnSFV.add( originalSimpleFilterValue );
        }
        else
        {
            List<Condition> originalConditions = originalSimpleFilterValue.getConditions();
            if ( !originalConditions.isEmpty() )
            {
                for ( SimpleFilterValue derivedSimpleFilterValue : allDerivedSFVsForAnSFV )
                {
                    List<Condition> allConditions = derivedSimpleFilterValue.getConditions();
                    // The original's full condition list, including the conditions that were
                    // rewritten into the alternatives, is appended to each alternative.
                    allConditions.addAll( originalConditions );
                    derivedSimpleFilterValue.setConditions( allConditions );
                }
            }
        }

        return allDerivedSFVsForAnSFV;
    }

    /**
     * Produces one list per condition that yielded SQL filters, plus a matching polling list at
     * the same index; conditions that yield no SQL filters add no entry and so do not multiply the
     * result.
     */
    private ConditionResultHolder createListOfAllDerivedSFVs( AlarmGenericFilter alarmGenericFilter, SimpleFilterValue originalSimpleFilterValue )
            throws AgentException
    {
        ConditionResultHolder conditionResultHolder = new ConditionResultHolder();
        List<Condition> originalConditions = originalSimpleFilterValue.getConditions();
        // The conditions are read again after the all-alarms condition is added, so the loop below
        // processes that condition too.
        if ( originalConditions.isEmpty() )
        {
            getConditionProcessor().addAllAlarmsDNCondition( originalSimpleFilterValue );
            originalConditions = originalSimpleFilterValue.getConditions();
        }
        for ( Condition originalCondition : originalConditions )
        {
            ConditionProcessorResult conditionProcessorResult = getConditionProcessor().processCondition( alarmGenericFilter, originalCondition );
            if ( !conditionProcessorResult.getSqlQuerySFVs().isEmpty() )
            {
                // Each list is wrapped in a new ArrayList so that the holder owns the list objects
                // it stores.
                conditionResultHolder.getSqlSimpleFilterValues().add( new ArrayList<SimpleFilterValue>( conditionProcessorResult.getSqlQuerySFVs() ) );
                // When a condition has no polling-specific rewrite, its polling alternatives come
                // from getSqlQuerySFVsCloned, so the polling list keeps one entry for every SQL
                // entry.
                if ( conditionProcessorResult.getPollingQuerySFVs().isEmpty() )
                {
                    conditionResultHolder.getPollingSimpleFilterValues().add( new ArrayList<SimpleFilterValue>( conditionProcessorResult.getSqlQuerySFVsCloned() ) );
                }
                else
                {
                    conditionResultHolder.getPollingSimpleFilterValues().add(
                            new ArrayList<SimpleFilterValue>( conditionProcessorResult.getPollingQuerySFVs() ) );
                }
            }
        }
        return conditionResultHolder;
    }

    /**
     * Folds the per-condition lists into one cartesian product. For example, with lists of sizes
     * 2, 3 and 1, step 0 stores a product of 6 at index 1 and step 1 stores 6 × 1 = 6 at index 2,
     * so 6 filters are returned. A single list is returned as it is, an empty input gives an empty
     * result, and the outer list passed in is modified.
     */
    private List<SimpleFilterValue> mergeAllDerivedSFVsForAnSFV( List<List<SimpleFilterValue>> listOfDerivedSimpleFilterValues ) throws AgentException
    {
        List<SimpleFilterValue> allDerivedSFVsForAnSFV = new ArrayList<SimpleFilterValue>( 0 );
        if ( !listOfDerivedSimpleFilterValues.isEmpty() )
        {
            // Collect all alternative SFVs for the original SFV
            for ( int i = 0; i < listOfDerivedSimpleFilterValues.size() - 1; i++ )
            {
                List<SimpleFilterValue> combineTwoDerivedSFVs = combineTwoListsOfDerivedSFVs( listOfDerivedSimpleFilterValues.get( i ),
                        listOfDerivedSimpleFilterValues.get( i + 1 ) );
                // Replacing entry i+1 with the product carries the running result forward, so the
                // last entry holds the full product when the loop ends.
                listOfDerivedSimpleFilterValues.remove( i + 1 );
                listOfDerivedSimpleFilterValues.add( i + 1, combineTwoDerivedSFVs );
            }
            allDerivedSFVsForAnSFV.addAll( listOfDerivedSimpleFilterValues.get( listOfDerivedSimpleFilterValues.size() - 1 ) );
        }
        return allDerivedSFVsForAnSFV;

    }

    /**
     * Returns n1 × n2 filters, ordered with the first list in the outer loop; if either list is
     * empty, the result is empty.
     */
    private List<SimpleFilterValue> combineTwoListsOfDerivedSFVs( List<SimpleFilterValue> simpleFilterValues1, List<SimpleFilterValue> simpleFilterValues2 ) throws AgentException
    {
        List<SimpleFilterValue> combinedSimFilterValuesList = new ArrayList<SimpleFilterValue>();
        for ( int i = 0; i < simpleFilterValues1.size(); i++ )
        {
            for ( int j = 0; j < simpleFilterValues2.size(); j++ )
            {
                // The conditions list is read from the i-th filter of the first list and the j-th
                // filter's conditions are appended to it before the clone is made.
                List<Condition> conditions1 = simpleFilterValues1.get( i ).getConditions();
                List<Condition> conditions2 = simpleFilterValues2.get( j ).getConditions();
                conditions1.addAll( conditions2 );
                combinedSimFilterValuesList.add( createSimpleFilterValue( simpleFilterValues1.get( i ), conditions1 ) );
            }
        }
        return combinedSimFilterValuesList;
    }

    /**
     * The clone keeps everything from the template except its conditions, which are replaced with
     * the given list.
     */
    private SimpleFilterValue createSimpleFilterValue( SimpleFilterValue simpleFilterValue, List<Condition> conditions )
    {
        SimpleFilterValue clone = (SimpleFilterValue) simpleFilterValue.clone();
        clone.setConditions( conditions );
        return clone;
    }

    /**
     * Only the hide-correlated-alarms flag is checked here.
     */
    private void addExtraConditions( String eventToolType, AlarmGenericFilter alarmGenericFilter, SimpleFilterValue originalSimpleFilterValue )
    {
        if ( alarmGenericFilter.isHideCorrelatedAlarms() )
        {
            conditionProcessor.addCorrelatedAlarmsCondition( originalSimpleFilterValue );
        }
    }

    /**
     * Has the same effect as addFilterStatusCondition; both delegate to the processor's
     * addFitlerStatusCondition.
     */
    void addFitlerStatusCondition( SimpleFilterValue simpleFilterValue )
    {
        getConditionProcessor().addFitlerStatusCondition( simpleFilterValue );
    }

    ConditionProcessor getConditionProcessor()
    {
        return conditionProcessor;
    }

    /**
     * Creates a new SFV for alarms and adds the conditions needed for the
     * given event tool type.
     * 
     * @param eventToolType
     * @param alarmGenericFilter
     * @return the new SFV
     * @throws AgentException
     */
    SimpleFilterValue addCompoundConditions(String eventToolType, AlarmGenericFilter alarmGenericFilter ) throws AgentException
    {
        // Each call builds a fresh filter, so the conditions added below never reach a filter
        // passed in by a caller.
        SimpleFilterValue simpleFilterValue = getSimpleFilterValueInstance();
        simpleFilterValue.setResultClassByName( "MONFMC_Alarm" );
        // Add conditions in order depending on tool.
        if ( "EventList".equals( eventToolType ) )
        {
            addTerminatedTimeCondition( simpleFilterValue );
            addAlarmClearStatusCondition( simpleFilterValue );
            addFilterFromGUICondition( alarmGenericFilter, simpleFilterValue );
            
        }
        else if( "Warning".equals( eventToolType ))
        {
            // For Warning, the severity condition comes first and the topology join comes last.
            addWarningSeverityCondition( simpleFilterValue );
            addFilterFromGUICondition( alarmGenericFilter, simpleFilterValue );
            addFMTopologyJoinCondition( simpleFilterValue );
        }
        else if ( "EventHistory".equals( eventToolType ) )
        {
            // For EventHistory only the topology join is added; any other tool type, including
            // null, gets a filter with just its result class set.
            addFMTopologyJoinCondition( simpleFilterValue );
        }
        return simpleFilterValue;
    }

    // TODO REFACT may put to 3A utility.
    SimpleFilterValue getSimpleFilterValueInstance() throws AgentException
    {
        // Throws AgentException when the utility cannot supply an instance, and
        // addCompoundConditions passes that exception on.
        return FilterValueUtil.getFilterValueInstance( SimpleFilterValue.class );
    }

    private void addFilterFromGUICondition( AlarmGenericFilter alarmGenericFilter,
            SimpleFilterValue simpleFilterValue )
    {
        // The filter-status condition is added only when the generic filter reports that no GUI
        // filter condition is set.
        if ( filterFromGuiConditionNotSet( alarmGenericFilter ) )
        {
            addFilterStatusCondition( simpleFilterValue );
        }
    }

    // TODO REFACT CHECK IF RELATED to AGENT/SUPPORT QUERY?
    private Boolean filterFromGuiConditionNotSet( AlarmGenericFilter alarmGenericFilter )
    {
        // The boxed Boolean is unboxed by the if statement in addFilterFromGUICondition.
        return !alarmGenericFilter.isFilterFromGuiConditionSet();
    }

    void addFilterStatusCondition( SimpleFilterValue simpleFilterValue )
    {
        getConditionProcessor().addFitlerStatusCondition( simpleFilterValue );
    }

    private void addAlarmClearStatusCondition( SimpleFilterValue simpleFilterValue )
    {
        getConditionProcessor().addAlarmClearStatusCondition( simpleFilterValue );
    }

    void addTerminatedTimeCondition( SimpleFilterValue simpleFilterValue )
    {
        getConditionProcessor().addTerminatedTimeCondition( simpleFilterValue );
    }

    private void addWarningSeverityCondition( SimpleFilterValue simpleFilterValue )
    {
        getConditionProcessor().addWarningSeverityCondition( simpleFilterValue );
    }

    private void addFMTopologyJoinCondition( SimpleFilterValue simpleFilterValue )
    {
        // Builds a condition that compares two attributes of the same alarm, with
        // lastVisibleAlarmTime less than or equal to alarmInsertionTime, rather than comparing one
        // attribute to a literal value.
        RelationalCondition lastVisibleAlarmTimeRC =
                simpleFilterValue.makeRelationalCondition();
        lastVisibleAlarmTimeRC.setAttributeByName(
                "MONFMC_Alarm",
                "MONFMC_FMTopology_Aspect",
                "lastVisibleAlarmTime" );
        lastVisibleAlarmTimeRC.setOperatorByName( "lessThanOrEqual" );
        RelationalCondition insertTimeRC = simpleFilterValue.makeRelationalCondition();
        insertTimeRC.setAttributeByName( "MONFMC_Alarm",
                "MONFMC_MonitoringAspect", "alarmInsertionTime" );
        insertTimeRC.setSource( simpleFilterValue );
        // The right-hand side is itself an attribute reference, so both conditions are given this
        // filter as their source.
        lastVisibleAlarmTimeRC.setValue( insertTimeRC );
        lastVisibleAlarmTimeRC.setSource( simpleFilterValue );
        simpleFilterValue.addOrReplaceBasicCondition( lastVisibleAlarmTimeRC );

    }

    /**
     * Keeps two parallel lists: index i in the SQL list and index i in the polling list hold the
     * alternatives for the same original condition.
     */
    private class ConditionResultHolder
    {
        // Each entry in the outer list holds a list that stands for a condition
        private List<List<SimpleFilterValue>> sqlSimpleFilterValues = new ArrayList<List<SimpleFilterValue>>(0);
        private List<List<SimpleFilterValue>> pollingSimpleFilterValues = new ArrayList<List<SimpleFilterValue>>(0);

        private List<List<SimpleFilterValue>> getSqlSimpleFilterValues()
        {
            return sqlSimpleFilterValues;
        }

        private List<List<SimpleFilterValue>> getPollingSimpleFilterValues()
        {
            return pollingSimpleFilterValues;
        }
    }

}
