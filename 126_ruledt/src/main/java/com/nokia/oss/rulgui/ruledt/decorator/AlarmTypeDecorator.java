/*
 * Space-separated decorator that keeps only values found among the alarm types the property editor
 * lists.
 */
package com.nokia.oss.rulgui.ruledt.decorator;

import com.nokia.oss.rulgui.ruledt.propertyEditor.AlarmTypePropertyEditor;

public class AlarmTypeDecorator extends SpaceDecorator
{
    @Override
    protected Object[] getPossibleValues()
    {
        return AlarmTypePropertyEditor.getPossibleAlarmTypes();
    }
}
