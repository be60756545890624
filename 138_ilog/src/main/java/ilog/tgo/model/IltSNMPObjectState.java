/*
 * Holds the state of an SNMP-managed object: a primary SNMP state, a trap state mirrored into the
 * alarm path of the trap alarm system, and SNMP system information. The inherited state value
 * table stores both the primary state and the trap value. The trapState object is kept in step
 * with its alarm path and reports changes back through this object as its notifier. Mutators wrap
 * their updates between startChangingObjectState and endChangingObjectState in a try/finally, so
 * the end call runs even when an update throws. A class-wide default SNMP state is used when none
 * is given.
 */
package ilog.tgo.model;

import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.util.Trace;

@SuppressWarnings("serial")
public class IltSNMPObjectState
	extends IltObjectState
	implements Cloneable {

	public static IltObjectStateInfo metainfo;
	    
	static {
		Trace.BeginInit(IltSNMPObjectState.class);
		
		metainfo = new IltObjectStateInfo(IltSNMPObjectState.class, 
								 		  "SNMP states");
		
		Trace.EndInit(IltSNMPObjectState.class);
	}

	/**
	 * Class-wide default; null means Down, which GetDefaultState fills in lazily.
	 */
	private static IltSNMP.State defaultState;
	
	public static IltSNMP.State GetDefaultState() {
		if (defaultState == null) {
			defaultState = IltSNMP.State.Down;
		}
		return defaultState;
	}

	/**
	 * Passing null restores Down as the default; existing objects keep their current state.
	 */
	public static void SetDefaultState(IltSNMP.State state) {
		if (state == null) {
			state = IltSNMP.State.Down;
		}
		defaultState = state;
	}
	
	private IltTrap.State trapState = new IltTrap.State();
	private IltSNMP.SystemInfo systemInfo = new IltSNMP.SystemInfo();
	
	/**
	 * Registers both the primary value and the trap state's value in the table before attaching
	 * this object as the trap state's notifier.
	 */
	public IltSNMPObjectState(IltSNMP.State state) {
		super(IltSNMP.StateSystem(), IltTrap.GetAlarmSystem());
		super.set(IltSNMP.GetPrimaryStatePath(), state);
		super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
				  this.trapState.getValue());
		this.trapState.setNotifier(this);
	}

	public IltSNMPObjectState() {
		this(GetDefaultState());
	}

	/**
	 * super.clone copies field references, so the clone gets its own trap state and a cloned
	 * system info instead of sharing them with this object. The new trap state is built over the
	 * clone's own alarm aggregate and uses the clone as its notifier.
	 */
	public Object clone() {
		try {
			IltSNMPObjectState state = (IltSNMPObjectState) super.clone();
			IltAggregateStateValue alarmAggregate = state.getAggregate(IltTrap.GetAlarmSystem().getAlarmStatePath());
			state.trapState = new IltTrap.State(alarmAggregate);
			state.trapState.setNotifier(state);
			state.systemInfo = (IltSNMP.SystemInfo)this.systemInfo.clone();
			return state;
		} catch (CloneNotSupportedException ignored) {
			// IltSNMPObjectState implements Cloneable, so super.clone is not expected to throw
			// here.
			throw new InternalError();
		}
	}
	
	/**
	 * Objects of different concrete classes never compare equal, even when their tables and system
	 * info match.
	 */
	public boolean equals(Object object) {
		boolean result = false;
		if (object instanceof IltSNMPObjectState) {
			IltSNMPObjectState objectState = (IltSNMPObjectState) object;
			result = getClass() == objectState.getClass()
				&& getStateValueTable().equals(objectState.getStateValueTable())
				&& getSystemInfo().equals(objectState.getSystemInfo());
		}
		return result;
	}

	
	public IltSNMP.State getState() {
		return (IltSNMP.State) super.get(IltSNMP.GetPrimaryStatePath());
	}
	
	/**
	 * A null argument selects the current class-wide default.
	 */
	public void setState(IltSNMP.State state) {
		if (state == null) {
			state = GetDefaultState();
		}
		startChangingObjectState();
		try {
			super.set(IltSNMP.GetPrimaryStatePath(), state);
		} finally {
			endChangingObjectState();
		}
	}

	public IltState getAlarmState() {
		return null;
	}

	public IltState getTrapState() {
		return this.trapState;
	}

	/**
	 * The argument must be non-null because it is cloned. The old trap state is detached from the
	 * notifier first so it stops reporting to this object, and the stored copy takes over the same
	 * notifier. A copy is kept so later changes to the caller's object do not reach this one.
	 */
	public void setTrapState(IltTrap.State state) {
		IltStateValueChangeNotifier notifier;
		if (this.trapState == null) {
			notifier = this;
		} else {
			notifier = this.trapState.getNotifier();
			this.trapState.setNotifier(null);
		}
		this.trapState = (IltTrap.State) state.clone();
		super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
				  this.trapState.getValue());
		this.trapState.setNotifier(notifier);
	}

	public IltSNMP.SystemInfo getSystemInfo() {
		return this.systemInfo;
	}

	/**
	 * Null is ignored. An existing info object is filled in place with copy, so a reference
	 * obtained earlier from getSystemInfo sees the new values.
	 */
	public void setSystemInfo(IltSNMP.SystemInfo systemInfo) {
		if (systemInfo == null) {
			return;
		}
		if (this.systemInfo != null) {
			this.systemInfo.copy(systemInfo);
		} else {
			this.systemInfo = (IltSNMP.SystemInfo)systemInfo.clone();
		}
	}

	/**
	 * SNMP and trap states are compared against this object's own fields; any other state goes to
	 * the inherited lookup.
	 */
	public boolean has(IltState state) {
		if (state instanceof IltSNMP.State) {
			return getState().equals(state);
		} else if (state instanceof IltTrap.State) {
			return this.trapState.equals(state);
		} else {
			return super.has(state);
		}
	}
	
	
	
	public boolean set(IltState state) {
		boolean changed = false;
		if (state instanceof IltSNMP.State) {
			changed = getState().equals(state);
			setState((IltSNMP.State) state);
		} else if (state instanceof IltTrap.State) {
			changed = this.trapState.equals(state);
			setTrapState((IltTrap.State) state);
		} else {
			changed = super.set(state);
		}
		return changed;
	}

	
	/**
	 * Clearing an SNMP state reverts to the default state. Clearing a trap state resets the trap
	 * object and fires a cleared event for the given state inside one change bracket.
	 */
	public boolean clear(IltState state) {
		boolean changed = false;
		if (state instanceof IltSNMP.State) {
			changed = GetDefaultState().equals(state);
			setState(null);
		} else if (state instanceof IltTrap.State) {
			startChangingObjectState();
			try {
				changed = this.trapState.equals(state);
				this.trapState.reset();
				fireObjectStateClearedForState(state);
			} finally {
				endChangingObjectState();
			}
		} else {
			changed = super.clear(state);
		}
		return changed;
	}

	
	public void reset() {
		startChangingObjectState();
		try {
			super.reset();
			this.trapState.reset();
			// Writes the default primary state and the reset trap value back into the table after
			// the base reset, so both paths hold values before the change event is fired.
			super.set(IltSNMP.GetPrimaryStatePath(), GetDefaultState());
			super.set(IltTrap.GetAlarmSystem().getAlarmStatePath(),
						  this.trapState.getValue());
			fireObjectStateChanged();
		} finally {
			endChangingObjectState();
		}
	}

	public IltState getPrimaryState() {
		return getState();
	}
	
	/**
	 * Attachment is delegated to the system info only.
	 */
	public void attach(IltObject target) {
		this.systemInfo.attach(target);
	}
	
	public void detach(IltObject target) {
		this.systemInfo.detach(target);
	}
	
	void printState() {
		this.systemInfo.debug();
		super.printState();
	}
}
