package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;
import com.nokia.oss.monfmt.fmtevl.setting.EventHistoryOption;

//This class maintains a generic alarm filter and a gui quick filter for
//historical alarms.
class HistoryEventFilterImpl extends AbstractEventFilterImpl implements
        HistoryEventFilter {

    /**
     * HistoryEventFilterImpl constructor.
     */
    HistoryEventFilterImpl() {
        this("EventHistory");
    }

    /**
     * HistoryEventFilterImpl constructor.
     */
    HistoryEventFilterImpl(String subtype) {
        super(subtype);
        // Defaults are applied after super so the generic filter already exists when its tool type
        // is set.
        setDefaultOptions();
    }

    /**
     * Sets the default options.
     */
    private void setDefaultOptions() {
        // The option is a long narrowed to int, so it must fit in an int to keep its value.
        setMaxNumberOfAlarms((int) getDefaultMaxAlarmForEventHistory());
        // The tool type is always "EventHistory", even when another subtype was passed to the
        // constructor.
        getAlarmGenericFilter().setEventToolType("EventHistory");
    }

    /**
     * Get the default value for maximum number of alarms in the event
     * history.
     * 
     * @return long value of the default.
     */
    private long getDefaultMaxAlarmForEventHistory() {
        return EventHistoryOption.getDefault()
                .getMaxAlarmsInEventHistory();
    }

    protected String getPrefixFilterName() {
        return PropertiesHandler.getMessage(HistoryEventFilterImpl.class,
                "HistoryEventFilter.DataSourceAllAlarmsFilterName");
    }

    public Class<? extends EventFilter> getFilterType() {
        return HistoryEventFilter.class;
    }

    public boolean isFilteredIn(AlarmModelObject alarmModelObject,
            boolean isQuickFiltering) {
        // If a quick filtering is not required, just return false.
        if (isQuickFiltering == false) {
            return false;
        }

        return super.isFilteredIn(alarmModelObject, isQuickFiltering);
    }

    public EventFilter cloneQuickFilter() {
        // The clone uses the default subtype and copies only the quick filter state from this
        // filter.
        HistoryEventFilterImpl clone = new HistoryEventFilterImpl();
        clone.cloneQuickFilterState(this);
        return clone;
    }
}
