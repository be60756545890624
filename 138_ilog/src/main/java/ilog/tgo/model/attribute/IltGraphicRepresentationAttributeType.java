/*
 * Orders objects by the state held in their object-state attribute, captured at construction: the
 * alarm state or, when that is null, the trap state. compareTo ranks by highest alarm severity and
 * breaks ties by the number of alarms at that severity. Both helpers return null or zero for
 * states that are not alarm-system states, so a trap state behaves like a state with no alarms.
 * Null states sort lowest.
 */
package ilog.tgo.model.attribute;

import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.util.Trace;

/**
 * Representation of the Object State of an IltObject, used to order
 * objects of the same type depending on their state. The alarm state is
 * used, or the trap state when there is no alarm state.
 * 
 * Ordering:
 * 1 - Highest alarm severity
 * 2 - If same highest severity, then the number of alarms of that severity
 */


public class IltGraphicRepresentationAttributeType implements Comparable {
    public IltGraphicRepresentationAttributeType(IltObject obj) {
       // If the attribute is not an IltObjectState, state stays null and the object sorts below
       // any object that has a state.
       Object objState = obj.getAttributeValue(IltObject.ObjectStateAttribute);
       if(objState instanceof IltObjectState) {
           IltObjectState state = (IltObjectState) objState;
           IltState objSt = state.getAlarmState();
           if(objSt == null)
               objSt = state.getTrapState();
           this.state = objSt;
       }
    }
    
    public boolean equals(Object obj) {
        if(!(obj instanceof IltGraphicRepresentationAttributeType)) return false;
        IltGraphicRepresentationAttributeType o = (IltGraphicRepresentationAttributeType) obj;
        if(state != null)
            return state.equals(o.state);
        else
        return state == o.state;
         
    }
    /**
     * Only alarm-system states report a highest severity; any other state, such as a trap state,
     * yields null.
     */
    private IltAlarmSeverity highestAlarmSeverity(IltState myState) {
            if(myState instanceof IltAlarmSystem.State)
                return ((IltAlarmSystem.State) myState).internalGetHighestAlarmSeverity();
            return null;
    }
    
    private int alarmCount(IltState myState, IltAlarmSeverity severity) {
        if((myState instanceof IltAlarmSystem.State))
            return((IltAlarmSystem.State) myState).getAlarmCount(severity);
        return 0;
    }
    
    public int compareTo(Object other) {
        if(!(other instanceof IltGraphicRepresentationAttributeType))
            throw (new ClassCastException());
        IltGraphicRepresentationAttributeType otherObject = (IltGraphicRepresentationAttributeType)other;
        IltState myState = this.state;
        IltState otherState = otherObject.state;
        // A non-null state ranks above a null one. Among non-null states, one with a highest
        // severity ranks above one without, and two without compare equal. With equal highest
        // severities the larger alarm count wins: counts of 3 and 1 at the same top severity give
        // 1.
        if(myState != null) {
            if(otherState != null) {
                IltAlarmSeverity mySeverity = highestAlarmSeverity(myState);
                IltAlarmSeverity otherSeverity = highestAlarmSeverity(otherState);
                if(mySeverity != null) {
                    if(otherSeverity != null) {
                    int m = mySeverity.compareTo(otherSeverity);
                    if(m==0) {
                        int cm = alarmCount(myState, mySeverity);
                        int co = alarmCount(otherState, otherSeverity);
                        if(cm > co) return 1;
                        else if(cm < co) return -1;
                        else return 0;
                    }
                    return m;
                    }
                    return 1;
                }
                return otherSeverity == null ? 0 : -1;
            }
            return 1;
        }
        return otherState == null ? 0 : -1;
        
    }
    static{Trace.BeginInit(IltGraphicRepresentationAttributeType.class);Trace.EndInit(IltGraphicRepresentationAttributeType.class);}
    IltState state;
}
