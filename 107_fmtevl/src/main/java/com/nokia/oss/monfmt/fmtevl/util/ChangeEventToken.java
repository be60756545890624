package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;

/**
 * Carries one alarm change. The alarm's domain entity stays pinned from construction until
 * dispose.
 */
public class ChangeEventToken extends TaskToken {
    private String myModifiedAspect;

    /**
     * {@value}
     */
    public static final int TASK_EVENT_ALARM_ASPECT_CHANGED = 4;
    public static final int TASK_EVENT_REMOVED = 5;
    public static final int TASK_EVENT_CREATED = 6;
    private AlarmModelObject myAlarm;
    private Pin myPin;

    /**
     * Constructor. Pins the alarm to keep it present at the client until the
     * token is disposed.
     * 
     * @throws EntityDeletedException
     * @throws AgentException
     */
    public ChangeEventToken(int type, AlarmModelObject alarm, String modifiedAspect)
        throws EntityDeletedException, AgentException {
        super(type);
        myAlarm = alarm;
        myModifiedAspect = modifiedAspect;
        // The pin is taken last. If pinning fails, the constructor throws and no token exists that
        // would need disposing.
        myPin = alarm.getDomainEntity().pin(false);
    }

    /**
     * Get function for the alarm
     * 
     * @return AlarmModelObject
     */
    public AlarmModelObject getAlarm() {
        return myAlarm;
    }

    /**
     * Get function for modified aspect name
     * 
     * @return String
     */
    public String getModifiedAspect() {
        return myModifiedAspect;
    }

    /**
     * Dispose the Event Token, unpin alarm from its client
     *  
     */
    public void dispose() {
        // The base token is disposed first, then the entity is unpinned. Afterwards getPin returns
        // null.
        super.dispose();
        myAlarm.getDomainEntity().unpin(myPin);
        myPin = null;
    }

    /**
     * Get function for pin of alarm
     * 
     * @return Pin
     */
    public Pin getPin() {
        return myPin;
    }

}
