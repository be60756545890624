/*
 * Ranks alarms for graphic ordering using two values captured at construction: the alarm's
 * perceived severity and its acknowledgement flag. Severity is kept only when the attribute holds
 * an IltAlarmSeverity and is null otherwise; acked is false unless the attribute is a Boolean.
 * compareTo orders by the acknowledgement flag first and then by severity, and equals matches on
 * both fields.
 */
package ilog.tgo.model.attribute;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.util.Trace;

/**
 * Representation of the state of an alarm, used to order alarms.
 * 
 * Ordering:
 * 1 - Unacknowledged alarms rank above acknowledged alarms
 * 2 - If same ack state, then alarms are ordered by perceived severity
 */


public class IltAlarmGraphicRepresentationAttributeType implements Comparable {
    public IltAlarmGraphicRepresentationAttributeType(IltAlarm a) {
        Object alarmSever = a.getAttributeValue(IltAlarm.PerceivedSeverityAttribute);
        if(alarmSever instanceof IltAlarmSeverity) {
            severity = (IltAlarmSeverity) alarmSever;
        }
        alarmSever = a.getAttributeValue(IltAlarm.AlarmAckStateAttribute);
        if(alarmSever instanceof Boolean) {
            acked = ((Boolean) alarmSever).booleanValue();
        }
        else
            acked = false;
    }
    
    public boolean equals(Object obj) {
        if(!(obj instanceof IltAlarmGraphicRepresentationAttributeType)) return false;
        IltAlarmGraphicRepresentationAttributeType other = (IltAlarmGraphicRepresentationAttributeType) obj;
        if(severity != null)
            return severity.equals(other.severity) && acked == other.acked;
        else
        return severity == other.severity && acked == other.acked;
         
    }
    public int compareTo(Object other) {
        if(!(other instanceof IltAlarmGraphicRepresentationAttributeType))
            throw (new ClassCastException());
        IltAlarmGraphicRepresentationAttributeType otherAlarm = (IltAlarmGraphicRepresentationAttributeType)other;
        // An acknowledged alarm compares below an unacknowledged one (-1). With equal
        // acknowledgement, severity decides: a null severity compares below any non-null one and
        // equal to another null.
        if(acked == otherAlarm.acked) {
            if(severity != null)
               return severity.compareTo(otherAlarm.severity);
            else
               return otherAlarm.severity == null ? 0 : -1;
        }
        else
            return acked ? -1 : 1;
        
    }
    static{Trace.BeginInit(IltAlarmGraphicRepresentationAttributeType.class);Trace.EndInit(IltAlarmGraphicRepresentationAttributeType.class);}
    IltAlarmSeverity severity;
    boolean acked;
}
