/*
 * Holds the event history settings: the maximum number of alarms, whether all alarms are loaded,
 * and the waiting time when loading all. Each getter reads ModuleSetting once and then serves a
 * static cached copy, and each matching setter updates that cache and the stored property, then
 * calls notifyRestartWarning. setMaxAlarmsInEventHistory accepts only 1 to 10000 and otherwise
 * reports and throws, while the generic setValue stores without a range check; validate holds the
 * same range check separately.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.beans.IntrospectionException;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class EventHistoryOption extends AbstractOption implements HelpCtx.Provider {

    public static final String PREFIX = "EventHistoryOption";

    /**
     * Used when no maximum is stored.
     */
    private static final Long DEFAULT_MAX_ALARMS = 2000L;
    private static final long MAX_ALARMS_LIMIT = 10000;
    private static final Boolean DEFAULT_LOAD_ALL = false;
    private static final Long DEFAULT_WAITING_TIME_UPON_LOAD_ALL = 300L;

    public final static String[] PROPERTIES =
    {
        "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventHistory#java.lang.Long",
    };

    private static EventHistoryOption theOption;
    /**
     * Static caches shared by every instance; null and -1 mean the value has not been read yet.
     */
    private static Boolean loadingAllAlarms;
    private static long maxAlarmsInEventHistory = -1;
    private static long waitingTimeUponLoadingAll = -1;

    private static final String TOOL_NAME = "Event History";


    /** Creates a new instance of EventHistoryOption */
    public EventHistoryOption()
    {
        super(PROPERTIES, PREFIX);
    }

    public static Node nodeInstance() throws IntrospectionException
    {
        return EventHistoryOption.getDefault().createBeanNode();
    }

    public static synchronized EventHistoryOption getDefault()
    {
        if (theOption == null)
        {
            theOption = new EventHistoryOption();
        }
        return theOption;
    }

    /**
     * Reads the property only while the cache holds -1, so once a value is cached, later changes
     * to the stored property are seen only when a setter here updates the cache.
     */
    public long getMaxAlarmsInEventHistory()
    {
        if (maxAlarmsInEventHistory < 0)
        {
            maxAlarmsInEventHistory = ModuleSetting.getDefault().
                    getLongProperty(PROPERTIES[0], DEFAULT_MAX_ALARMS);
        }
        return maxAlarmsInEventHistory;
    }


    /**
     * A value such as 0 or 10001 is reported through ToolLogger and then an AgentException is
     * thrown, with nothing stored. For 5000 the cache and property are updated, the thread sleeps
     * one second, and then the restart warning is issued.
     */
    public void setMaxAlarmsInEventHistory(long maxAlarmsPerTool) throws AgentException
    {
        if ((maxAlarmsPerTool > 0) && (maxAlarmsPerTool <= MAX_ALARMS_LIMIT))
        {
            maxAlarmsInEventHistory = maxAlarmsPerTool;
            ModuleSetting.getDefault().setToolProperty(PROPERTIES[0], maxAlarmsPerTool);
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
            }
            notifyRestartWarning(PROPERTIES[0], TOOL_NAME);
        }
        else
        {
            EventListException ex =
                new EventListException(PropertiesHandler.getMessage(
                EventHistoryOption.class, "Option.MaxAlarmsLimitExceededError"), new Object[]
            {
                Long.valueOf(MAX_ALARMS_LIMIT)
            });
            ToolLogger.notifyError(ex, 256);
            throw new AgentException("AbstractOption.ValidationError");
        }
    }


    /**
     * Cached on the first read, defaulting to false.
     */
    public boolean getLoadingAllAlarms()
    {
        if (loadingAllAlarms == null)
        {
            loadingAllAlarms = ModuleSetting.getDefault().getBooleanProperty(
                    "com.nokia.oss.monfmt.fmtevl.loadingAllAlarms#java.lang.Boolean", DEFAULT_LOAD_ALL);
        }
        return loadingAllAlarms;
    }

    public void setLoadingAllAlarms(boolean loadingAll)
    {
        loadingAllAlarms = loadingAll;
        ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.loadingAllAlarms#java.lang.Boolean", loadingAllAlarms);
        notifyRestartWarning("com.nokia.oss.monfmt.fmtevl.loadingAllAlarms#java.lang.Boolean", TOOL_NAME);
    }

    /**
     * Defaults to 300 when nothing is stored.
     */
    public long getWaitingTimeUponLoadingAll()
    {
        if (waitingTimeUponLoadingAll < 0)
        {
            waitingTimeUponLoadingAll = ModuleSetting.getDefault().
                    getLongProperty("com.nokia.oss.monfmt.fmtevl.waitingTimeUponLoadAll#java.lang.Long",
                    DEFAULT_WAITING_TIME_UPON_LOAD_ALL);
        }
        return waitingTimeUponLoadingAll;
    }


    public void setWaitingTimeUponLoadingAll(long waitingTime)
    {
        waitingTimeUponLoadingAll = waitingTime;
        ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.waitingTimeUponLoadAll#java.lang.Long", waitingTime);
        notifyRestartWarning("com.nokia.oss.monfmt.fmtevl.waitingTimeUponLoadAll#java.lang.Long", TOOL_NAME);
    }


    @Override
    public HelpCtx getHelpCtx()
    {
        return new HelpCtx("mondtools,Configuring The Alarm Limit Help");
    }


    /**
     * Long.valueOf throws NumberFormatException for non-numeric text; a parsed value is stored
     * without the range check and without a restart warning.
     */
    @Override
    public void setValue(String value) throws NumberFormatException
    {
        setMaxAlarms(Long.valueOf(value));
    }

    private void setMaxAlarms(Long maxAlarmsPerTool)
    {
        maxAlarmsInEventHistory = maxAlarmsPerTool;
        ModuleSetting.getDefault().setToolProperty(PROPERTIES[0],
                maxAlarmsPerTool.longValue());
    }

    @Override
    public String getValue()
    {
        // Goes through the getter, so an unset property yields the default "2000".
        return Long.toString(getMaxAlarmsInEventHistory());
    }

    @Override
    public void notifyValidateError() throws AgentException
    {
        // Reports the limit-exceeded message with 10000 as its argument instead of throwing.
        EventListException ex =
            new EventListException(PropertiesHandler.getMessage(
            EventHistoryOption.class, "Option.MaxAlarmsLimitExceededError"), new Object[]
        {
            Long.valueOf(MAX_ALARMS_LIMIT)
        });
        ToolLogger.notifyError(ex, 256);
    }

    /*
     * @param value : new maximum number of alarms in the event history
     *
     * @throws AgentException: if new value is non positive or above the limit
     */
    @Override
    public void validate(long value) throws AgentException
    {
        // For example 10000 passes and 10001 fails.
        if ((value <= 0) || (value > MAX_ALARMS_LIMIT))
        {
            throw new AgentException("AbstractOption.ValidationError");
        }
    }

    @Override
    public String getInfoMessage()
    {
        // The restart note is tied to the max-alarms property.
        return getRestartMessage(PROPERTIES[0],
                TOOL_NAME, "AbstractOption.MandatoryRestart");
    }
}
