package ilog.tgo.model;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.state.IltDefaultAlarmListStateStrategy;
import ilog.tgo.mapper.state.IltMapStateStrategy;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.util.Trace;

import java.util.logging.Level;

/**
 * An object state holding an alarm state.
 * <p>This class simply provides some specific behavior for alarms, and delegates
 * most functionality to the object's <code>IltAlarmSystem</code>.
 */

public class IltAlarmObjectState extends IltObjectState implements Cloneable {

    /**
     * Contains the class name and the category name.
     */
    public static IltObjectStateInfo metainfo;
    /**
     * The constructor stores this state's value under the alarm state path and makes this object
     * its notifier.
     */
    private IltAlarm.State alarmState = new IltAlarm.State();

    static {
        Trace.BeginInit(IltAlarmObjectState.class);
        // Create the object state info and specify the default strategies.

        metainfo = new IltObjectStateInfo(IltAlarmObjectState.class,
                "Alarm-only states");

        // This must run after metainfo is assigned, since InitStrategies sets strategies on it.
        InitStrategies();
        Trace.EndInit(IltAlarmObjectState.class);
    }

    /**
     * Creates a new alarm object state.
     */
    public IltAlarmObjectState() {
        super(null, IltAlarm.GetAlarmSystem());
        // Ensure that the attribute is present, even if alarmState is not set.
        super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
        alarmState.setNotifier(this);
    }

    /**
     * Returns a clone of this object state.
     * @return A clone of this object.
     */
    public Object clone() {
        try {
            IltAlarmObjectState c = (IltAlarmObjectState) super.clone();
            // c's alarmState attribute is the same value as ours,
            // so we should create a new one that refers to the cloned value
            // in the value
            IltStateValueTable table = c.getStateValueTable();
            IltStatePath alarmStateAttributePath = getAlarmSystem().getAlarmStatePath();
            // super.clone leaves c sharing our alarmState. It is rebuilt around the clone's own
            // aggregate when the table holds one; otherwise ours is cloned and its value stored.
            if (table.has(alarmStateAttributePath)) {
                IltAggregateStateValue alarmValue = c
                        .getAggregate(alarmStateAttributePath);
                c.alarmState = new IltAlarm.State(alarmValue);
            } else {
                c.alarmState = (IltAlarm.State) alarmState.clone();
                c.set(alarmStateAttributePath, c.alarmState.getValue());
            }
            // The clone's state must name the clone as notifier, not this object.
            c.alarmState.setNotifier(c);
            return c;
        } catch (CloneNotSupportedException ce) {
            // should never be thrown, we support clone
            throw new InternalError();
        }
    }

    /**
     * Returns the alarm state for this object state.
     */
    public IltState getAlarmState() {
        return alarmState;
    }

    /**
     * Sets the alarm state for this object state.
     *
     * @param state The alarm state to use.
     */
    public void setAlarmState(IltAlarm.State state) {
        // The replacement inherits the current notifier. With no current state it falls back to
        // this object.
        IltStateValueChangeNotifier oldnotifier = alarmState == null ? this : alarmState.getNotifier();
        // Prevent old alarmState from notifying anything else
        if (alarmState != null) {
            // The old state is detached before it is replaced.
            alarmState.setNotifier(null);
        }
        // The caller's object is not kept; its clone is stored and its value written under the
        // alarm state path. A null state throws NullPointerException.
        alarmState = (IltAlarm.State) state.clone();
        super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
        alarmState.setNotifier(oldnotifier);
    }

    /**
     * Tests whether the given alarm state is present.
     * @return true if state is present
     */
    public boolean has(IltState state) {
        if (state instanceof IltAlarm.State) {
            return alarmState.equals(state);
        }
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(Level.INFO, "IltAlarmObjectState.has({0}): bad state", new Object[]{state.getName()});
        }
        return false;
    }

    /**
     * Sets the alarm state.
     * @return true if old value equals new value, false otherwise
     */
    public boolean set(IltState state) {
        if (state instanceof IltAlarm.State) {
            // Equality is taken before the replacement, and the state is replaced even when equal.
            boolean result = alarmState.equals(state);
            setAlarmState((IltAlarm.State) state);
            return result;
        }
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(Level.INFO, "IltAlarmObjectState.set({0}): bad state", new Object[]{state.getName()});
        }
        return false;
    }

    /**
     * Clears the alarm state.
     * @return true if the given state equaled the alarm state before the clear, false otherwise
     */
    public boolean clear(IltState state) {
        // The end call is paired in finally so it runs on every return path.
        startChangingObjectState();
        try {
            if (state instanceof IltAlarm.State) {
                boolean result = alarmState.equals(state);
                alarmState.reset();
                fireObjectStateClearedForState(state);
                return result;
            }
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.INFO, "IltAlarmObjectState.clear({0}): bad state", new Object[]{state.getName()});
            }
            return false;
        } finally {
            endChangingObjectState();
        }
    }

    /**
     * Clears the object state.
     * <p>This method performs a
     * clear to the alarm state as well.
     */
    public void reset() {
        startChangingObjectState();
        try {
            // Order matters: the alarm state is reset first, super.reset follows, and then the
            // attribute is stored again from the reset state. The nested clear makes its own start
            // and end calls inside this pair.
            clear(alarmState);
            super.reset();
            // Ensure that the attribute is present, even if alarmState is not set.
            super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
            fireObjectStateChanged();
        } finally {
            endChangingObjectState();
        }
    }

    /**
     * Installs the list and map strategies of the object state info for
     * <code>IltAlarmObjectState</code>.
     */
    public static void InitStrategies() {
        metainfo.setListStrategy(new IltDefaultAlarmListStateStrategy());

        // Mapping order is alarm system map, base style, alarm state value, and afterAllMapping
        // last. Nothing is mapped without both an object state and an alarm system.
        metainfo.setMapStrategy(new IltMapStateStrategy() {
            public void doMap(IltObject object, IltCompositeGraphic prop) {
                IltObjectState objectState = object.getObjectState();
                if (objectState != null) {
                    IltAlarmSystem alarmSystem = objectState.getAlarmSystem();
                    if (alarmSystem != null) {
                        alarmSystem.map(object, prop);
                        object.getObjectMapper().applyBaseStyleMapping(prop, object);
                        IltAlarmSystem.State alarmState = object.getAlarmState();
                        if (alarmState != null) {
                            alarmSystem.mapState(object, prop, alarmSystem.getAlarmStatePath(), alarmState.getValue());
                        }
                        object.getObjectMapper().afterAllMapping(prop, object);
                    }
                }
            }

            // Single attribute changes map nothing here; the alarm state is applied only through
            // doMap.
            public void doMapState(IltObject object, IltCompositeGraphic prop, IltStatePath attributeName, Object attributeValue) {

            }
        });
    }
}
