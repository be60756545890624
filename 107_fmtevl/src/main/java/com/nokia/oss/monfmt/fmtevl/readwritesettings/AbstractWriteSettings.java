/*
 * Base for settings writers and the write-side match of AbstractReadSettings. Each helper stores
 * one value through WriteSettingsUtils under a filter index and a ReadWriteSettingsConstants key,
 * so a reader using the same index and key gets it back.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.Properties;

abstract class AbstractWriteSettings implements WriteSettings {

    protected EventFilter getDefaultFilter(String dialogType) {
        return EventFilterUtil.makeEventFilter(dialogType);
    }

    protected void writeDialogTypeProperty(Properties outProperties, int filterIndex,
            String dialogType) {
        WriteSettingsUtils.writeProperty(outProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.DIALOG_TYPE, dialogType);
    }

    protected void writeFilterIdProperty(Properties outProperties, int filterIndex, String filterId) {
        WriteSettingsUtils.writeProperty(outProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.FILTER_ID, filterId);
    }

    protected void writeShowOrHideCorrelatedAlarmsProperty(Properties outProperties,
            int filterIndex, boolean isHideCorrelatedAlarms) {
        // String.valueOf writes "true" or "false", which the reader's Boolean.valueOf turns back
        // into the same flag.
        WriteSettingsUtils.writeProperty(outProperties, filterIndex,
                ReadWriteSettingsConstants.StringValue.HIDE_CORRELATED_ALARMS,
                String.valueOf(isHideCorrelatedAlarms));
    }
}
