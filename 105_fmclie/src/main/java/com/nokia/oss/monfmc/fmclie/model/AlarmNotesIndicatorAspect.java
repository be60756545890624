package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * AlarmNotesIndicatorAspect contains notes information of an alarm.
 */
public interface AlarmNotesIndicatorAspect extends Aspect {
    /** <p>{@code String} representing the ALARM_NOTES_INDICATOR Aspect.</p> */
    public static final String ALARM_NOTES_INDICATOR_ASPECT = "NotesIndicatorAspect";

    /** <p>{@code String} Declared in Aspect ALARM_NOTES_INDICATOR_ASPECT</p> */
    public static final String NOTES_INDICATOR = "notesIndicator";

    /**
     * Represents alarm notes indicator.
     *
     * @return The included alarm notes indicator
     */
    public Boolean getAlarmNotesIndicator();
}
