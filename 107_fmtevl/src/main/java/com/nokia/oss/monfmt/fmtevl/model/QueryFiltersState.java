package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmKeyFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryFilter;
import com.nokia.oss.monfmc.fmclie.types.SortingCriteria;

/**
 * Placeholder for various kinds of query filters.
 * Only one setter is available. For all other kinds of query filters
 * only getters are available, and instantiation is done internally.
 */
class QueryFiltersState {
	/**
	 * One instance is shared by every query filter built here, so changing it in place changes the
	 * sorting of all of them.
	 */
	private static final SortingCriteria DEFAULT_SORTING_CRITERIA = new SortingCriteria("alarmRaisedTime",-1);

	private AlarmKeyFilter alarmKeyFilter;
	private AlarmQueryFilter alarmQueryFilter;
	private AlarmGenericFilter alarmGenericFilter;
	private AlarmCorrelationFilter alarmCorrelationFilter;
	
	/**
	 *Create instances of various filters. 
	 */
    public QueryFiltersState() {
		// The query filter and the generic filter always exist. The key filter and the correlation
		// filter stay null until they are instantiated or set.
		this.alarmQueryFilter = new AlarmQueryFilter();
		this.alarmQueryFilter.setSortingCriteria(DEFAULT_SORTING_CRITERIA);
		this.alarmGenericFilter = new AlarmGenericFilter();
	}
	
    public AlarmKeyFilter getAlarmKeyFilter() {
        return alarmKeyFilter;
    }

    /**
     * Each call replaces any earlier key filter with a fresh one.
     */
    public void instantiateAlarmKeyFilter() {
        alarmKeyFilter = new AlarmKeyFilter();
    }

	public AlarmQueryFilter getAlarmQueryFilter() {
        return alarmQueryFilter;
    }
	
    public AlarmGenericFilter getAlarmGenericFilter() {
        return alarmGenericFilter;
    }
    
    public AlarmCorrelationFilter getAlarmCorrelationFilter() {
        return alarmCorrelationFilter;
    }

    public void setAlarmCorrelationFilter(AlarmCorrelationFilter alarmCorrelationFilter) {
        this.alarmCorrelationFilter = alarmCorrelationFilter;
    }

}
