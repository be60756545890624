package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;

import java.util.List;

/**
 * Callers look the agent up by AGENT_NAME; the implementation returns it as its agent name.
 */
public interface FilterValueInterfaceAgent extends Agent {
    public static final String AGENT_NAME = "MONFMC_FilterValueAgent";

    /**
     * Returns FilterValue based on the managed object, maintenance region, site and wSet DNs
     * and the child managed objects flag of each given pojo.
     * 
     * @param moMrSitePojosList
     *            pojos for which filter will be created
     */
    public FilterValue createFilterValue(List<MoMrSitePojo> moMrSitePojosList) throws AgentException;

    /**
     * Merges the given filterValuesList into one FilterValue.
     * 
     * @param filterValuesList values for which filter will be created
     */
    public FilterValue mergeFilterValues(final List<FilterValue> filterValuesList) throws DuplicateConditionException, AgentException;

	/**
	 * Returns a composite named after the tool type, holding one simple filter with no conditions.
	 * An unknown tool type raises an AgentException.
	 */
	public FilterValue createEmptyFilter(final String eventToolType) throws AgentException;
}
