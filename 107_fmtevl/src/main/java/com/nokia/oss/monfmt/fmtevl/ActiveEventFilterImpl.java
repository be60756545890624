package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.setting.EventListOption;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *An ActiveEventFilter object contains only a specific condition active alarms,
 * and only returns active alarms.
 */
class ActiveEventFilterImpl extends AbstractEventFilterImpl implements ActiveEventFilter {

    //*****************************************************
    // Private Fields
    //******************************************************
    private static final Logger LOGGER =
            Logger.getLogger(ActiveEventFilterImpl.class.getName());

    //*****************************************************
    // Constructor
    //******************************************************
    /**
     * A constructor to instantiate an <code>ActiveEventFilterImpl</code>.
     */
    ActiveEventFilterImpl() {
        // "EventList" is both the dialog type and the key into the maximum-alarms setting map.
        super ("EventList");
        // Runs after the super constructor, so these defaults override whatever the fresh
        // FilterState holds.
        setDefaultConditions();
    }

    private void setDefaultConditions() {

        setMaxNumberOfAlarms((int)getDefaultMaxAlarmForEventList());
        // With a tool type set, performQuery uses the generic filter, not the plain query filter.
        getAlarmGenericFilter().setEventToolType("EventList");

    }

    private long getDefaultMaxAlarmForEventList() {

        return EventListOption.getDefault().getMaxAlarmsInEventList();
    }

    /**
     * Returns the prefix filter name
     *
     * @return
     *      The prefix filter name as string
     */
    @Override
    protected String getPrefixFilterName() {

        // Called from the super constructor, so it must only do a static message lookup.
        return    PropertiesHandler .getMessage(AbstractEventFilterImpl.class, "ActiveEventFilter.DataSourceActiveAlarmsFilterName");
    }

    //*****************************************************
    // Public Methods
    //******************************************************

    /**
     * Obtains the filter type of this filter
     * @return
     *      The filter type as class
     */
    @Override
    public Class<? extends EventFilter> getFilterType() {

        return ActiveEventFilter.class;

    }

    /**
     * Returns <code>true</code> if an alarm screen object
     * represents an alarm filtered in according to the active alarms filter default conditions.
     *
     * @param  alarmModelObject alarm to be tested against the filter
     *
     * @param    isQuickFiltering
     *				Is the filtering done by quick filter or by a normal filtering
     *
     * @return   <code>true</code> if the alarm fulfills the filter constraints, <code>false</code> otherwise
     */
    @Override
    public boolean isFilteredIn(AlarmModelObject alarmModelObject, boolean isQuickFiltering) {


        /**Rules to be verified in order:
        	0.if quick Filtering are we having scope for managed objects being set
            1. is filtered in the superclass?
            2. if quick filtering do not verify every other parameters
            3. alarm is filtered if it is active, not sent for remove from client,
                and is not a warning alarm
        */
        if  (isHavingScopeForManagedObjects () &&   ! isScopeFilteredIn (alarmModelObject)) {
        		// The scope check runs whenever the scope flag is set, for quick and normal
        		// filtering alike, before any other rule.
        		LOGGER		.log(Level.FINE, "Returning false from isScopeFilteredIn");
                return false;
        }
        if (! super.isFilteredIn(alarmModelObject, isQuickFiltering)) {
            LOGGER      .log(Level.FINE, "Returning false from isFilteredIn");
            return false;
        } else if (isQuickFiltering) {
            LOGGER      .log(Level.FINE, "Returning true from isQuickFilter");
            // Quick filtering skips the active, warning and cancel checks.
            return true;
        } else {
            return isActiveAlarm(alarmModelObject.getDomainEntity());
        }
    }

    private boolean isActiveAlarm(DomainEntity  alarmEntity ) {

        // returned value=true if alarm is active, not sent for remove from client,
        //  and NOT a warning alarm
        boolean                    isActiveAlarm      =   true;
        Pin                        pin                =   null;

        try {
            // check for updated monitoring aspect state, for the current threat
            pin             =  alarmEntity .pin    (false);

            // Pinning without an update, then reading the monitoring aspect with that pin, gives
            // the aspect state current for this thread.
            MonitoringAspect monitoringAspect
                                             =  (MonitoringAspect)
                                                alarmEntity .getAspect ("MONFMC_MonitoringAspect", pin);

            // Filtered in only if the severity is not WARNING, the alarm is active, and it is not
            // marked for cancel.
            isActiveAlarm                   =   ! WARNING.equals (monitoringAspect.getSeverity())
                                                    &&    monitoringAspect   .isActive () && !monitoringAspect.isMarkedForCancel ();

        } catch (EntityDeletedException   e) {

            // if entity deleted then return false.
            LOGGER .log(Level.INFO, "Alarm {" + alarmEntity + "} deleted");
            // A deleted or unreadable alarm counts as not active, so it is filtered out rather
            // than raising an error.
            isActiveAlarm    =    false;

        } catch (AgentException agentException ) {

            // log the exception
            String                                   details     =    PropertiesHandler.getMessage(AbstractEventFilterImpl.class,
                                                                                                    "AbstractEventFilterImpl.DataSourceFilterFailed");
            LOGGER                       .log(Level.SEVERE, details, new Object [] {alarmEntity . getKey (), agentException});
            isActiveAlarm                =    false;

        } finally {

            // Runs on every path, including when pin() itself threw and pin is still null.
            ClientUtilities.releaseEntity(   alarmEntity,   pin);
        }
        return         isActiveAlarm;
    }

    @Override
    public EventFilter cloneQuickFilter() {

        ActiveEventFilterImpl clone   =   new   ActiveEventFilterImpl ();

        // The constructor defaults are applied first, and the quick-filter state is copied over
        // them.
        clone               .cloneQuickFilterState(this     );

        return clone;
    }
}
