/*
 * Holds the settings of one alarm filter: name parts, limits, mode and flag values, the alarm
 * objects, alarm keys, anchored filtering attributes and filterable entity lists it applies to. It
 * also owns a QueryFiltersState that holds the query, generic, key and correlation filters, and
 * the filter accessors only delegate to it. The constructor creates the three list fields. Their
 * setters copy into the existing lists rather than replace them, except for the entities list,
 * which is rebuilt. cloneQuickFilterState appends another state's contents onto this one.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmKeyFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryFilter;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.ClassPreference;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 *this class is used to hold alarm event filter related information for every
 *alarm triggered from multiple Nms objects
 */
public class FilterState {

    private String dialogType;
    private String defaultFilterName;
    private StringBuilder filterName;
    private StringBuilder completeFilterName;
    private int maxNumberOfAlarms;
    private int filterMode = 0;
    private long filterId;
    private boolean isHavingScopeForManagedObjects;
    /**
     * Both flags start true, while the other boolean fields start false.
     */
    private boolean isAutomaticUpload = true;
    private boolean isHideCorrelatedAlarms;
    private boolean clearAlarmsTable = true;
    private boolean forceQueryOnUpdate;
    private Collection<AlarmModelObject> alarmModelObjectsCollection;
    /**
     * The constructor does not create this set, so it stays null until setAlarmKeysSet is called;
     * the getter hides that by returning a fresh empty set.
     */
    private Set<AlarmKey> alarmKeysSet;
    /**
     * Always a LinkedList: it is created as one and only ever refilled in place, which the casts
     * in getLastFilteringAttribute and addFilteringAttribute depend on.
     */
    private List<AnchoredAttribute> filteringAttributesList;
    private ClassPreference classPreference;
    private List<FilterableEntitiesList> filterableEntitiesList;
    private QueryFiltersState queryFiltersState;

    /**
     * creates an instance of FilterState
     * <p>
     * @param dialogType pass the type of dialog.Either OpenFilterDialog or
     * FilterOnFilterDialog.
     */
    public FilterState(String dialogType) {
        this.dialogType = dialogType;
        alarmModelObjectsCollection = new LinkedList<>();
        filteringAttributesList = new LinkedList<>();
        filterableEntitiesList = new LinkedList<>();
        queryFiltersState = new QueryFiltersState();
        // The default id is the construction time in milliseconds since the epoch; setFilterId can
        // replace it.
        filterId = new Date().getTime();
    }
    
    public String getDialogType() {
        return dialogType;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }


    public String getDefaultFilterName() {
        return defaultFilterName;
    }

    public void setDefaultFilterName(String defaultFilterName) {
        this.defaultFilterName = defaultFilterName;
    }

    public StringBuilder getFilterName() {
        return filterName;
    }

    public void setFilterName(StringBuilder filterName) {
        this.filterName = filterName;
    }

    public StringBuilder getCompleteFilterName() {
        return completeFilterName;
    }

    public void setCompleteFilterName(StringBuilder completeFilterName) {
        this.completeFilterName = completeFilterName;
    }


    public int getMaxNumberOfAlarms() {
        return maxNumberOfAlarms;
    }

    public void setMaxNumberOfAlarms(int maxNumberOfAlarms) {
        this.maxNumberOfAlarms = maxNumberOfAlarms;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public boolean isHavingScopeForManagedObjects() {
        return isHavingScopeForManagedObjects;
    }

    public void setHavingScopeForManagedObjects(boolean isHavingScopeForManagedObjects) {
        this.isHavingScopeForManagedObjects = isHavingScopeForManagedObjects;
    }

    public boolean isAutomaticUpload() {
        return isAutomaticUpload;
    }

    public void setAutomaticUpload(boolean isAutomaticUpload) {
        this.isAutomaticUpload = isAutomaticUpload;
    }

    public boolean isHideCorrelatedAlarms() {
        return isHideCorrelatedAlarms;
    }

    public boolean isClearAlarmsTable() {
		return clearAlarmsTable;
	}

	public void setClearAlarmsTable(boolean clearAlarmsTable) {
		this.clearAlarmsTable = clearAlarmsTable;
	}

	public boolean isForceQueryOnUpdate() {
		return forceQueryOnUpdate;
	}

	public void setForceQueryOnUpdate(boolean forceQueryOnUpdate) {
		this.forceQueryOnUpdate = forceQueryOnUpdate;
	}

	public void setHideCorrelatedAlarms(boolean isHideCorrelatedAlarms) {
        this.isHideCorrelatedAlarms = isHideCorrelatedAlarms;
    }

    public Collection<AlarmModelObject> getAlarmModelObjectsCollection() {
        return alarmModelObjectsCollection;
    }

    public void setAlarmModelObjectsCollection(
            Collection<AlarmModelObject> alarmModelObjectsCollection) {

        // Skipping when the caller passes this same collection matters: clearing it first would
        // empty the source before addAll copies from it, losing every element.
        if(alarmModelObjectsCollection==this.alarmModelObjectsCollection){
            return;
        }
        // The owned collection is refilled in place, so references obtained earlier from the
        // getter see the new contents; a null argument just leaves it empty.
        this.alarmModelObjectsCollection.clear();
        if(alarmModelObjectsCollection!=null){
            this.alarmModelObjectsCollection.addAll(alarmModelObjectsCollection);
        }
    }

    public Set<AlarmKey> getAlarmKeysSet() {
        // When no set was stored, each call returns a new empty HashSet that is not kept, so
        // adding to it does not change this state.
        return alarmKeysSet==null?new HashSet<AlarmKey>():alarmKeysSet;
    }

    public void setAlarmKeysSet(Set<AlarmKey> alarmKeysSet) {
        this.alarmKeysSet = alarmKeysSet;
    }

    public List<AnchoredAttribute> getFilteringAttributesList() {
        return filteringAttributesList;
    }

    public AnchoredAttribute getLastFilteringAttribute() {
        AnchoredAttribute lastQuickAnchoredAttribute = null;
        // Returns null for an empty list; otherwise the attribute appended most recently.
        if (filteringAttributesList.size() > 0)
            lastQuickAnchoredAttribute = ((LinkedList<AnchoredAttribute>)filteringAttributesList).getLast();
        return lastQuickAnchoredAttribute;
    }

    public void addFilteringAttribute(AnchoredAttribute filteringAttribute) {
        ((LinkedList<AnchoredAttribute>)filteringAttributesList).addLast(filteringAttribute);
    }

    public void setFilteringAttributesList(List<AnchoredAttribute> filteringAttributesList) {
        // Same guard as for the alarm model objects: clearing would otherwise wipe the source
        // list.
        if(filteringAttributesList==this.filteringAttributesList)
            return;
        // Copying into the existing LinkedList rather than assigning keeps the field's type, so
        // the LinkedList casts in the two methods above keep working.
        this.filteringAttributesList.clear();
        if(filteringAttributesList!=null)
            this.filteringAttributesList.addAll(filteringAttributesList);
    }

    public ClassPreference getClassPreference() {
        return classPreference;
    }

    public void setClassPreference(ClassPreference classPreference) {
        this.classPreference = classPreference;
    }

    public boolean isFilterOnFilter() {
        // True only for two or more entity lists; one list or none gives false.
        return filterableEntitiesList.size()>1;
    }

    public List<FilterableEntitiesList> getFilterableEntitiesList() {
        // Returns a copy, so callers cannot change the stored lists through it;
        // cloneQuickFilterState reads another state through this copy.
        return new LinkedList<>(filterableEntitiesList);
    }

    public void setFilterableEntitiesList(List<FilterableEntitiesList> filterableEntitiesList) {
        // The old list is emptied first. A null argument leaves the field empty; otherwise the
        // field becomes a new LinkedList copy of the argument.
        this.filterableEntitiesList.clear();
        if(filterableEntitiesList!=null)
            this.filterableEntitiesList = new LinkedList<>(filterableEntitiesList);
    }

    public AlarmKeyFilter getAlarmKeyFilter() {
        // Null until instantiateAlarmKeyFilter has been called, because QueryFiltersState does not
        // create the key filter in its constructor.
        return queryFiltersState.getAlarmKeyFilter();
    }

    public void instantiateAlarmKeyFilter() {
    	// Each call replaces any earlier key filter with a new one, discarding its settings.
    	queryFiltersState.instantiateAlarmKeyFilter();
    }

    

    public AlarmQueryFilter getAlarmQueryFilter() {
        // Created together with the query state and never reassigned, so it is not null; it starts
        // with a default sorting on alarmRaisedTime.
        return queryFiltersState.getAlarmQueryFilter();
    }

    public AlarmGenericFilter getAlarmGenericFilter() {
        return queryFiltersState.getAlarmGenericFilter();
    }

    public AlarmCorrelationFilter getAlarmCorrelationFilter() {
        // Null unless setAlarmCorrelationFilter has stored one.
        return queryFiltersState.getAlarmCorrelationFilter();
    }

    public void setAlarmCorrelationFilter(AlarmCorrelationFilter alarmCorrelationFilter) {
    	queryFiltersState.setAlarmCorrelationFilter(alarmCorrelationFilter);
    }

    /***
     * Copies the filter mode and adds the filterable entities, alarm model
     * objects and filtering attributes of the given filter state to this one.
     * 
     * @param filterState
     *            filter state to copy from
     */
    public void cloneQuickFilterState(FilterState filterState) {
        // The mode is overwritten, but the three lists are appended to, so existing entries are
        // kept and duplicates are not removed. Names, flags, alarm keys and query filters are not
        // copied.
        filterMode = filterState.getFilterMode();
        filterableEntitiesList.addAll(filterState.getFilterableEntitiesList());
        alarmModelObjectsCollection.addAll(filterState.getAlarmModelObjectsCollection());
        filteringAttributesList.addAll(filterState.getFilteringAttributesList());
    }
}
