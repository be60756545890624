/*
 * Base schedule entry: a scheduling type, a string-form attribute setter and a display string.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleSchedule
{
    String getSchedulingType();

    void setSchedulingType(String schedulingType);

    void setAttributesFromString(String attributes);

    String getDisplayAttributes();

}
