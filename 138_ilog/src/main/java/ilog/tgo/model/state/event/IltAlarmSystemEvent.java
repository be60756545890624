package ilog.tgo.model.state.event;

import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.util.Trace;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Objects of this class describe event that occurs when severities collection changes.
 * This classes can be monitored using objects implementing the
 * <code>IltAlarmSystemListener</code> interface.
 */
public class IltAlarmSystemEvent extends EventObject {
	
    /**
     * getSeverity and toString read through this state, so they need it to be non-null.
     */
    private IltAlarmSeverityState severityState;
	
    static {
        Trace.BeginInit(IltAlarmSystemEvent.class);
        Trace.EndInit(IltAlarmSystemEvent.class);
    }

	/**
	 * List of possible event types, fired when severities collection changes.
	 */
	public static class Type {
		// build the listener list event type
		public static IlEventType SeverityAdded = new IlEventType
			("SeverityAdded") 
		{
			// Each type calls the listener method of the same name. Listeners must implement
			// IltAlarmSystemListener or the cast fails.
			public void notify(EventListener l, EventObject arg){
				((IltAlarmSystemListener) l).severityAdded((IltAlarmSystemEvent) arg);
			}
		};
		
		public static IlEventType SeverityRemoved = new IlEventType
			("SeverityRemoved") {
			public void notify(EventListener l, EventObject arg)
			{
				((IltAlarmSystemListener) l).severityRemoved((IltAlarmSystemEvent) arg);
			}
		};
	}
		
	/**
	 * Creates IltAlarmSystemEvent.
	 */
	public IltAlarmSystemEvent(IltAlarmSystem alarmSystem, IltAlarmSeverityState severityState) {
		// The alarm system is the event source.
		super(alarmSystem);	
        this.severityState = severityState;
	}

	/**
	 * Severity related with this event.
	 */
	public IltAlarmSeverity getSeverity() {
		return severityState.getSeverity();
	}

	/**
	 * Severity state related with this event.
	 */
	public IltAlarmSeverityState getState() {
		return severityState;
	}

	public String toString() {
		return "-- IltAlarmSystemEvent --" + getSeverity().toString();
	}
}
