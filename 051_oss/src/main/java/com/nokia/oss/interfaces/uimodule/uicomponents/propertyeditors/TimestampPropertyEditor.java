/*
 * Date property editor whose values are java.sql.Timestamp: its default model creates timestamps,
 * it parses text in JDBC timestamp form, and it emits source that rebuilds the value from epoch
 * milliseconds.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateAndTimeSelector;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateAndTimeSelectorModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateEditorModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.TimestampCreator;

import java.sql.Timestamp;

public class TimestampPropertyEditor extends DatePropertyEditor {

    public TimestampPropertyEditor() {
        // The model is given a TimestampCreator so that the dates it produces are Timestamps.
        super(new DateAndTimeSelectorModel(new TimestampCreator()));
    }

    public TimestampPropertyEditor(DateAndTimeSelector customEditor, DateEditorModel dateAndTimeSelectorModel) {
        super(customEditor, dateAndTimeSelectorModel);
    }

    protected Object parseValueFromText(String text) {
        // Timestamp.valueOf requires yyyy-[m]m-[d]d hh:mm:ss[.f...], for example "2000-01-02
        // 03:04:05", and throws IllegalArgumentException for any other form.
        return Timestamp.valueOf(text);
    }

    public String getJavaInitializationString() {
        // The L suffix is needed because epoch milliseconds exceed the int range; a time of 1500
        // ms gives new Timestamp(1500L).
        return (date == null) ? "null" : "new Timestamp(" + date.getTime() + "L)";
    }

}
