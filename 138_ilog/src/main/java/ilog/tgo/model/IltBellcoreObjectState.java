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
 * State of a Bellcore-based object. 
 * <P>
 * The primary state is always of the same system (<code>IltBellcore.State</code>) and accessible using the 
 * following methods:
 * <ul>
 * <li><code>{@link #setState(IltBellcore.State)}</code></li>
 * <li><code>{@link #getState()}</code></li>
 * </ul>
 * Secondary states are also accessible using the following 
 * methods:
 * <ul>
 * <li><code>{@link #addSecState(IltState)}</code></li>
 * <li><code>{@link #hasSecState(IltState)}</code></li>
 * <li><code>{@link #removeSecState(IltState)}</code></li>
 * <li><code>{@link #getSecStates()}</code></li>
 * <li><code>{@link #setSecStates(Enumeration)}</code></li>
 * <li><code>{@link #removeAllSecStates()}</code></li>
 * </ul>
 * 
 * @see IltBellcore
 */
public
class IltBellcoreObjectState
   extends IltObjectState
   implements Cloneable
{
   public static IltObjectStateInfo metainfo;

   static {
      Trace.BeginInit(IltBellcoreObjectState.class);
      metainfo = new IltObjectStateInfo(IltBellcoreObjectState.class, "Bellcore-based states");
      Trace.EndInit(IltBellcoreObjectState.class);
   }

   private IltBellcore.State bellcoreState;
   private Vector secStates;

   private IltAlarm.State alarmState;

   /**
    * Copies share no mutable object with the source: the alarm state and the secondary list are
    * rebuilt for the copy, while the primary state value is shared by reference.
    */
   public
   Object clone() { 
      try {
         // super.clone() copies fields by reference; the lines below replace the alarm state and
         // the secondary list so the copy never modifies the source's objects.
         IltBellcoreObjectState os = (IltBellcoreObjectState)super.clone();
         os.bellcoreState = bellcoreState;
         IltStateValueTable table = os.getStateValueTable();
         IltStatePath alarmPath = getAlarmSystem().getAlarmStatePath();
         // If the copied table already holds an alarm value, the copy's alarm state is rebuilt
         // from that aggregate; otherwise the source's alarm state is cloned and written into the
         // copy's table.
         if (table.has(alarmPath)) {
            // Restore the alarm state
            IltAggregateStateValue aggr = os.getAggregate(alarmPath);
            os.alarmState = new IltAlarm.State(aggr);
         } else {
            // Clone the alarm state
            os.alarmState = (IltAlarm.State)alarmState.clone();
            // Set alarm state in object state
            os.set(alarmPath, os.alarmState.getValue());
         }
         // The notifier must point at the copy, not the source, or alarm changes on the copy would
         // be reported to the original.
         os.alarmState.setNotifier(os);
         // Shallow copy: a separate list holding the same state objects.
         os.secStates = (Vector)secStates.clone();
         return os;
      } catch (CloneNotSupportedException e) {
         // shouldn't get here
         throw new InternalError();
      }
   }

   /**
    * The default state of the Bellcore-based objects when created.
    * The initial default state is <code>IltBellcore.State.EnabledIdle</code>.
    * 
    * @see IltBellcore.State
    */
   public static IltBellcore.State GetDefaultState() {
      // Lazily set to EnabledIdle, so the returned default is never null.
      if (defaultState == null) {
         defaultState = IltBellcore.State.EnabledIdle;
      }
      return defaultState;
   }

   private static IltBellcore.State defaultState;

   /**
    * @see #GetDefaultState
    */
   public static void SetDefaultState(IltBellcore.State state) {
      // Passing null restores EnabledIdle rather than storing null.
      defaultState = (state != null) ? state : IltBellcore.State.EnabledIdle;
   }


   // Constructs an object state with the given primary state
   public
   IltBellcoreObjectState(IltBellcore.State state)
   {
      super(IltBellcore.StateSystem(), IltAlarm.GetAlarmSystem());
      // Stored as given; only setState substitutes the default for null.
      bellcoreState = state;
      secStates = new Vector();
      alarmState = new IltAlarm.State();
      super.set(IltBellcore.GetPrimaryStatePath(), bellcoreState);
      // The alarm value is written into the table before the notifier is attached.
      super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
      alarmState.setNotifier(this);
   }

   /**
    * Constructs an object state.
    */
   public
   IltBellcoreObjectState() {
      this(GetDefaultState());
   }

   /**
    * Gets the Bellcore primary state.
    */
   public
   IltBellcore.State getState() {
      return bellcoreState;
   }

   /**
    * Sets the Bellcore primary state.
    */
   public
   void setState(IltBellcore.State state) {
      // Null means the configured default, so this method never leaves the primary state null.
      bellcoreState = (state != null) ? state : GetDefaultState();
      super.set(IltBellcore.GetPrimaryStatePath(), bellcoreState);
   }

   /**
    * Returns <code>true</code> if the specified secondary state is currently set.
    * @param state - A secondary state.
    * 
    * @see #addSecState
    * @see #removeSecState
    * @see #getSecStates
    */
   public
   boolean hasSecState(IltState state) {
      return secStates.contains(state);
   }

   /**
    * Adds the specified secondary state.
    * @param state - A secondary state.
    * 
    * @see #hasSecState
    * @see #removeSecState
    * @see #getSecStates
    * @see #setSecStates
    */
   public
   boolean addSecState(IltState state) 
   {
      // Already present: nothing changes, no change batch is opened, and true reports the previous
      // flag. Duplicates are never added here.
      if (secStates.contains(state)) return true;

      // The list and the table are updated inside one change batch; finally closes the batch even
      // if the table update throws.
      startChangingObjectState();
      try {
         secStates.addElement(state);
         super.set(state);
      } finally {
         endChangingObjectState();
      }
      // False: the state was not set before this call.
      return false;
   }

   /**
    * Removes the specified secondary state.
    * @param state - A secondary state.
    * 
    * @see #hasSecState
    * @see #addSecState
    * @see #getSecStates
    * @see #setSecStates
    */
   public
   boolean removeSecState(IltState state)
   {
      // The table entry is cleared even when the state is not in the list; the result reports only
      // list membership.
      startChangingObjectState();
      try {
         boolean res = secStates.removeElement(state);
         super.clear(state);
         return res;
      } finally {
         endChangingObjectState(); 
      }
   }

   /**
    * Removes all secondary states.
    * 
    * @see #hasSecState
    * @see #removeSecState
    * @see #getSecStates
    * @see #setSecStates
    */
   public
   void removeAllSecStates() {
      startChangingObjectState();
      try {
         // Each state is cleared from the table before the list being enumerated is emptied.
         Enumeration elements = secStates.elements();
         while (elements.hasMoreElements()) {
            super.clear((IltState)elements.nextElement());
         }
         secStates.removeAllElements();
      } finally {
         endChangingObjectState();
      }    
   }

   /**
    * Returns an enumeration over the current set of secondary states.
    * @see #setSecStates
    * @see #addSecState
    * @see #removeSecState
    */
   public
   Enumeration getSecStates() {
      // Enumerates the live list, not a copy.
      return secStates.elements();
   }

   /**
    * Sets all secondary states.
    * @param states - An enumeration over the current set of secondary states.
    * 
    * @see #getSecStates
    * @see #addSecState
    * @see #removeSecState
    * @see #removeAllSecStates
    */
   public
   void setSecStates(Enumeration states) {
      startChangingObjectState();
      try {
         // Runs its own change batch nested inside this one.
         removeAllSecStates();
         while (states.hasMoreElements()) {
            IltState state = (IltState)states.nextElement();
            // Unlike addSecState, entries are not checked for duplicates.
            secStates.addElement(state);
            super.set(state);
         }
      } finally {
         endChangingObjectState();
      }
   }

   /**
    * Gets the alarm state.
    * <P>
    * Note that this method never returns <code>null</code>.
    */
   public 
   IltState getAlarmState() {
      return alarmState;
   }

   /**
    * Sets the alarm state. A copy of the given state is stored.
    */
   public 
   void setAlarmState(IltAlarm.State state) {
      // The new alarm state keeps the notifier of the one it replaces, or this object when there
      // was none.
      IltStateValueChangeNotifier notifier = (alarmState == null) ? this : alarmState.getNotifier();
      // Detaches the old alarm state so it no longer reports to this object.
      if (alarmState != null) alarmState.setNotifier(null);
      // A copy is stored, so later changes to the caller's object do not reach this state; a null
      // argument throws here.
      alarmState = (IltAlarm.State)state.clone();
      super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
      alarmState.setNotifier(notifier);
   }

   /**
    * Returns <code>true</code> if this object state has the specified state.
    * @see IltObjectState#has(IltState)
    */
   public
   boolean has(IltState state) {
      // Primary states are compared by identity, secondary states by list membership and alarm
      // states by equals(); any other state counts only if it belongs to one of this object's
      // systems.
      if (state instanceof IltBellcore.State) {
         return (bellcoreState == state);
      } else if (state instanceof IltBellcore.SecState 
                 || state instanceof IltMisc.SecState) { 
         return hasSecState(state);
      } else if (state instanceof IltAlarm.State) {
         return alarmState.equals(state);
      }

      boolean ret = false;
      if (isInSystems(state)) {
         ret = super.has(state);
      } else {
         // States outside this object's systems are logged and reported as not set.
         if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(
               Level.INFO, 
               "IltBellcoreObjectState.has({0}): bad state", new Object[] {state.getName()});
         }
      }
      return ret;
   }

   /**
    * Sets a state and returns the previous value of the state.
    * @return The old state flag value.
    */
   public
   boolean set(IltState state) {
      // Each branch records the flag before changing it, so the return value is the previous one.
      boolean old = false;
      if (state instanceof IltBellcore.State) {
         old = (bellcoreState == state);
         setState((IltBellcore.State)state);
      } else if (state instanceof IltBellcore.SecState 
                 || state instanceof IltMisc.SecState) {
         old = addSecState(state);
      } else if (state instanceof IltAlarm.State) {
         old = alarmState.equals(state);
         setAlarmState((IltAlarm.State)state);
      } else if (isInSystems(state)) {
         old = super.set(state);
      } else {
         // Unknown states change nothing and return false.
         if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
            IltModelLoggers.ilog_tgo_model_state.log(
               Level.INFO,
               "IltBellcoreObjectState.set({0}): bad state", new Object[] {state.getName()});
         }
      }
      return old;
   }

   /**
    * @see IltObjectState#clear(IltState)
    * 
    */
   public
   boolean clear(IltState state) {
      boolean old = false;
      
      startChangingObjectState();
      try {
         if (state instanceof IltBellcore.State) {
            old = (bellcoreState == state);
            // Clearing the primary state restores the default rather than leaving it empty.
            setState(null);
         } else if (state instanceof IltBellcore.SecState 
                    || state instanceof IltMisc.SecState) {
            old = removeSecState(state);
         } else if (state instanceof IltAlarm.State) {
            old = alarmState.equals(state);
            // The alarm state is reset in place, so its notifier stays attached; the cleared event
            // is fired explicitly.
            alarmState.reset();
            fireObjectStateClearedForState(state);
         } else if (isInSystems(state)) {
            old = super.clear(state);
         } else {
            if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO)) {
               IltModelLoggers.ilog_tgo_model_state.log(
                  Level.INFO,
                  "IltBellcoreObjectState.clear({0}): bad state", new Object[] {state.getName()});
            }
         }
      } finally {
         endChangingObjectState();
      }
      return old;
   }

   /**
    * Resets all states.
    */
   public 
   void reset() {
      // Order matters: secondary states and the alarm go first, then super.reset(), and only after
      // it are the primary default and the alarm value written back, so whatever super.reset()
      // does to the table, both end up present.
      startChangingObjectState();
      try {
         removeAllSecStates();
         clear(alarmState);
         super.reset();
         setState(null);
         super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
         fireObjectStateChanged();
      } finally {
         endChangingObjectState();
      }
   }
      
   /**
    * @see IltObjectState#getPrimaryState() 
    */
   public
   IltState getPrimaryState() {
      return getState();
   }

}
