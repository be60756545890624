/*
 * Defines the alarm filter used by the event list: names and description, alarm limits and mode,
 * flags for correlated alarms, clearing the table and forced queries, the filterable entity lists
 * and anchored attributes that define the filter, and building its value from them.
 * FilterEntityListener recomputes names from the filter's own lists through
 * evaluateAndSetFilterNames, and FilterListener attaches to the entities from
 * getFilterableEntitiesList. Most mutators take plain values, while operations that read the
 * backing domain entities declare EntityDeletedException and AgentException.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.agent.AlarmFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.ClassPreference;

import java.util.Collection;
import java.util.List;

public interface EventFilter extends AlarmFilter {
	/**
	 * Wraps a boolean as a named constant for createAndSetFilterValue; getValue returns the
	 * wrapped boolean.
	 */
	public enum MOChildrenRequired {TRUE(true), FALSE(false);
		private final boolean value;
		MOChildrenRequired(boolean value) {
			this.value = value;
		}
		public boolean getValue() {
			return value;
		}
	}

	/**
	 * Mode codes 0 and 1 and name identifiers -1 and 0 are all plain ints, so a mode code passed
	 * as a name identifier is not caught by the compiler.
	 */
	public static final int QUERY_FILTER_MODE = 0;
	public static final int QUICK_FILTER_MODE = 1;
	public static final int COMPLETE_FILTER_NAME_IDENTIFIER = -1;
	public static final int FILTER_NAME_IDENTIFIER = 0;
	/**
	 * Set to 35 characters.
	 */
	public static final int FILTER_NAME_DISPLAY_LENGTH = 35;
	

	public  FilterState getFilterState() ;


	public String getDialogType();
	public String getDefaultFilterName();
	public Class<? extends EventFilter> getFilterType();
	public String getFilterName(int filterIdentifier);
	public void setFilterName(String filterName);
	public void setCompleteFilterName(String filterName);
	public String getFilterDescription() throws EntityDeletedException;
	public int getMaxNumberOfAlarms();
	public void setMaxNumberOfAlarms(int maxNumberOfAlarms);
	/**
	 * A second overload takes the limit as a String; how it is parsed is up to the implementation.
	 */
	public void setMaxNumberOfAlarms(String maxNumberOfAlarms);
	public int getFilterMode();
	public void setFilterMode(int filterMode);
	public long getFilterId();
	public boolean isAutomaticUpload();
	public void setAutomaticUpload(boolean automaticUpload);
	public String getDialogDisplayName();
	public boolean isHavingScopeForManagedObjects();
	public void setHavingScopeForManagedObjects(boolean havingScopeForManagedObjects);
	public boolean isHideCorrelatedAlarms();
	public boolean isClearAlarmsTable();
	public void setClearAlarmsTable(boolean clearAlarmsTable) ;
	public boolean isForceQueryOnUpdate();
	public void setForceQueryOnUpdate(boolean forceQueryOnUpdate);
	public void setHideCorrelatedAlarms(boolean hideCorrelatedAlarms);
	public void setAlarms(EntitySet alarms);
	public Collection<AlarmModelObject> getDataSourceObjects() ;
	public AlarmGenericFilter getAlarmGenericFilter();
	public void setClassPreference(ClassPreference classPreference);
	public boolean isFilterOnFilter();
	/**
	 * FilterListener attaches to the first entity of each list in this result whose entity type id
	 * is "DESFIL_Filter".
	 */
	public List<FilterableEntitiesList> getFilterableEntitiesList();
	public void setFilterableEntitiesList(List<FilterableEntitiesList> filterableEntitiesList);
	public List<AnchoredAttribute> getFilteringAttributesList();
	/**
	 * Goes with addFilteringAttribute, which appends to the same list that
	 * getFilteringAttributesList returns.
	 */
	public AnchoredAttribute getLastFilteringAttribute();
	public DomainEntity getFilterEntity();
	public void addFilteringAttribute(AnchoredAttribute filteringAttribute);
	public void setFilteringAttributesList(List<AnchoredAttribute> filteringAttribute);
	/**
	 * FilterEntityListener passes the filter's own getFilterableEntitiesList and
	 * getFilteringAttributesList here after the backing entity changes, then reads the names back
	 * through the view.
	 */
	public void evaluateAndSetFilterNames(List<FilterableEntitiesList> filterableEntitiesList,List<AnchoredAttribute> anchoredAttributesList) throws EntityDeletedException, AgentException;
	/**
	 * Besides the entity exceptions, callers must handle DuplicateConditionException.
	 */
	public void createAndSetFilterValue(List<FilterableEntitiesList> filterableEntitiesList, MOChildrenRequired moChildrenRequired) throws AgentException, EntityDeletedException, DuplicateConditionException;
	public void setDefaultFilter() throws EntityDeletedException, AgentException;
	/**
	 * Returns the copy as an EventFilter, so callers cast to reach a narrower subtype.
	 */
	public EventFilter cloneQuickFilter();
	public void removeAllFilterCriterias();

	DomainEntity getCorrelatingAlarm();
	
}
