/*
 * Do/undo action that names the compressed alarms and a group, with flags for cancelling,
 * acknowledging, auto-acknowledging and un-acknowledging them on cancel.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleCompression
        extends RuleDoUndoAction {
    List<String> getCompressedAlarms();

    /**
     * The setter name is singular, but it takes the whole list that getCompressedAlarms returns.
     */
    void setCompressedAlarm(List<String> compressedAlarms);

    void setGroup(String group);

    String getGroup();

    void setCancelCompressedAlarms(boolean cancelCompressedAlarms);

    boolean getCancelCompressedAlarms();

    boolean getAutoAcknowledgeCompressedAlarm();

    void setAutoAcknowledgeCompressedAlarm(boolean autoAcknowledge);

    boolean getUnAcknowledgeCompressedAlarmsOnCancel();

    void setUnAcknowledgeCompressedAlarmsOnCancel(boolean unAcknowledgeOnCancel);

    void setAcknowledgeCompressedAlarm(boolean acknowledge);

    boolean getAcknowledgeCompressedAlarm();
}
