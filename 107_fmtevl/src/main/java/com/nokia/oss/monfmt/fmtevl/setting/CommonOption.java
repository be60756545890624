/*
 * Holds the severity blinking period and the quick-filter "open new instance" flag, both stored
 * through ModuleSetting. The generic string value is a boolean view of blinking: getValue reports
 * "true" only when the period equals the default 1500, and setValue maps "true" to 1500 and
 * anything else to 0. Every period change restarts SeverityBlinkerManager.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.SeverityBlinkerManager;

import java.beans.IntrospectionException;

import org.openide.nodes.Node;

public class CommonOption extends AbstractOption
{
    protected static final String PREFIX = "CommonOption";

    /**
     * Protected so that CommonOptionBeanInfo, in the same package, can pass PROPERTIES and PREFIX
     * to its superclass.
     */
    protected static final String[] PROPERTIES = {
            "com.nokia.oss.monfmt.fmtevl.severityBlinkingPeriode#java.lang.Long"
    };

    /**
     * A period of 0 means blinking is off; CommonOptionBeanInfo shows any period above 0 as
     * enabled.
     */
    public final static long DEFAULT_SEVERITY_BLINKING_PERIODE = 1500;
    public final static long NO_SEVERITY_BLINKING_PERIODE = 0;

    private static CommonOption theCommonOption;

    public static Node nodeInstance() throws IntrospectionException
    {
        return getDefault().createBeanNode();
    }

    public CommonOption()
    {
        super(PROPERTIES, PREFIX);
    }

    public static synchronized CommonOption getDefault()
    {
        if (theCommonOption ==  null)
            theCommonOption = new CommonOption();

        return theCommonOption;
    }

    public long getSeverityBlinkingPeriode()
    {
        long periode = ModuleSetting.getDefault().getLongProperty(
                PROPERTIES[0],
                DEFAULT_SEVERITY_BLINKING_PERIODE);

        return periode;
    }


    /**
     * Stores the period first, then restarts SeverityBlinkerManager on every call, even when the
     * value is unchanged.
     */
    public void setSeverityBlinkingPeriode(long blinkingPeriode)
    {
        ModuleSetting.getDefault().setToolProperty(PROPERTIES[0],
                blinkingPeriode);
        SeverityBlinkerManager.getDefault().restart();
    }


    /**
     * Defaults to false when nothing is stored.
     */
    public boolean getOpenNewInstanceInQuickFilter()
    {
        Boolean openNewInstance = ModuleSetting.getDefault().getBooleanProperty(
                "com.nokia.oss.monfmt.fmtevl.openNewInstanceInQuickFilter#java.lang.Boolean",
                Boolean.FALSE);

        return openNewInstance;
    }

    public void setOpenNewInstanceInQuickFilter(boolean openNewInstance)
    {
        ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.openNewInstanceInQuickFilter#java.lang.Boolean",
                openNewInstance);
    }

    @Override
    public String getValue()
    {
        boolean returnValue;
        // Any period other than exactly 1500, such as 800 or 0, gives "false".
        returnValue = getSeverityBlinkingPeriode() == DEFAULT_SEVERITY_BLINKING_PERIODE;
        return Boolean.toString(returnValue);
    }

    @Override
    public void notifyValidateError() throws AgentException
    {
    }

    @Override
    public void setValue(String value)
    {
        long period = NO_SEVERITY_BLINKING_PERIODE;
        // Boolean.valueOf is true only for "true", ignoring case, so null or any other text turns
        // blinking off.
        if (Boolean.valueOf(value))
        {
            period = DEFAULT_SEVERITY_BLINKING_PERIODE;
        }
        setSeverityBlinkingPeriode(period);
    }

    @Override
    public void validate(long value) throws AgentException
    {
    }

    @Override
    public String getInfoMessage()
    {
        return "";
    }
}
