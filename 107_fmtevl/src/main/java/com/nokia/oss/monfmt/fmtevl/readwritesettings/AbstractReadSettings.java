/*
 * Base for settings readers. Each helper reads one per-filter property through ReadSettingsUtils
 * using a filter index and a key from ReadWriteSettingsConstants, and getDefaultFilter builds an
 * EventFilter for a dialog type.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Properties;

abstract class AbstractReadSettings implements ReadSettings {

    /**
     * A new filter is made on every call through EventFilterUtil.
     */
    protected EventFilter getDefaultFilter(String dialogType) {
        return EventFilterUtil.makeEventFilter(dialogType);
    }

    protected String readDialogTypeProperty(Properties inProperties, int defaultFilterIndex) {
        return ReadSettingsUtils.readProperty(inProperties, defaultFilterIndex,
                ReadWriteSettingsConstants.StringValue.DIALOG_TYPE);
    }

    protected String readToolNameProperty(Properties inProperties, int filterIndex) {
        return ReadSettingsUtils.readProperty(inProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.TOOL_NAME);
    }

    protected String readFilterIdProperty(Properties inProperties, int filterIndex) {
        return ReadSettingsUtils.readProperty(inProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.FILTER_ID);
    }

    boolean readShowOrHideCorrelatedAlarmsProperty(Properties inProperties, int filterIndex) {
        String isHideCorrelatedAlarms = ReadSettingsUtils.readProperty(inProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.HIDE_CORRELATED_ALARMS);

        // Boolean.valueOf gives true only for "true" in any letter case; a missing or other value
        // reads as false.
        return Boolean.valueOf(isHideCorrelatedAlarms);
    }
}
