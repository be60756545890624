/*
 * Describes a change to one object state, with the IltObjectState as the event source and an
 * optional state path and value that narrow the change to a single state. The nested Type
 * constants are IlEventType instances whose notify casts the listener to IltObjectStateListener
 * and the event to this class, then calls the listener method of the same name, so a listener list
 * can dispatch by type. The one-argument constructor leaves path and value null, and getState and
 * toString treat that as a change to the whole object state.
 */
package ilog.tgo.model.state.event;

import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

public class IltObjectStateEvent
    extends EventObject {
    static {
        Trace.BeginInit(IltObjectStateEvent.class);
        Trace.EndInit(IltObjectStateEvent.class);
    }

    private IltStatePath statePath;
    private Object value;

    public static class Type {
        // build the listener list event type
        public static IlEventType ObjectStateChanged = new IlEventType
            ("ObjectStateChanged") {
                // The casts throw ClassCastException if a listener of another kind is registered
                // under this type.
                public void notify(EventListener l, EventObject arg){
                    ( (IltObjectStateListener) l).objectStateChanged( (IltObjectStateEvent) arg);
                }
            };

        public static IlEventType ObjectStateSet = new IlEventType
            ("ObjectStateSet") {
                public void notify(EventListener l, EventObject arg){
                    ( (IltObjectStateListener) l).objectStateSet( (IltObjectStateEvent) arg);
                }
            };

        public static IlEventType ObjectStateCleared = new IlEventType
            ("ObjectStateCleared"){
                public void notify(EventListener l, EventObject arg)
                {
                    ( (IltObjectStateListener) l).objectStateCleared( (IltObjectStateEvent) arg);
                }
            };
    }

    /**
     * Leaves statePath and value null, so getState returns null and toString reports a major
     * change.
     */
    public IltObjectStateEvent(IltObjectState objectState) {
        super(objectState);
    }

    public IltObjectStateEvent(IltObjectState objectState, IltStatePath statePath, Object value) {
        super(objectState);
        this.statePath = statePath;
        this.value = value;
    }

    public IltObjectState getObjectState() {
        return (IltObjectState) getSource();
    }

    public IltStatePath getStatePath() {
        return statePath;
    }

    public IltState getState() {
        // Gives the last component of the path, or null when the event carries no path.
        return (statePath != null ? statePath.getLastPathComponent() : null);
    }

    public Object getValue() {
        return value;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("IltObjectStateEvent: ");
        if(statePath != null)
        {
            sb.append(statePath.toString());
        }
        else
        {
            // Reached for events built with the one-argument constructor or with a null path.
            sb.append("major change in the object state.\n");
        }
        return sb.toString();
    }
}
