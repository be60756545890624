package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

/**
 * InterfaceAgent provider of the Filter Model.
 */
public interface FilterInterfaceAgent extends Agent {

    /**
     * Name this agent is registered and looked up under.
     */
    static final String AGENT_NAME = "DESFIL_FilterInterface";

	/**
	 * Used to query for a domain entity that is the root of the selected filter type. 
     *
     * @param filterType name of a filter type, that shall be queried for        
     */	
	public DomainEntity getFilterRootForType(String filterType);

	/**
	 * Used to query for a snapshot of the selected filter. This method will translate the specific filter entity tree into a generic structure and return it. 
     */	
	public com.nokia.oss.desfis.filtif.FilterValue extractFilterValue(DomainEntity filterEntity) throws AgentException, EntityDeletedException;
	
	/**
	 * Works on an in-memory container instead of a stored entity, so it declares no
	 * EntityDeletedException.
	 */
	public com.nokia.oss.desfis.filtif.FilterValue extractFilterValue(FilterDataContainer filterContainer) throws AgentException;
	
	/**
	 * Used to transfer a filter expression serialized to string to a FilterDataContainer.
     */	
	public FilterDataContainer destringifyFilter(java.lang.String filterString) throws IllegalArgumentException;

	/**
	 * Used to transfer a filter string to serialize.
     */
	public java.lang.String stringifyFilter(FilterDataContainer filterContainer);
	
	
}
