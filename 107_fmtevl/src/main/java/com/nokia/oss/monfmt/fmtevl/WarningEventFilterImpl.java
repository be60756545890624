/*
 * Filters alarms for the warning event tool, admitting only alarms whose monitoring severity
 * equals WARNING. isFilteredIn runs its checks in order: an optional managed-object scope check,
 * then the inherited filter, and then, unless quick filtering is requested, a lookup of the
 * alarm's severity in the data model. The constructor names the filter "Warning", caps the alarm
 * count from the default WarningOption and tags the generic filter with the "Warning" tool type.
 * cloneQuickFilter builds a fresh instance with those defaults and copies the quick-filter state
 * onto it.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.WarningEventFilter;
import com.nokia.oss.monfmt.fmtevl.setting.WarningOption;

import java.util.logging.Level;
import java.util.logging.Logger;

class WarningEventFilterImpl extends AbstractEventFilterImpl implements WarningEventFilter {
    
    private static final Logger LOGGER = Logger.getLogger(WarningEventFilterImpl.class.getName());
    
    WarningEventFilterImpl() {
        super("Warning");
        setDefaultOptions();
    }
      
    private void setDefaultOptions() {
        // The option is a long narrowed by a cast, so a value above Integer.MAX_VALUE wraps
        // instead of being clamped.
        setMaxNumberOfAlarms((int) getDefaultMaxWarningAlarms());
        getAlarmGenericFilter().setEventToolType("Warning");
    }
    
    private long getDefaultMaxWarningAlarms() {
        return WarningOption.getDefault().getMaxWarningAlarmsInWarningTool();
    }
    
    @Override
    protected String getPrefixFilterName() {
        return PropertiesHandler.getMessage(WarningEventFilterImpl.class,
        "WarningEventFilter.DataSourceWarningAlarmsFilterName");
    }
    
    @Override
    public Class<? extends EventFilter> getFilterType() {
        return WarningEventFilter.class;
    }
    
    @Override
    public boolean isFilteredIn(final AlarmModelObject alarmModelObject, final boolean isQuickFiltering) {
        
        // Scope is tested only when the filter has managed-object scope; without scope, every
        // alarm passes this step.
        if (isHavingScopeForManagedObjects()) {
            if (!isScopeFilteredIn(alarmModelObject)) {
                LOGGER.log(Level.FINE, "Returning false from isScopeFilteredIn");
                return false;
            }
        }
        if (!super.isFilteredIn(alarmModelObject, isQuickFiltering)) {
            LOGGER.log(Level.FINE, "Returning false from isFilteredIn");
            return false;
        }
        // Quick filtering accepts the alarm once the inherited checks pass and skips the severity
        // lookup, which would otherwise pin the entity in the model.
        if (isQuickFiltering) {
            LOGGER.log(Level.FINE, "Returning true from isQuickFilter");
            return true;
        }
        final DomainEntity alarmEntity = alarmModelObject.getDomainEntity();
        return isWarning(alarmEntity);
    }
    
    private boolean isWarning(final DomainEntity alarmEntity) {
        
        // Starts true, so only a non-WARNING severity or a failed lookup clears it.
        boolean isWarningAlarm = true;
        Pin pin = null;
        try {
            // The entity is pinned before its aspect is read. The finally block releases it with
            // the same pin, including when pin stays null because pin() threw.
            pin = alarmEntity.pin(false);
            final MonitoringAspect monitoringAspect =
            (MonitoringAspect) alarmEntity.getAspect("MONFMC_MonitoringAspect", pin);
            if (!WARNING.equals(monitoringAspect.getSeverity())) {
                isWarningAlarm = false;
            }
        } catch (final EntityDeletedException e) {
            // A deleted alarm is treated as not a warning instead of propagating the exception.
            LOGGER.log(Level.INFO, "Alarm {" + alarmEntity + "} deleted");
            isWarningAlarm = false;
        } catch (final com.nokia.oss.desmdl.mdlcor.agent.AgentException e) {
            final String details =
            PropertiesHandler.getMessage(WarningEventFilterImpl.class,
            "AbstractEventFilterImpl.DataSourceFilterFailed");
            // The alarm key and the exception are passed as message parameters, and the alarm is
            // excluded.
            LOGGER.log(Level.SEVERE, details, new Object[] { alarmEntity.getKey(), e });
            isWarningAlarm = false;
        } finally {
            ClientUtilities.releaseEntity(alarmEntity, pin);
        }
        return isWarningAlarm;
    }
    
    @Override
    public EventFilter cloneQuickFilter() {
        // The clone starts from the constructor defaults, then cloneQuickFilterState overwrites
        // them with this filter's quick-filter settings.
        final WarningEventFilterImpl clone = new WarningEventFilterImpl();
        clone.cloneQuickFilterState(this);
        return clone;
    }
    
}
