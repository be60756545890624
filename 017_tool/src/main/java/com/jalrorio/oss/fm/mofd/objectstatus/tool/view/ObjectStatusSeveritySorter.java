package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalrorio.oss.fm.model.AlarmSeverity;

import java.util.Comparator;

/**
 * Orders the max alarm severity column by severity instead of by name: ascending runs from the
 * least severe (cleared) to the most severe (critical). Names that are no severity come first.
 */
public class ObjectStatusSeveritySorter implements Comparator<Object> {

    @Override
    public int compare(Object severity1, Object severity2) {
        return Integer.compare(rank(severity1), rank(severity2));
    }

    /**
     * The higher, the more severe: CRITICAL (code 1) ranks highest, an unknown name ranks 0.
     */
    private int rank(Object severity) {
        for (AlarmSeverity alarmSeverity : AlarmSeverity.values()) {
            if (alarmSeverity.getName().equals(String.valueOf(severity))) {
                return AlarmSeverity.values().length + 1 - alarmSeverity.getValue();
            }
        }
        return 0;
    }
}
