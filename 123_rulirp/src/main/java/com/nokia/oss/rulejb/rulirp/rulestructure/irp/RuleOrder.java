/*
 * Ordering between two alarm strings, alarm1 and alarm2, with a raw alarm mapping list and display
 * attributes.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleOrder
        extends RulePropertyDisplay {
    String getAlarm1();

    String getAlarm2();

    void setAlarm1(String alarm1);

    void setAlarm2(String alarm2);

    @Override
    String getDisplayAttributes();

    List getAlarmMapping();

    void setAlarmMapping(List alarmMapping);
}
