package ilog.tgo.model;

import ilog.tgo.mapper.state.IltBiSONETStateSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

import java.util.Collection;

/**
 * Utility class for accessing the BiSONET state system, which adds
 * a reverse primary state to the <code>IltSONET</code> states.
 */
public class IltBiSONET {
   
   // Static initialization
   static {
      Trace.BeginInit(IltBiSONET.class);
      Trace.EndInit(IltBiSONET.class);
   }

   // BiSONET state system
   private static IltStateSystem stateSystem;
   // Reverse primary state path
   private static IltStatePath reverseStatePath;

   protected IltBiSONET() {
   }

   // Returns the BiSONET state system, creating it on first use.
   public static IltStateSystem StateSystem() {
      if (stateSystem == null) {
         // stateSystem is assigned before initReverseState runs, so its own call to StateSystem()
         // returns this instance instead of recursing.
         stateSystem = IltStateSystem.New(IltrString.BiSONET_States, new IltBiSONETStateSystemMapper());
         initReverseState();
      }
      return stateSystem;
   }

   /**
    * Adds a new value to the reverse primary state.
    */
   protected static void AddNewState(IltSONET.State state) {
      // Adds another value the reverse primary state can take.
      IltSymbolicState prim = (IltSymbolicState)IltBiSONET.GetPrimaryReverseStatePath().getLastPathComponent(); 
      prim.add(state);
   }
   
   /** Creates and returns the primary reverse state path. */
   public static IltStatePath GetPrimaryReverseStatePath() {
      if (reverseStatePath == null) {
         // Building the system also creates the reverse path, so after this call it is non-null.
         IltBiSONET.StateSystem();
      }   
      return reverseStatePath;
   }

   // Initializes the Reverse state system.
   private static void initReverseState() {
      IltStateSystem sys = StateSystem();
      // Create reverse state
      IltSymbolicState primary = new IltSymbolicState(
         IltStateNames.SONET_REVERSE_STATE, IltrString.SONET_Reverse_State,
         "ilog.tgo.SONET_Reverse_State", null);
      IltSymbolicState.metainfo.addState(primary);
      primary.add(IltSONET.State.Disabled);
      primary.add(IltSONET.State.Inactive);
      primary.add(IltSONET.State.Active);
      primary.add(IltSONET.State.ActiveProtecting);
      primary.add(IltSONET.State.TroubledProtected);
      primary.add(IltSONET.State.TroubledUnprotected);
      sys.add(primary);
      
      reverseStatePath = new IltStatePath(null, primary);
      
      // The SONET primary paths are registered first and the reverse path last; the mapper is
      // initialized only after all paths exist.
      sys.useStateSystem(IltSONET.StateSystem());              
      for (IltStatePath path : (Collection<IltStatePath>) IltSONET.StateSystem().getPrimaryStates()) {
         sys.addPrimaryStatePath(path);
      }                            
      sys.addPrimaryStatePath(reverseStatePath);
      ((IltBiSONETStateSystemMapper)((IltBaseSystem)sys).getMapper()).initialize();
   }
   /**
    * The empty body suffices: calling any static method runs the static initializer.
    */
   public static void ForceInit(IltForceClassInit condition) {
      // Force the static initializer
   }
}
