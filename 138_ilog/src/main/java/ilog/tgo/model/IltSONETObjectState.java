package ilog.tgo.model;

import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Level;

/**
 * The object state for the SONET state system.
 */
public class IltSONETObjectState
    extends IltObjectState
    implements Cloneable {
    
    // Class info
    public static IltObjectStateInfo metainfo;
    
    static {
	Trace.BeginInit(IltSONETObjectState.class);
	metainfo = new IltObjectStateInfo(IltSONETObjectState.class, "Link states");
	Trace.EndInit(IltSONETObjectState.class);
    }

    /**
     * The object's current state.
     */
    private IltSONET.State currentState;
    
    /**
     * The current protections on the from point.
     */
    Vector fromProtections;
    
    /**
     * The current protections on the to point.
     */
    Vector toProtections;
    
    /**
     * Whenever this field is replaced, its value is also stored at the alarm state path.
     */
    private IltAlarm.State alarmState;
    private static IltSONET.State defaultState;
    
    /**
     * Gets the default SONET state.
     * The default is IltSONET.State.Inactive.
     * @return The default state.
     */
    public static IltSONET.State GetDefaultState() {
	// Falls back to Inactive on first use, so the returned default is never null.
	if (defaultState == null)
	  defaultState = IltSONET.State.Inactive;
	    
	return defaultState;
    }
    
    /**
     * Sets the initial state.
     * The {@link #reset}
     * method initializes IltSONETObjectState to the
     * specified state.
     * If <code>null</code> is specified, IltSONET.State.Inactive is used.
     * @param defaultState The default (initial) state.
     */
    public static void SetDefaultState(IltSONET.State defaultState) {
	IltSONETObjectState.defaultState = defaultState == null ? IltSONET.State.Inactive : defaultState;
    }
    
    /**
     * Creates an <code>IltSONETObjectState</code> object in the specified state.
     * <p/>
     * @param newState The initial state.
     */
    public IltSONETObjectState(IltSONET.State newState) {
	super(IltSONET.StateSystem(),IltAlarm.GetAlarmSystem());
	// Unlike setState(), a null newState is stored as given, not replaced by the default.
	currentState = newState;
	alarmState = new IltAlarm.State();
        
	super.set(IltSONET.GetPrimaryStatePath(),newState);
	super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
	    
	// The notifier is attached only after both initial values are stored.
	alarmState.setNotifier(this);
    }

    /**
     * Creates an <code>IltSONETObjectState</code> object in the
     * default state.
     * The default state is {@link #GetDefaultState}.
     * @see #GetDefaultState
     */
    public IltSONETObjectState() {
	this(GetDefaultState());
    }

    // ##################################################################
    // Trail API
    // ##################################################################
    
    public Vector getFromProtections() {
	// Created on first access, so callers never get null. clone() copies a null list as null.
	if (fromProtections == null)
	    fromProtections = new Vector();
	
	return fromProtections;
    }

    
    public Vector getToProtections() {
	if (toProtections == null)
	    toProtections = new Vector();
	
	return toProtections;
    }

    public Object clone() {
	IltSONETObjectState o = null;
	try {
	    // The alarm state and the protection lists are replaced below, so the copy shares neither
	    // with this object.
	    o = (IltSONETObjectState) super.clone();

	    // Copies alarms from the state value table
	    IltStateValueTable stateValueTable = o.getStateValueTable();
	    IltStatePath alarmStatePath = getAlarmSystem().getAlarmStatePath();
	    // If the copied table already holds an alarm value, the copy's alarm state wraps it.
	    // Otherwise this alarm state is cloned and its value stored in the copy.
	    if(stateValueTable.has(alarmStatePath)) {
		IltAggregateStateValue alarm = o.getAggregate(alarmStatePath);
		o.alarmState = new IltAlarm.State(alarm);
	    } else {
		o.alarmState = (IltAlarm.State) alarmState.clone();
		o.set(alarmStatePath, o.alarmState.getValue());
	    }
	    // Points the copy's alarm at the copy, not at this object.
	    o.alarmState.setNotifier(o);	    

	} catch (CloneNotSupportedException e) {
	    // This should never happen
	    throw new InternalError();
	}
	    
	o.currentState = currentState;
	// Vector.clone() copies the list, not the protections in it.
	o.fromProtections = (fromProtections == null)? null : (Vector) fromProtections.clone();
	o.toProtections = (toProtections == null)? null : (Vector) toProtections.clone();

	return o;
    }

    /**
     * Gets the current state of the link.
     * By default, the object is in {@link #GetDefaultState}.
     * @return The current state.
     * @see #setState
     * @see #setProtections
     */
    public IltSONET.State getState() {
	return currentState;
    }

    /**
     * Changes the state of the link.
     * If the specified state is 
     * <code>null</code>, then the state is set to 
     * {@link #GetDefaultState}.
     * @param state The new state.
     * @see #getState
     * @see IltBiSONET
     */
    public void setState(IltSONET.State state) {
	IltSONET.State newState = state == null ? GetDefaultState() : state;
	currentState = newState;
	super.set(IltSONET.GetPrimaryStatePath(), newState);
    }
    
    /**
     * Checks if the link carries a given protection at a given end.
     * @param end The end of the protection to be checked.
     * @param protection The protection to check for.
     * @return <code>true</code> if found <code>false</code> if not found.
     */
    public boolean hasProtection(IltSONET.End end, IltSONET.Protection protection) {
	// Index 0 selects the from end and any other index the to end. A null end throws
	// NullPointerException.
	Vector v = (end.index==0) ? getFromProtections() : getToProtections();
	return (v.indexOf(protection) >= 0);
    }

    /**
     * Add a given protection to the object state of SONET.
     * @param end The end of the protection to be checked.
     * @param protection The protection to add.
     */
    public void addProtection(IltSONET.End end, IltSONET.Protection protection) {
	Vector v = (end.index==0) ? getFromProtections() : getToProtections();
	// A duplicate is ignored and leaves the state table untouched.
	if (v.indexOf(protection) >= 0)
	    return;
	v.addElement(protection);
        // The table entry is the protection appended to that end's protections path, with a null
        // value.
        super.set(new IltStatePath((end.index == 0 ? 
                                        IltSONET.GetFromProtectionsPath() : 
                                        IltSONET.GetToProtectionsPath()), 
                                       protection), 
                      null);
    }

    /**
     * Removes a given protection from the object state of SONET.
     * Note: the operation is performed at object state level and does
     * not take into account the real node protections.
     * @param end The end of the protection to remove.
     * @param protection The protection to remove.
     * @return <code>true</code> if removed, <code>false</code> if not present.
     */
    public boolean removeProtection(IltSONET.End end, IltSONET.Protection protection) {
        Vector v;
        IltStatePath path;
        if (end.index==0) {
            v = getFromProtections();
            path = new IltStatePath(IltSONET.GetFromProtectionsPath(), protection);
        } else {
            v = getToProtections();
            path = new IltStatePath(IltSONET.GetToProtectionsPath(), protection);
        }
	// The table entry is cleared even when the protection was not in the list. The result reports
	// only the list.
	boolean removed = v.removeElement(protection);
        super.clear(path);
        return removed;
    }

    /**
     * Gets an enumeration on the protections.
     * @param end The end of the protection to be checked.
     * @return The enumeration on the protections.
     */
    public Enumeration getProtections(IltSONET.End end) {
	Vector v = (end.index==0) ? getFromProtections() : getToProtections();
	// The enumeration reads the stored list itself, not a copy.
	return v.elements();
    }

    /**
     * Replaces the protections on the given end of the link.
     * @param end The specified end
     * @param protections The protections to set.
     * @see #setState
     */
    public void setProtections(IltSONET.End end, IltSONET.Protection[] protections) {
	// Removal and additions share one change bracket, and finally closes it even if an add throws.
	// A null array throws after the old protections are already removed. Duplicates in the array
	// are added once.
	startChangingObjectState();
	try {
	    removeAllProtections(end);
	    for (int i=0; i<protections.length; i++) {
		addProtection(end, protections[i]);
	    }
	} finally {
	    endChangingObjectState();
	}
    }

    /**
     * Removes all the protections on the given end of the SONET network segment.
     * @param end The end of the link where protections are to be removed.
     */
    public void removeAllProtections(IltSONET.End end) {
	if (end.index==0) { 
            getFromProtections().removeAllElements();
            // Clears the whole aggregate path for that end at once.
            super.clear(IltSONET.GetFromProtectionsPath());
        } else {
            getToProtections().removeAllElements(); 
            super.clear(IltSONET.GetToProtectionsPath());
        }
    }

    /**
     * Gets the alarm state of the link.
     * <p/>
     * @return The link's alarm state.
     */
    public IltState getAlarmState() {
	return alarmState;
    }
    
    /**
     * Sets the alarm state of this object.
     * If the link already has a listener
     * on the existing alarm state,
     * it will be switched to the specified alarm.
     * @param alarmState The new alarm state.
     * @see #getAlarmState
     */
    public void setAlarmState(IltAlarm.State alarmState) {
	Object s = null;
	IltStateValueChangeNotifier n;
	// The existing notifier moves from the old alarm state to the new one. This object becomes the
	// notifier only when there is no alarm state yet.
	if (this.alarmState == null)
	    n = this;
	else {
	    n = this.alarmState.getNotifier();
	    this.alarmState.setNotifier(null);
	}
	// The clone is stored, not the caller's instance. A null argument throws NullPointerException.
	this.alarmState = (IltAlarm.State) alarmState.clone();
	super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(),this.alarmState.getValue());
	this.alarmState.setNotifier(n);
    }

    // ##################################################################
    // IltObjectState
    // ##################################################################

    /**
     * Checks if the link is in the given state.
     * @param state The state to check.
     * @return <code>true</code> if this link is in the given state,
     * <code>false</code> if not.
     */
    public boolean has(IltState state) {
	boolean result = false;
	// A protection counts if it is present on either end. Unmanaged states are logged at INFO and
	// give false.
	if (state instanceof IltSONET.State) {
	    result = (currentState == state);
	} else if (state instanceof IltSONET.Protection) {
	    result = (hasProtection(IltSONET.End.From, (IltSONET.Protection)state) ||
		      hasProtection(IltSONET.End.To, (IltSONET.Protection)state));
	} else if (state instanceof IltAlarm.State) {
	    result = alarmState.equals(state);
	} else if(isInSystems(state)) {
	    result = super.has(state);
	} else {
	    if(IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
		IltModelLoggers.ilog_tgo_model_state.log(Level.INFO,
					 "IltSONETObjectState.has({0}): bad state",
					 new Object[] { state.getName() } );
	}
	return result;
    }
    
    /**
     * Places this link in the given state.
     * @param state The state to set.
     * @see ilog.tgo.graphic.IltBaseStyleMapping
     */
    public boolean set(IltState state) {
	// Each branch returns whether the object was already in that state before the change.
	boolean result = false;
	if (state instanceof IltSONET.State) {
	    result = (currentState == state);
	    setState((IltSONET.State) state);
	} else if (state instanceof IltSONET.Protection) {
	    startChangingObjectState();
            try {
                boolean from = getFromProtections().indexOf(state) >= 0;
                boolean to = getToProtections().indexOf(state) >= 0;
                // Added to both ends. The result is true only if the protection was already on
                // both.
                addProtection(IltSONET.End.From, (IltSONET.Protection) state);
                addProtection(IltSONET.End.To, (IltSONET.Protection) state);
                result = from && to;
            } finally {
		endChangingObjectState();
	    }
	} else if (state instanceof IltAlarm.State) {
	    result = alarmState.equals(state);
	    setAlarmState((IltAlarm.State) state);
	} else if (isInSystems(state)) {
	    result = super.set(state);
        }
        else {
            if(IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
                IltModelLoggers.ilog_tgo_model_state.log(Level.INFO, 
					 "IltSONETObjectState.set({0}): bad state",
					 new Object[] { state.getName() } );
	}
	return result;
    }

    /**
     * Places this link in none of the given states (if possible).
     * @param state The state to clear.
     * @return <code>true</code> if the state was cleared, 
     * <code>false</code> otherwise.
     */
    public boolean clear(IltState state) {
	boolean result = false;
	startChangingObjectState();
	try {
	    if (state instanceof IltSONET.State) {
		// Any SONET state passed in resets the link to the default. The result says whether that
		// state was current.
		result = (currentState == state);
		setState(null);
	    } else if (state instanceof IltSONET.Protection) {
		boolean fromRemoved = removeProtection(IltSONET.End.From, (IltSONET.Protection) state);
		boolean toRemoved = removeProtection(IltSONET.End.To, (IltSONET.Protection) state);
		// True if the protection was removed from either end.
		result = fromRemoved || toRemoved;
	    } else if (state instanceof IltAlarm.State) {
		boolean equals = alarmState.equals(state);
		alarmState.reset();
		fireObjectStateClearedForState(state);
		result = equals;
	    } else if(isInSystems(state)) {
		result = super.clear(state);
	    } else {	
				if(IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
					IltModelLoggers.ilog_tgo_model_state.log(Level.INFO, 
											  "IltSONETObjectState.clear({0}): bad state",
											  new Object[] { state.getName() } );
	    }
	} finally {
	    endChangingObjectState();
	}
	return result;
    }

    /**
     * Clears all states: the link's states, protection and alarms are removed.
     * <p/>
     */
    public void reset() {
	startChangingObjectState();
	try {
	    // Order: protections and alarm are cleared, then super.reset(). The default state and the
	    // alarm value are set again afterwards, and one change event fires inside the bracket.
	    removeAllProtections(IltSONET.End.From);
	    removeAllProtections(IltSONET.End.To);
	    clear(alarmState);
	    super.reset();
	    setState(null);
	    super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
	    fireObjectStateChanged();
	} finally {
	    endChangingObjectState();
	}
    }
    
    public IltState getPrimaryState() {
	// The SONET state is the primary state, matching IltSONET's primary path.
	return getState();
    }
}
