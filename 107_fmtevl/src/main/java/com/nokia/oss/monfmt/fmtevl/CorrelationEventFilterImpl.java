/*
 * A history event filter for the "EventCorrelation" data source, whose name prefix describes one
 * correlating alarm when a correlation filter is set. setCorrelatedAlarmsForCorrelatingAlarm
 * stores that alarm in a new AlarmCorrelationFilter and resets the default filter names.
 * getPrefixFilterName then builds the prefix from a message-resource text plus the alarm's number
 * in brackets. cloneQuickFilter copies the quick-filter state and then attaches the same alarm to
 * the copy.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of CorrelationEventFilter interface.
 *
 */
public class CorrelationEventFilterImpl extends HistoryEventFilterImpl
    implements CorrelationEventFilter
{
    private static final Logger LOGGER = Logger.getLogger(CorrelationEventFilterImpl.class.getName());

    CorrelationEventFilterImpl()
    {
        super("EventCorrelation");
    }
    
    protected String getPrefixFilterName()
    {
        String filterName = null;
        Pin pin = null;

        // Without a correlation filter, the superclass prefix is used unchanged.
        if (getAlarmCorrelationFilter () != null)
        {
            try
            {
                DomainEntity correlatingAlarmEntity = getAlarmCorrelationFilter().getCorrelatingAlarm();
                // The alarm entity is pinned before its attributes are read, and the finally block
                // releases it.
                pin = correlatingAlarmEntity.pin(false);
                // For alarm number 42 this gives the resource text followed directly by "(42)",
                // with no separator added.
                filterName = getCorrelatedAlarmsFilterName()
                    .concat(getFormattedAlarmNumber(correlatingAlarmEntity));
            }
            catch (EntityDeletedException e)
            {
                // On either failure, filterName stays null, so the method returns null.
                LOGGER.log(Level.SEVERE, "EntityDeletedException occurred while creating filter name: "+e.getMessage());
                ToolLogger.notifyError(e);
            }
            catch (AgentException e)
            {
                LOGGER.log(Level.SEVERE, "AgentException occurred while creating filter name: "+e.getMessage());
                ToolLogger.notifyError(e);
            }
            finally
            {
                // This runs on every path, including when pin() threw and pin is still null.
                ClientUtilities.releaseEntity(getAlarmCorrelationFilter().getCorrelatingAlarm(), pin);
            }
        }
        else
        {
            filterName = super.getPrefixFilterName();
        }

        return filterName;
    }

    private String getCorrelatedAlarmsFilterName()
    {
        return PropertiesHandler.getMessage(CorrelationEventFilterImpl.class,
                "CorrelationEventFilter.DataSourceCorrelatedAlarmsFilterName");
    }

    private String getFormattedAlarmNumber(DomainEntity correlatingAlarmEntity)
        throws EntityDeletedException, AgentException
    {
        // Accessing the correlating alarm's alarm number
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("(");
        // The attribute value goes through StringBuilder.append(Object), so a null number appears
        // as "(null)".
        stringBuilder.append(correlatingAlarmEntity.getAttributeValue(
                    "MONFMC_AlarmBaseAspect", "alarmNumber"));
        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    public void setCorrelatedAlarmsForCorrelatingAlarm(DomainEntity correlatingAlarmEntity)
    {
        setAlarmCorrelationFilter(new AlarmCorrelationFilter());
        getAlarmCorrelationFilter().setCorrelatingAlarm(correlatingAlarmEntity);
        setDefaultFilterNames();
    }

    /**
     * @see EventFilter#cloneQuickFilter()
     */
    public EventFilter cloneQuickFilter()
    {
        CorrelationEventFilterImpl clone = new CorrelationEventFilterImpl();
        clone.cloneQuickFilterState(this);
        DomainEntity correlatingAlarm = this.getCorrelatingAlarm();
        // This installs a new AlarmCorrelationFilter on the clone, so the clone shares the alarm
        // entity but not the filter object.
        clone.setCorrelatedAlarmsForCorrelatingAlarm(correlatingAlarm);
        return clone;
    }
}
