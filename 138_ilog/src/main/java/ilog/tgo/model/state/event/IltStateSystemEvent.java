/*
 * Reports that a state or a nested state system was added to or removed from a base system, which
 * is the event source. Each constructor fills only one of statePath and stateSystem, so the other
 * getter returns null on that event. The four Type constants are IlEventType instances whose
 * notify casts the listener to IltStateSystemListener and calls the method named like the
 * constant. Listeners therefore read either getState or getStateSystem, depending on which
 * constructor built the event.
 */
package ilog.tgo.model.state.event;

import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

public class IltStateSystemEvent
    extends EventObject {
    static {
        Trace.BeginInit(IltStateSystemEvent.class);
        Trace.EndInit(IltStateSystemEvent.class);
    }

    private IltStatePath statePath;
    private IltStateSystem stateSystem;

    public static class Type {
        // build the listener list event type
        public static IlEventType StateAdded = new IlEventType
            ("StateAdded") {
                // The casts throw ClassCastException if a listener of another kind is registered
                // under this type.
                public void notify(EventListener l, EventObject arg){
                    ( (IltStateSystemListener) l).stateAdded( (IltStateSystemEvent) arg);
                }
            };

        public static IlEventType StateRemoved = new IlEventType
            ("StateRemoved") {
                public void notify(EventListener l, EventObject arg){
                    ( (IltStateSystemListener) l).stateRemoved( (IltStateSystemEvent) arg);
                }
            };

        public static IlEventType StateSystemAdded = new IlEventType
            ("StateSystemAdded") {
                public void notify(EventListener l, EventObject arg){
                    ( (IltStateSystemListener) l).stateSystemAdded( (IltStateSystemEvent) arg);
                }
            };

        public static IlEventType StateSystemRemoved = new IlEventType
            ("StateSystemRemoved"){
                public void notify(EventListener l, EventObject arg)
                {
                    ( (IltStateSystemListener) l).stateSystemRemoved( (IltStateSystemEvent) arg);
                }
            };
    }

    /**
     * Leaves stateSystem null, so getStateSystem returns null for this event.
     */
    public IltStateSystemEvent(IltBaseSystem baseSystem, IltStatePath statePath) {
        super(baseSystem);
        this.statePath = statePath;
    }

    /**
     * Leaves statePath null, so getStatePath and getState both return null for this event.
     */
    public IltStateSystemEvent(IltBaseSystem baseSystem, IltStateSystem stateSystem) {
        super(baseSystem);
        this.stateSystem = stateSystem;
    }

    public IltStatePath getStatePath() {
        return statePath;
    }

    public IltState getState() {
        return (statePath != null ? statePath.getLastPathComponent() : null);
    }

    public IltStateSystem getStateSystem() {
        return stateSystem;
    }

    public String toString()
    {
        // Both constructors take an IltBaseSystem as the source, so this cast holds for every
        // event, and the text shows that system's name.
        return "-- IltStateSystemEvent -- " + ( (IltBaseSystem) getSource()).getName();
    }
}
