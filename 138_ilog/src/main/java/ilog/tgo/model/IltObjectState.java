/*
 * Holds the state values of one network object and tells listeners when they change. Values live
 * in a lazily created IltStateValueTable, keyed either by a plain IltState or by an IltStatePath,
 * and a path with no parent is routed to the plain-state methods. Reads of plain states fall back
 * to the state's default, and nested path writes are accepted only where the state or alarm system
 * allows them. Each mutation runs inside a startChangingObjectState/endChangingObjectState
 * bracket, whose depth counter buffers events on the listener support and emits one
 * ObjectStateChanged at the outermost end. The object also listens to its state and alarm systems
 * and re-announces defaults as states come and go.
 */
package ilog.tgo.model;

import ilog.cpl.model.internal.IlpCompositeAttributeValue;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapStrategy;
import ilog.tgo.mapper.state.IltDefaultListStateStrategy;
import ilog.tgo.mapper.state.IltDefaultMapStateStrategy;
import ilog.tgo.mapper.state.IltListStateStrategy;
import ilog.tgo.mapper.state.IltMapStateStrategy;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.model.internal.IltTypedStatePathValueCollection;
import ilog.tgo.model.internal.IltTypedStateValueCollection;
import ilog.tgo.model.state.event.IltAlarmSystemEvent;
import ilog.tgo.model.state.event.IltAlarmSystemListener;
import ilog.tgo.model.state.event.IltObjectStateEvent;
import ilog.tgo.model.state.event.IltObjectStateListener;
import ilog.tgo.model.state.event.IltStateSystemEvent;
import ilog.tgo.model.state.event.IltStateSystemListener;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

public class IltObjectState implements IltStateSystemListener, IltAlarmSystemListener,
                                       IltTypedStateValueCollection, IltTypedStatePathValueCollection,
                                       IltStateValueChangeNotifier, IlpCompositeAttributeValue, Cloneable {

    /**
     * Class-level info for the base class; the static block creates it and installs the default
     * map and list strategies on it, which subclasses reach through IltObjectStateInfo.getParent
     * when their own info sets none.
     */
    public static IltObjectStateInfo metainfo;

    private IltStateSystem stateSystem;
    private IltAlarmSystem alarmSystem;
    /**
     * Created on first use by getStateValueTable, so read it through that method; only clone
     * touches the field directly.
     */
    private IltStateValueTable stateValueTable;
    /**
     * Per-instance strategy overrides; while null, the getters fall back to the class info chain.
     */
    private IltMapStateStrategy mapStrategy;
    private IltListStateStrategy listStrategy;
    /**
     * Nesting depth of change brackets; 0 means no bracket is open and no buffering is active.
     */
    private int changeDepth;
    /**
     * Created on first use by getListenerSupport, and set to null again in clones.
     */
    private IlEventListenerSupport listenerSupport;
    /**
     * Guards loadStateSystems so its loads run only on the first call.
     */
    static boolean strategiesInitialized;

    //////////////////////////////////////////////////////////////
    // Default Strategies supported by core ilog.tgo.model
    //////////////////////////////////////////////////////////////

    static void InitStrategies() {
        // Installed on the base class info, these are the last fallback for every class whose own
        // info and ancestors set no strategy.
        metainfo.setMapStrategy(new IltDefaultMapStateStrategy());
        metainfo.setListStrategy(new IltDefaultListStateStrategy());
    }
    
    // Loads the predefined state and alarm systems once
    static void loadStateSystems() {
    	// The flag is raised before the loads, so a call that re-enters this method while a system
    	// is still loading returns at once instead of loading again.
    	if (!strategiesInitialized) {
    		strategiesInitialized = true;
    		IltMisc.StateSystem();
    		IltPerformance.StateSystem();
    		IltSAN.StateSystem();
    		IltOSI.StateSystem();
    		IltBellcore.StateSystem();
    		IltSNMP.StateSystem();
    		IltSONET.StateSystem();
    		IltBiSONET.StateSystem();
    		IltAlarm.GetAlarmSystem();
    		IltTrap.GetAlarmSystem();
    		}
    	}

    static {
    	Trace.BeginInit(IltObjectState.class);
        // metainfo must exist before InitStrategies writes into it; constructing it also registers
        // it in IltObjectStateInfo's global list.
        metainfo = new IltObjectStateInfo(IltObjectState.class, "IltObjectState");
        InitStrategies();
        // Left false so the first loadStateSystems call performs the loads; nothing in this block
        // loads them.
        strategiesInitialized = false;
    	Trace.EndInit(IltObjectState.class);
        }
    
    /**
     * Leaves both systems null; subclasses can set them through the protected setters.
     */
    protected IltObjectState() {
        }
        
    /**
     * True when the table holds an explicit value, or when the state belongs to the state or alarm
     * system and declares a default; a state outside both systems with no stored value reads as
     * absent even if it has a default.
     */
    public boolean has(IltState state) {
        IltStateValueTable table = getStateValueTable();
        boolean res = table.has(state);
        if (!res && isInSystems(state)) {
            res = state.hasDefault();
        }
        return res;
    }
        
    public boolean set(IltState state) {
        return set(state, null);
    }

    /**
     * Unlike clear(IltStatePath), this never consults the systems; it fires a cleared event only
     * when the table really removed a value.
     */
    public boolean clear(IltState state) {

        startChangingObjectState();
        boolean changed = false;
        try {
            IltStateValueTable table = getStateValueTable();
            if (table.clear(state)) {
                fireObjectStateClearedForState(state);
                changed = true;
            }
        } finally {
            endChangingObjectState();
        }
        return changed;
    }

    public void reset() {
        IltStateValueTable table = getStateValueTable();
        // An empty table returns before opening a bracket, so resetting an empty state fires
        // nothing.
        if (table.isEmpty()) return;

        startChangingObjectState();
        try {
            // This method fires no per-state cleared events itself. The change fired here is
            // buffered and reaches listeners as one ObjectStateChanged event at the bracket end.
            table.reset();
            fireObjectStateChanged();
        } finally {
            endChangingObjectState();
        }
    }

    public boolean isValid() {
        return true;
    }
        
    /**
     * A null system is skipped rather than counted as containing the state, which differs from the
     * acceptance test in set(IltStatePath, Object).
     */
    boolean isInSystems(IltState state) {
        IltStateSystem ss = getStateSystem();
        if (ss != null && ss.has(state)) {
            return true;
        }
        IltAlarmSystem as = getAlarmSystem();
        if (as != null && as.has(state)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the aggregate stored at the alarm system's alarm state path and wraps it as an
     * IltAlarm.State; returns null when there is no alarm system or nothing is stored there. A
     * value of another type there raises ClassCastException.
     */
    public IltState getAlarmState() {
        if (alarmSystem != null) {
            IltStatePath ap = alarmSystem.getAlarmStatePath();
            IltAggregateStateValue agg = (IltAggregateStateValue)get(ap);
            if (agg != null) {
                return new IltAlarm.State(agg);
            }
        }
        return null;
    }

    public IltState getTrapState() {
        return null;
        }

    /**
     * Passing true makes FromClass create and register an info for a subclass that lacks one, so
     * this never returns null.
     */
    public IltObjectStateInfo getObjectStateInfo() {
        return IltObjectStateInfo.FromClass(getClass(),true);
    }

    /**
     * Uses the instance strategy if set, else the one inherited through the class info chain; with
     * neither, it throws NullPointerException instead of skipping the mapping.
     */
    public void map(IltObject obj, IltCompositeGraphic g) {
        IltMapStrategy ms = getMapStrategy();
        if (ms != null) {
            ms.doMap(obj, g);
        } else {
            throw new NullPointerException("missing map strategy");
        }
    }
    
    /**
     * Walks states() and values() in step, so the k-th state is paired with the k-th value, and
     * stops as soon as either runs out.
     */
    public void list(IltStateListing l) {
        IltListStateStrategy ls = getListStrategy();
        if (ls != null) {
            Enumeration en_s = states();
            Enumeration en_v = values();
            // One path object is reused and its last component overwritten on each step, so a
            // strategy that keeps a reference to it sees later states.
            IltStatePath sp = new IltStatePath(null,null);
            while (en_s.hasMoreElements() && en_v.hasMoreElements()) {
                IltState s = (IltState)en_s.nextElement();
                Object v = en_v.nextElement();
                sp.setLastPathComponent(s);
                ls.doListState(null, null, this, l, sp, v);
            }
        } else {
            throw new NullPointerException("missing list strategy");
        }
    }

    //////////////////////////////////////////////////////////////
    // General object maintenance methods
    //////////////////////////////////////////////////////////////

    public Object clone() throws CloneNotSupportedException {
        try {
            // super.clone copies every field; the lines below reset the per-instance bookkeeping
            // and share the systems and strategies with the original.
            IltObjectState copy = (IltObjectState)super.clone();
            copy.stateSystem = stateSystem;
            copy.alarmSystem = alarmSystem;
            // The copy starts outside any bracket and with no listeners, so its changes notify
            // nobody until listeners are added to it.
            copy.changeDepth = 0;
            copy.listenerSupport = null;
            copy.mapStrategy = mapStrategy;
            copy.listStrategy = listStrategy;
            if (stateValueTable != null) {
                // The table is cloned rather than shared; a null table stays null and is created
                // lazily on first use.
                copy.stateValueTable = (IltStateValueTable)stateValueTable.clone();
            }
            return copy;
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so super.clone does not throw here.
            throw new InternalError();
        }
    }

    /**
     * Equal only for the same runtime class, the very same state and alarm system objects
     * (compared by identity) and equal value tables; strategies and listeners are ignored. Because
     * getStateValueTable creates empty tables, two fresh objects with the same systems compare
     * equal.
     */
    public boolean equals(Object object) {
        if (object instanceof IltObjectState) {
            IltObjectState os = (IltObjectState)object;
            return  (getClass() == os.getClass()) &&
                    (getStateSystem() == os.getStateSystem()) &&
                    (getAlarmSystem() == os.getAlarmSystem()) &&
                    (getStateValueTable().equals(os.getStateValueTable()));
        } else {
            return false;
        }
    }

    /**
     * Null counts as an empty vector, so null matches an empty vector but not [a]. Otherwise the
     * sizes must match and each element of s1 must occur in s2; occurrences are not counted, so
     * [a,a,b] and [a,b,b] match.
     */
    static boolean haveSameElements(Vector s1, Vector s2) {
        if ((s1 == null) && (s2 == null)) {
            return true;
        } else if ((s1 == null) && (s2 != null)) {
            if (s2.size() == 0) {
                return true;
            } else {
                return false;
            }
        } else if ((s1 != null) && (s2 == null)) {
            if (s1.size() == 0) {
                return true;
            } else {
                return false;
            }            
        }
        int size = s1.size();
        if (size != s2.size()) {
            return false;
        }
        for (int i = 0; i < size; ++i) {
            if (!s2.contains(s1.elementAt(i))) {
                return false;
            }
        }
        return true;    
    }
    
    //////////////////////////////////////////////////////////////
    // Housekeeping methods
    //////////////////////////////////////////////////////////////

    public IltObjectState(IltStateSystem stateSystem, IltAlarmSystem alarmSystem) {
        this();
        this.stateSystem = stateSystem;
        this.alarmSystem = alarmSystem;
    }
    
    /**
     * Swapping a system here only assigns the field: it fires no event and does not register this
     * object with the new system.
     */
    protected void setStateSystem(IltStateSystem stateSystem) {
        this.stateSystem = stateSystem;
    }

    public IltStateSystem getStateSystem() {
        return stateSystem;
    }

    protected void setAlarmSystem(IltAlarmSystem alarmSystem) {
        this.alarmSystem = alarmSystem;
    }

    public IltAlarmSystem getAlarmSystem() {
        return alarmSystem;
    }

    /**
     * A null strategy restores the class-level fallback in getMapStrategy.
     */
    public void setMapStrategy(IltMapStateStrategy ms) {
        mapStrategy = ms;
    }

    public IltMapStateStrategy getMapStrategy() {
        
        if (mapStrategy != null) {
            return mapStrategy;
        }
        return getObjectStateInfo().getMapStrategy();
    }

    public void setListStrategy(IltListStateStrategy ls) {
        // A null argument is ignored and keeps the current strategy, so unlike setMapStrategy an
        // instance list strategy cannot be cleared through this method.
        if (ls != null) listStrategy = ls;
    }

    public IltListStateStrategy getListStrategy() {
        
        if (listStrategy != null) {
            return listStrategy;
        }
        return getObjectStateInfo().getListStrategy();
    }

    /**
     * Protected so subclasses read the table through the same lazy creation.
     */
    protected IltStateValueTable getStateValueTable() {
        if (stateValueTable == null) {
            stateValueTable = new IltStateValueTable();
        }
        return stateValueTable;
    }

    //////////////////////////////////////////////////////////////
    // State Listener methods
    //////////////////////////////////////////////////////////////
    
    public synchronized void addObjectStateListener(IltObjectStateListener l) {
        // Null listeners are ignored; adding the first listener creates the listener support.
        if (l != null) {
            getListenerSupport().addListener(l);
        }
    }

    public synchronized void removeObjectStateListener(IltObjectStateListener l) {
        // Without a support there is nothing to remove, so the support is not created just for
        // this call.
        if (listenerSupport != null) {
            getListenerSupport().removeListener(l);
        }
    }

    private IlEventListenerSupport getListenerSupport() {
        if (listenerSupport == null) {
            listenerSupport = new IlEventListenerSupport();
        }
        return listenerSupport;
    }

    /**
     * A new state with a default becomes visible through has and get, so listeners hear it as a
     * set of that default at the event's path.
     */
    public void stateAdded(IltStateSystemEvent e) {
        IltState s = e.getState();
        if (s != null && s.hasDefault()) {
            fireObjectStateSet(e.getStatePath(), s.getDefault());
        }
    }
    
    public void stateRemoved(IltStateSystemEvent e) {
	IltState s = e.getState();
	IltStatePath statePath = e.getStatePath();
	// An explicit value is removed through clear(IltStatePath), which fires its own cleared event;
	// otherwise only a state whose default was visible needs a cleared event, since nothing was
	// stored.
	if (has(statePath)) {
	    clear(statePath);
	}
	else {
	    if (s.hasDefault()) {
		fireObjectStateCleared(statePath);
	    }
	}
    }
    
    public void stateSystemAdded(IltStateSystemEvent e) {
        
        // One ObjectStateChanged is sent if any state in the added system has a non-null default;
        // the listener support is fetched under the lock but notified outside it.
        IltStateSystem ss = e.getStateSystem();
        boolean hasDefaults = false;
        for (Enumeration en = ss.states(); en.hasMoreElements();) {
            IltState s = (IltState)en.nextElement();
            if (s.getDefault() != null) {
                hasDefaults = true;
                break;
            }
        }
        if (hasDefaults) {
            IlAbstractEventListenerSupport leSupport;
            synchronized (this) {
                leSupport = getListenerSupport();
            }
            // Unlike the fire methods, this notification does not check hasListeners first.
            leSupport.notify(this, IltObjectStateEvent.Type.ObjectStateChanged,
                             new IltObjectStateEvent(this,null,null));
        }
    }
    
    /**
     * Sends at most one ObjectStateChanged: the loop stops at the first state that has a default
     * and for which has(s) reports false.
     */
    public void stateSystemRemoved(IltStateSystemEvent e) {
        IltStateSystem ss = e.getStateSystem();
        for (Enumeration en = ss.states(); en.hasMoreElements();) {
            IltState s = (IltState)en.nextElement();
            if (s.getDefault() != null && !has(s)) {
                IltObjectStateEvent oe = new IltObjectStateEvent(this,null,null);
                IlAbstractEventListenerSupport leSupport;
                synchronized (this) {
                    leSupport = getListenerSupport();
                }
                leSupport.notify(this, IltObjectStateEvent.Type.ObjectStateChanged, oe);
                break;
            }
        }
    }

    /**
     * Mirrors stateAdded for alarm severities, building the path under the alarm system's alarm
     * state path; ignored when this object has no alarm system.
     */
    public void severityAdded(IltAlarmSystemEvent e) {
        IltAlarmSystem as = getAlarmSystem();
        if (as != null) {
            IltState s = e.getState();
            if (s.hasDefault()) {
                IltStatePath sp = new IltStatePath(as.getAlarmStatePath(), s);
                fireObjectStateSet(sp, s.getDefault());
            }
        }
    }
    
    /**
     * Mirrors stateRemoved for a severity under the alarm state path; with no alarm system nothing
     * happens.
     */
    public void severityRemoved(IltAlarmSystemEvent e) {
	IltAlarmSystem as = getAlarmSystem();
	if (as != null) {
	    IltState s = e.getState();
	    IltStatePath sp = new IltStatePath(as.getAlarmStatePath(), s);
	    if (has(sp)) {
		clear(sp);
	    }
	    else {
		if (s.hasDefault()) {
		    fireObjectStateCleared(sp);
		}
	    }
	}
    }

    //////////////////////////////////////////////////////////////
    // Access to state values based on state keys
    //////////////////////////////////////////////////////////////

    public Enumeration states() {
        return getStateValueTable().states();
    }    
        
    public Enumeration values() {
        return getStateValueTable().values();
    }
    
    public Enumeration inverseStates() {
        return getStateValueTable().inverseStates();
    }    
        
    public Enumeration inverseValues() {
        return getStateValueTable().inverseValues();
    }    

    /**
     * Returns null here.
     */
    public IltState getPrimaryState() {
        return null;
    }
    
    /**
     * A null state returns false before any bracket opens. The FINEST check comes first so the
     * argument array is built only when that level is logged.
     */
    public boolean set(IltState state, Object value) throws IltInvalidStateValueException {
        if (state == null) return false;
        startChangingObjectState();
        boolean changed = false;
        try {
            changed = getStateValueTable().set(state,value);
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"IltObjectState.set({0}) = {1}",
                    new Object[]{state.getName(),(changed ? Boolean.TRUE : Boolean.FALSE)});
            }
            // An event is fired only when the table reports a change, so a set the table treats as
            // unchanged notifies nobody.
            if (changed) {
                fireObjectStateSetForState(state,value);
            }
        } finally {
            endChangingObjectState();
        }
        return changed;
    }
    
    /**
     * Falls back to the state's default when the table holds nothing, without the system
     * membership check that has applies, so get can return a default for a state that has reports
     * as absent.
     */
    public Object get(IltState state) {
        Object o = getStateValueTable().get(state);
        if (o == null) {
            return state.getDefault();
        }
        return o;
    }

    public IltAggregateStateValue getAggregate(IltAggregateState state) {
        return (IltAggregateStateValue)get(state);
    }

    /**
     * A missing value with no default reads as false; a stored value of another type throws
     * ClassCastException.
     */
    public boolean getBoolean(IltBooleanState state) {
        Boolean b = (Boolean)get(state);
        return (b == null ? false : b.booleanValue());
    }

    /**
     * Accepts any Number and truncates with intValue, so a stored Float 2.7 reads as 2; a missing
     * value reads as 0.
     */
    public int getInteger(IltNumericState state) {
        Number n = (Number)get(state);
        return (n == null ? 0 : n.intValue());
    }
    
    /**
     * A missing value reads as 0.0f; a stored Integer 3 reads as 3.0f.
     */
    public float getFloat(IltNumericState state) {
        Number n = (Number)get(state);
	return (n == null ? 0.f : n.floatValue());
    }
    
    public IltSymbolicStateValue getSymbolic(IltSymbolicState state) {
	return (IltSymbolicStateValue)get(state);
    }
    
    /**
     * Uses the shared Boolean constants instead of allocating.
     */
    public boolean setBoolean(IltBooleanState state, boolean value) {
        return set(state, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public boolean setInteger(IltNumericState state, int value) {
        return set(state, new Integer(value));
    }
    
    public boolean setFloat(IltNumericState state, float value) {
        return set(state, new Float(value));
    }
    
    public boolean setSymbolic(IltSymbolicState state, IltSymbolicStateValue value) {
        return set(state, value);
    }

    public boolean setAggregate(IltAggregateState state, IltAggregateStateValue value) {
        return set(state, value);
    }

    //////////////////////////////////////////////////////////////
    // Hierarchical access to state values based on state paths
    //////////////////////////////////////////////////////////////
        
    public boolean set(IltStatePath statePath, Object value) throws IltInvalidStateValueException {
        // A path with no parent is a plain state and goes through set(IltState, Object), skipping
        // the system check below.
        if (statePath == null) return false;
        if (statePath.getParentPath() == null) {
            return set(statePath.getLastPathComponent(),value);        
        }
        // A null system counts as accepting the path; the write is refused only when both systems
        // exist and neither has it. With no state system and an alarm system lacking the path,
        // inSys stays true and the write proceeds.
        boolean inSys = true;
        if (stateSystem != null && !stateSystem.has(statePath)) {
            inSys = false;
        }
        boolean inAlarm = true;
        if (alarmSystem != null && !alarmSystem.has(statePath)) {
            inAlarm = false;
        }
        if (!inSys && !inAlarm) {
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"IltObjectState.set({0}) to {1} could not be executed: State is not part of the system",
                    new Object[]{statePath,value});
            }
            return false;
        }
        IltState s = statePath.getLastPathComponent();
        // These checks come before the bracket, so a refused path fires nothing and leaves the
        // change depth untouched.
        if (s == null) return false;
        startChangingObjectState();
        boolean changed = false;
        try {
            changed = getStateValueTable().set(statePath, value);
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"IltObjectState.set({0}) to {1} = {2}",
                    new Object[]{statePath,value,(changed ? Boolean.TRUE : Boolean.FALSE)});
            }
            if (changed) {
                // Fires with the full path, whereas set(IltState, Object) wraps the state in a
                // one-component path.
                fireObjectStateSet(statePath,value);
            }
        } finally {
            endChangingObjectState();
        }
        return changed;
    }

    /**
     * For nested paths only stored table values count; defaults are considered only for root-level
     * paths through has(IltState).
     */
    public boolean has(IltStatePath statePath) {
        if (statePath == null) return false;
        if (statePath.getParentPath() == null) {
            return has(statePath.getLastPathComponent());
        }
        return getStateValueTable().has(statePath);
    }
    
    public boolean clear(IltStatePath statePath) {
        if (statePath == null) return false;
        if (statePath.getParentPath() == null) {
            return clear(statePath.getLastPathComponent());
        }
        // Nested paths are cleared without checking the systems, unlike the nested set.
        startChangingObjectState();
        boolean changed = false;
        try {
            changed = getStateValueTable().clear(statePath);
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"IltObjectState.clear({0}) = {1}",
                    new Object[]{statePath,(changed ? Boolean.TRUE : Boolean.FALSE)});
            }
            if (changed) {
                fireObjectStateCleared(statePath);
            }
        } finally {
            endChangingObjectState();
        }
        return changed;
    }

    /**
     * Nested paths return only stored values, with no default fallback; root-level paths get the
     * fallback of get(IltState).
     */
    public Object get(IltStatePath statePath) {
        if (statePath == null) return null;
        if (statePath.getParentPath() == null) {
            return get(statePath.getLastPathComponent());
        }
        return getStateValueTable().get(statePath);
    }
    
    public IltAggregateStateValue getAggregate(IltStatePath statePath) {
        return (IltAggregateStateValue)get(statePath);
    }

    public boolean getBoolean(IltStatePath statePath) {
        Boolean b = (Boolean)get(statePath);
        return (b == null ? false : b.booleanValue());
    }
    
    public int getInteger(IltStatePath statePath) {
        Number n = (Number)get(statePath);
        return (n == null ? 0 : n.intValue());
    }
    
    public float getFloat(IltStatePath statePath) {
        Number n = (Number)get(statePath);
	return (n == null ? 0.f : n.floatValue());
    }
    
    public IltSymbolicStateValue getSymbolic(IltStatePath statePath) {
	return (IltSymbolicStateValue)get(statePath);
    }
    
    public boolean setBoolean(IltStatePath statePath, boolean value) {
        return set(statePath, (value ? Boolean.TRUE : Boolean.FALSE));
    }

    public boolean setInteger(IltStatePath statePath, int value) {
        return set(statePath, new Integer(value));
    }
    
    public boolean setFloat(IltStatePath statePath, float value) {
        return set(statePath, new Float(value));
    }
    
    public boolean setSymbolic(IltStatePath statePath, IltSymbolicStateValue value) {
        return set(statePath, value);
    }

    public boolean setAggregate(IltStatePath statePath, IltAggregateStateValue value) {
        return set(statePath, value);
    }

    //////////////////////////////////////////////////////////////
    // Notify listeners of state changes
    //////////////////////////////////////////////////////////////

    public synchronized void startChangingObjectState() {
        // Only the outermost call starts bufferization; nested calls just deepen the count. Each
        // call must be matched by one endChangingObjectState, which every mutator here guarantees
        // with finally.
        if ((changeDepth++) == 0) {
            getListenerSupport().startBufferization();
        }
    }
    
    public void endChangingObjectState() {
        IlEventListenerSupport support;
        List events;

        synchronized (this) {
            // Inner ends only unwind the depth: with two nested brackets, the first end takes the
            // depth from 2 to 1 and returns, and only the second ends bufferization.
            if ((--changeDepth) != 0) return;
            support = getListenerSupport();
            events = support.endBufferization();
            // Nothing is sent when no events were collected or nobody listens, so a bracket in
            // which nothing changed emits no ObjectStateChanged.
            if ((events == null) || !support.hasListeners() || events.isEmpty()) {
                return;
            }
        }

        // Notification happens after leaving the synchronized block, so listener code does not run
        // while this object's monitor is held.
        support.notify(this, IltObjectStateEvent.Type.ObjectStateChanged,
                       new IltObjectStateEvent(this));
    }

    /**
     * Returns before building an event when nobody listens; the support is read under the lock and
     * notified outside it, a pattern shared by the fire methods below.
     */
    public void fireObjectStateSet(IltStatePath statePath, Object value) {
        IlEventListenerSupport support = null;
        synchronized (this) {
            support = getListenerSupport();
            if (!support.hasListeners()) return;
        }
        support.notify(this, IltObjectStateEvent.Type.ObjectStateSet,
                       new IltObjectStateEvent(this, statePath, value));
    }
    
    void fireObjectStateCleared(IltStatePath statePath) {
        IlEventListenerSupport support = null;
        synchronized (this) {
            support = getListenerSupport();
            if (!support.hasListeners()) return;
        }
        support.notify(this, IltObjectStateEvent.Type.ObjectStateCleared,
                       new IltObjectStateEvent(this, statePath, null));
    }
    
    void fireObjectStateSetForState(IltState state, Object value) {
        IlEventListenerSupport support = null;
        synchronized (this) {
            support = getListenerSupport();
            if (!support.hasListeners()) return;
        }
        // Wraps the plain state in a one-component path so listeners receive a path here too.
        support.notify(this, IltObjectStateEvent.Type.ObjectStateSet,
                       new IltObjectStateEvent(this, new IltStatePath(state), value));
    }
    
    void fireObjectStateClearedForState(IltState state) {
        IlEventListenerSupport support = null;
        synchronized (this) {
            support = getListenerSupport();
            if (!support.hasListeners()) return;
        }
        support.notify(this, IltObjectStateEvent.Type.ObjectStateCleared,
                       new IltObjectStateEvent(this, new IltStatePath(state), null));
    }
    
    /**
     * Fires one ObjectStateChanged with no path or value; reset uses it to report a wholesale
     * change.
     */
    protected void fireObjectStateChanged() {
        IlEventListenerSupport support = null;
        synchronized (this) {
            support = getListenerSupport();
            if (!support.hasListeners()) return;
        }
        support.notify(this, IltObjectStateEvent.Type.ObjectStateChanged,
                       new IltObjectStateEvent(this));
    }
    
    //////////////////////////////////////////////////////////////
    // debugging
    //////////////////////////////////////////////////////////////

    void printState() {
        // Each system is cast to IltBaseSystem to read its name, so a system of another type
        // throws ClassCastException.
        System.out.println("State System = " + (stateSystem != null ? ((IltBaseSystem)stateSystem).getName() : "Nothing"));
        System.out.println("Alarm System = " + (alarmSystem != null ? ((IltBaseSystem)alarmSystem).getName() : "Nothing"));
        System.out.println(getStateValueTable());
    }

    //////////////////////////////////////////////////////////////
    // IlpCompositeAttributeValue
    //////////////////////////////////////////////////////////////

    public void attach(IltObject object) {
        // Nothing to do
    }

    public void detach(IltObject object) {
        // Nothing to do
    }

    /**
     * Resolves the name in the state system first and asks the alarm system only when that fails,
     * so a name known to both resolves to the state system's path.
     */
    public Object getAttributeValue(String name) {
        // Get state or alarm path
        IltStateSystem sys = getStateSystem();
        IltStatePath statePath = null;
        if (sys != null) {
            statePath = sys.getPath(name);
        }
        if (statePath == null) {
            IltAlarmSystem alarmSys = getAlarmSystem();
            if (alarmSys != null) {
                statePath = alarmSys.getPath(name);
            }
            if (statePath != null) {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"Alarm state path is {0}",new Object[]{statePath});
                }
            }
        }
        else {
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"State path is {0}",new Object[]{statePath});
            }
        }
        Object value = null;
        if (statePath != null) {
            value = get(statePath);
        }
        else {
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
                IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,"IltObjectState.getAttributeValue({0}): unknown path",
                    new Object[]{name});
            }
        }
        // A present state whose value is null reads as Boolean.TRUE; an unknown name leaves
        // statePath null, has(null) returns false, and the result stays null.
        if (value == null && has(statePath)) {
            value = Boolean.TRUE;
        }
        return value;
    }
}
