package ilog.tgo.model;

import ilog.tgo.util.Trace;

/**
 * State of a bidirectional SONET-based object. 
 * <P>
 * In addition to the SONET primary state, a reverse primary state
 * of type <code>IltSONET.State</code> is kept.
 * <P>
 * The <code>{@link #setReverseState(IltSONET.State)}</code> and <code>{@link #getReverseState()}</code>
 * methods are provided for easy access to the SONET primary reverse state.
 * @see IltSONET
 * @see IltBiSONET
 */
public
class IltBiSONETObjectState
   extends IltSONETObjectState
   implements Cloneable
{
   public static IltObjectStateInfo metainfo;

   static {
      Trace.BeginInit(IltBiSONETObjectState.class);
      metainfo = new IltObjectStateInfo(IltBiSONETObjectState.class, "Bi SONET link states");
      Trace.EndInit(IltBiSONETObjectState.class);
   }
   
   private IltSONET.State reverseState;

   public
   Object clone() { 
      IltBiSONETObjectState os = (IltBiSONETObjectState)super.clone();
      // super.clone() handles the SONET parts; the reverse state value is shared by reference.
      os.reverseState = reverseState;
      return os;
   }

   /**
    * The default reverse state of the SONET-based objects when created.
    * The initial default reverse state is <code>IltSONET.State.Inactive</code>.
    * 
    * @see IltSONET.State
    */
   public static IltSONET.State GetDefaultReverseState() {
      // Lazily set to Inactive, so the returned default is never null.
      if (defaultReverseState == null) {
         defaultReverseState = IltSONET.State.Inactive;
      }
      return defaultReverseState;
   }
   private static IltSONET.State defaultReverseState;
   /**
    * @see #GetDefaultReverseState
    */
   public static void SetDefaultReverseState(IltSONET.State state) {
      // Null restores Inactive rather than storing null.
      defaultReverseState = (state != null) ? state : IltSONET.State.Inactive;
   }
   
   // Constructs an object state with the given primary and reverse states
   public
   IltBiSONETObjectState(IltSONET.State state, IltSONET.State state_reverse)
   {
      super(state);				// IltSONETObjectState super constructor
      // Must follow super(): the reverse path belongs to the BiSONET system, so the system is
      // switched before setReverseState writes it.
      setStateSystem(IltBiSONET.StateSystem());	// use the BiSONET state system
      setReverseState(state_reverse);      
   }

   /**
    * Constructs an object state.
    */
   public IltBiSONETObjectState() {
      this(GetDefaultState(), GetDefaultReverseState());
   }

   /**
    * Gets the reverse primary state.
    */
   public IltSONET.State getReverseState() {
      return reverseState;
   }

   /**
    * Sets the reverse primary state.
    */
   public void setReverseState(IltSONET.State state) {
      // Null means the configured default, so the reverse state never becomes null here.
      reverseState = (state != null) ? state : GetDefaultReverseState();
      super.set(IltBiSONET.GetPrimaryReverseStatePath(), reverseState);
   }

   /**
    * Resets all states.
    */
   public void reset() {
      startChangingObjectState();
      try {
         // The reverse state is set after super.reset() so it ends up at the default; the whole
         // reset is one change batch.
         super.reset();
         setReverseState(null);
         fireObjectStateChanged();
      } finally {
         endChangingObjectState();
      }
   }

}
