package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * This interface processes the condition filters like siteFilter,MrNameFilter,MrDnFilter and split the
 * filter value object into two FilterValue objects. One filter value object will be of sql query filter Value and
 * another will be a polling filter.
 */
public interface CustomFilter {

    /**
     * Process each and every condition and split that condition into sql query sfv and polling sfv.
     *
     * @param condition Condition to process.
     * @return Holds the condition processed sql query sfv(s) and polling query(s) sfv.
     * @throws AgentException if condition processing results fails.
     */
    ConditionProcessorResult processCondition(Condition condition) throws AgentException;

}
