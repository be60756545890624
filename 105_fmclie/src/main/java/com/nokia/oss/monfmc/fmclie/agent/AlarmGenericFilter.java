/*
 * Adds to the common filter properties a filter value, an evaluation visitor, an admin flag and an
 * event tool type. The filter value is not stored as given. The setter wraps it in a
 * FilterDataContainer. The getter asks the DESFIL_FilterInterface agent, found through the default
 * AgentLookup, to extract the value back out of that container. An AgentException in either
 * direction is swallowed, and the result is null.
 */
package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desfil.flclie.agents.FilterInterfaceAgent;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.visitors.EvaluateFilterVisitor;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;

public class AlarmGenericFilter extends CommonAlarmFilter {

	private EvaluateFilterVisitor filterVisitor;

	private FilterDataContainer filterDataContainer;

	private boolean isAdmin;

	private String eventToolType;

	public FilterValue getFinalFilterValue() {
		// The container is null when no value was set, when the last value set was null, or when
		// wrapping it failed.
		if ( this.filterDataContainer == null ) {
			return null;
		}

		try {
			final AgentLookup lookup = AgentLookup.getDefault();
			final FilterInterfaceAgent filterAgent = (FilterInterfaceAgent) lookup
					.lookup("DESFIL_FilterInterface");
			// The agent is looked up again on every call; nothing is cached between calls.
			return filterAgent.extractFilterValue( this.filterDataContainer );
		}
		catch (final AgentException ae) {
			// ignore, we could not log this event
		}
		return null;
	}

	public void setFinalFilterValue(final FilterValue finalFilterValue) {
		try {
			if ( finalFilterValue != null ) {
				this.filterDataContainer = this.getFilterDataContainer( finalFilterValue );
			}
			else {
				this.filterDataContainer = null;
			}
		}
		catch (final AgentException ae) {
			// ignore, we could not log this event
			this.filterDataContainer = null;
		}
	}

	private FilterDataContainer getFilterDataContainer(final FilterValue finalFilterValue)
			throws AgentException {
		return new FilterDataContainer( finalFilterValue );
	}

	public EvaluateFilterVisitor getFilterVisitor() {
		return this.filterVisitor;
	}

	/**
	 * Each call builds a new visitor around the given filter; the filter itself is not kept in
	 * this object.
	 */
	public void setFilterVisitor(final Filter filter) {
		this.filterVisitor = new EvaluateFilterVisitor( filter );
	}

	public String getEventToolType() {
		return this.eventToolType;
	}

	public void setEventToolType(final String eventToolType) {
		this.eventToolType = eventToolType;
	}

	public boolean isAdmin() {
		return this.isAdmin;
	}

	public void setAdmin(final boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

}
