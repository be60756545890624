/*
 * Space-separated decorator that keeps only the four alarm severities; the clone stops callers
 * changing the shared array.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

public class SeverityDecorator extends SpaceDecorator
{

    private static final String[] ALARM_SEVERITY = new String[]
    {
        "CRITICAL", "MAJOR", "MINOR", "WARNING"
    };

    @Override
    protected Object[] getPossibleValues()
    {
        return ALARM_SEVERITY.clone();
    }

}
