/*
 * Holds an object's trap-only state as an IltTrap.State whose aggregate value is also stored in
 * the base object state under the trap alarm system's alarm state path. The constructor,
 * setTrapState and reset each store that value again, and the constructor, clone and setTrapState
 * make this object the state's notifier. has, set and clear act only on IltTrap.State; any other
 * state is logged at INFO and yields false, and getAlarmState returns null. Static initialization
 * creates metainfo and installs an empty list strategy plus a map strategy that maps through the
 * object's alarm system.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.state.IltEmptyListStateStrategy;
import ilog.tgo.mapper.state.IltMapStateStrategy;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.util.Trace;

import java.util.logging.Level;

/**
 * State of a trap object.
 */
public class IltTrapObjectState extends IltObjectState
                                implements Cloneable {

    public static IltObjectStateInfo metainfo;

    /**
     * Current trap state of this object state.
     */
    private IltTrap.State trapState = new IltTrap.State();

    static {
        Trace.BeginInit(IltTrapObjectState.class);
        metainfo = new IltObjectStateInfo(
            IltTrapObjectState.class,
            "Trap-only states"); //NLS-1
        // Runs after metainfo is assigned, since InitStrategies installs its strategies on
        // metainfo.
        InitStrategies();
        Trace.EndInit(IltTrapObjectState.class);
    }

    /**
     * Constructor.
     */
    public IltTrapObjectState() {
        // The base state is built around the trap alarm system. trapState's value is then stored
        // under that system's alarm state path, so the base state and trapState hold the same
        // value.
        super(null, IltTrap.GetAlarmSystem());
        // store the state value
        super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
                  trapState.getValue());
        trapState.setNotifier(this);
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() {
        try {
            IltTrapObjectState copy = (IltTrapObjectState) super.clone();
            // clone the state (unshare the value)
            IltAggregateStateValue value =
                copy.getAggregate(IltTrap.GetAlarmSystem().getAlarmStatePath());
            // After super.clone the copy still points at the original's State. Wrapping the
            // aggregate found in the copy's base state in a new State, with the copy as notifier,
            // gives the copy its own State object.
            copy.trapState = new IltTrap.State(value);
            copy.trapState.setNotifier(copy);            
            return copy;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * {@inheritDoc}
     * Returns <tt>null</tt>.
     * <p>
     * A trap object has no state for the alarm system, only for the trap
     * system.
     * 
     * @see #getTrapState
     */
    public IltState getAlarmState() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public IltState getTrapState() {
        return trapState;
    }

    /**
     * Moves the notifier from the old state to the new one. The old state is detached first so it
     * stops reporting, and this object becomes the notifier when no state exists yet.
     */
    public void setTrapState(IltTrap.State s) {
    	IltStateValueChangeNotifier notifier = null;
        if (this.trapState == null) {
            notifier = this;            
        } else {
            notifier = trapState.getNotifier();
            trapState.setNotifier(null);
        }
        // Storing a clone means later changes the caller makes to s do not reach this object; the
        // clone's value then replaces the one under the alarm state path.
        this.trapState = (IltTrap.State) s.clone(); // to not share state
        super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
                  this.trapState.getValue());
        this.trapState.setNotifier(notifier);
    }

    /**
     * {@inheritDoc}
     */
    public boolean has(IltState state) {
        if (state instanceof IltTrap.State) {
            return trapState.equals(state);
        }
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(
                    Level.INFO,
                    "IltTrapObjectState.has({0}): bad state",
                    new Object[] {state.getName()});
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean set(IltState state) {
        if (state instanceof IltTrap.State) {
            // Equality is taken before replacement, so the result is true when the new state
            // matches the old one: setting a State equal to the current one returns true, and a
            // differing one returns false.
            boolean same = trapState.equals(state);
            setTrapState((IltTrap.State) state);
            return same; 
        }
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(
                    Level.INFO,
                    "IltTrapObjectState.set({0}): bad state",
                    new Object[] {state.getName()});
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Objects of this class do no filter trap clearings with the same value
     * that is already clear.
     */
    public boolean clear(IltState state) {
        if (state instanceof IltTrap.State) {
            startChangingObjectState();
            try {
                // The trap state is reset whatever the argument holds; same only reports whether
                // it matched, and the cleared event fires inside the change bracket.
                boolean same = trapState.equals(state);
                // Clear the internal trap state
                trapState.reset();
                fireObjectStateClearedForState(state);
                return same;
            }
            finally {
                endChangingObjectState();
            }           
        }
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(
                    Level.INFO,
                    "IltTrapObjectState.clear({0}): bad state",
                    new Object[] {state.getName()});
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void reset() {
        startChangingObjectState();
        try {
            // The base reset runs first. The reset trap value is then stored again under the alarm
            // state path so the base state holds it afterwards, and one change event fires before
            // the bracket closes.
            super.reset();
            this.trapState.reset();
            super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
                this.trapState.getValue());
            fireObjectStateChanged();
        }
        finally {
            endChangingObjectState();
        }
    }

    /**
     * Installs the mapping strategies for <TT>IltTrapObjectState</TT> class.
     * 
     * @see IltTrapObjectState#metainfo
     */
    public static void InitStrategies() {
        metainfo.setListStrategy(new IltEmptyListStateStrategy());
        metainfo.setMapStrategy(new IltMapStateStrategy() {
                // Per-path mapping is a no-op, so doMap below does all the mapping in one pass.
                public void doMapState(
                    IltObject object, IltCompositeGraphic g,
                    IltStatePath path, Object value)
                {
                    // this method is overriden so that it does nothing
                }
                public void doMap(IltObject object, IltCompositeGraphic g) {
                    // Nothing is mapped when the object has no state or its state has no alarm
                    // system. Otherwise the order is: alarm system mapping, base style mapping,
                    // the trap state's value under the alarm state path, then afterAllMapping.
                    IltObjectState objectState = object.getObjectState();
                    if (objectState != null) {
                        IltAlarmSystem alarmSystem = objectState.getAlarmSystem();
                        if (alarmSystem != null) {
                            alarmSystem.map(object, g);
                            object.getObjectMapper().applyBaseStyleMapping(g, object);
                            IltAlarmSystem.State s = 
                                object.getTrapState();
                            if (s != null) {
                                alarmSystem.mapState(object, g,
                                    alarmSystem.getAlarmStatePath(),
                                    s.getValue());
                            }
                            object.getObjectMapper().afterAllMapping(g, object);
                        }
                    }
                }
            });
    }
}
