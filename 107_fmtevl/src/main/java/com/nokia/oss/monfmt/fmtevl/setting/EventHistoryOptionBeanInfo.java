/*
 * Exposes EventHistoryOption's single max-alarms property as a bean, using its class, prefix and
 * property keys.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.monfmc.fmclie.util.AbstractOptionBeanInfo;

/**
 * Bean info for EventHistoryOption.
 */
public class EventHistoryOptionBeanInfo extends AbstractOptionBeanInfo
{

    public EventHistoryOptionBeanInfo()
    {
        super(EventHistoryOption.class, EventHistoryOption.PREFIX,
                EventHistoryOption.PROPERTIES);
    }
}
