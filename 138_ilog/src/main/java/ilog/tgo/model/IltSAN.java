/*
 * Owns the lazily built state system for SAN secondary states and the twelve predefined SecState
 * constants that fill it. Loading IltSAN runs its static block, which calls StateSystem(). That
 * call creates the system with an IltSANStateSystemMapper, adds each predefined SecState and then
 * initializes the mapper. Reading SecState.IO during that step triggers SecState's static block,
 * which builds all the constants before they are added. NewSecState lets callers register further
 * states later, each added to the same system and set up in the mapper.
 */
package ilog.tgo.model;

import ilog.tgo.mapper.state.IltSANStateSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

public class IltSAN {

	/**
	 * Shared by all callers; null until the first StateSystem() call.
	 */
	private static IltStateSystem stateSystem;
	
	public static IltStateSystem StateSystem() {
		if (stateSystem == null) {
			// The field must be assigned before initializeSecStates runs, because that method
			// calls StateSystem() again and would otherwise create a second system recursively.
			stateSystem = IltStateSystem.New(IltStateNames.SAN, new IltSANStateSystemMapper());
			initializeSecStates();
		}
		return stateSystem;
	}

	/**
	 * Builds a state with no bundle key and registers it in the shared system, creating the system
	 * first if needed. It then has the SAN mapper initialize entries for this single state.
	 */
	public static SecState NewSecState(String name, String displayName) {
		SecState state = new SecState(name, displayName, null);
		StateSystem().add(state);
		((IltSANStateSystemMapper)((IltBaseSystem)StateSystem()).getMapper()).initializeMapper(state);
		return state;
	}
	
	private static void initializeSecStates() {
		// Returns the field just assigned in StateSystem(), not a new system.
		final IltStateSystem system = StateSystem();
		system.add(IltSAN.SecState.IO);
		system.add(IltSAN.SecState.Allocated);
		system.add(IltSAN.SecState.Available);
		system.add(IltSAN.SecState.BackRecovery);
		system.add(IltSAN.SecState.Bandwidth);
		system.add (IltSAN.SecState.Capacity);
		system.add (IltSAN.SecState.CapacityUtilization);
		system.add (IltSAN.SecState.CPU);
		system.add (IltSAN.SecState.DataAccessDelay);
		system.add (IltSAN.SecState.Fragmentation);
		system.add (IltSAN.SecState.LostData);
		system.add (IltSAN.SecState.Usage);
		((IltSANStateSystemMapper)((IltBaseSystem)system).getMapper()).initialize();
	}
	
	protected IltSAN() {
	}


	/**
	 * A limited numeric state. The twelve public constants are created once in the static block
	 * below, each from a state name, a localized display name and a resource key.
	 */
	public static class SecState extends IltLimitedNumericState {
		
		public static SecState IO;
		public static SecState Allocated;
		public static SecState Available;
		public static SecState BackRecovery;
		public static SecState Bandwidth;
		public static SecState Capacity;
		public static SecState CapacityUtilization;
		public static SecState CPU;
		public static SecState DataAccessDelay;
		public static SecState Fragmentation;
		public static SecState LostData;
		public static SecState Usage;
		
		public static IltStateInfo metainfo;

		static {
			Trace.BeginInit(SecState.class);
			
			SecState.IO = new SecState(IltStateNames.SAN_SECSTATE_IO, IltrString.SAN_SecState_IO, "ilog.tgo.SAN_SecState_IO");
			SecState.Allocated = new SecState(IltStateNames.SAN_SECSTATE_Allocated, IltrString.SAN_SecState_Allocated, "ilog.tgo.SAN_SecState_Allocated");
			SecState.Available = new SecState(IltStateNames.SAN_SECSTATE_Available, IltrString.SAN_SecState_Available, "ilog.tgo.SAN_SecState_Available");
			SecState.BackRecovery = new SecState(IltStateNames.SAN_SECSTATE_BackRecovery, IltrString.SAN_SecState_BackRecovery, "ilog.tgo.SAN_SecState_BackRecovery");
			SecState.Bandwidth = new SecState(IltStateNames.SAN_SECSTATE_Bandwidth, IltrString.SAN_SecState_Bandwidth, "ilog.tgo.SAN_SecState_Bandwidth");
			SecState.Capacity= new SecState(IltStateNames.SAN_SECSTATE_Capacity, IltrString.SAN_SecState_Capacity, "ilog.tgo.SAN_SecState_Capacity");
			SecState.CapacityUtilization= new SecState(IltStateNames.SAN_SECSTATE_CapacityUtilization, IltrString.SAN_SecState_CapacityUtilization, "ilog.tgo.SAN_SecState_CapacityUtilization");
			SecState.CPU= new SecState(IltStateNames.SAN_SECSTATE_CPU, IltrString.SAN_SecState_CPU, "ilog.tgo.SAN_SecState_CPU");
			SecState.DataAccessDelay= new SecState(IltStateNames.SAN_SECSTATE_DataAccessDelay, IltrString.SAN_SecState_DataAccessDelay, "ilog.tgo.SAN_SecState_DataAccessDelay");
			SecState.Fragmentation= new SecState(IltStateNames.SAN_SECSTATE_Fragmentation, IltrString.SAN_SecState_Fragmentation, "ilog.tgo.SAN_SecState_Fragmentation");
			SecState.LostData= new SecState(IltStateNames.SAN_SECSTATE_LostData, IltrString.SAN_SecState_LostData, "ilog.tgo.SAN_SecState_LostData");
			SecState.Usage= new SecState(IltStateNames.SAN_SECSTATE_Usage, IltrString.SAN_SecState_Usage, "ilog.tgo.SAN_SecState_Usage");
			
			// Metadata describing the SecState class under the label IltSAN.SecState.
			SecState.metainfo = new IltStateInfo(SecState.class, "IltSAN.SecState");
			
			Trace.EndInit(SecState.class);
		}

		public SecState() {}

		
	    /**
	     * Uses a null default value and the inherited MaxValue and MinValue bounds, with both the
	     * usingMax and usingMin flags set.
	     */
	    protected SecState(String name, String displayName, String bundleKey) {
	        this(name, displayName, bundleKey, (Number) null, MaxValue, true, 
	             MinValue, true);
	    }
	    
	    protected SecState(String name, String displayName, String bundleKey, 
	                       Number defaultValue, Number max, boolean usingMax,
	                       Number min, boolean usingMin) {
	        super(name, displayName, bundleKey, defaultValue, max, usingMax,
	        	  min, usingMin);
	    }
	}
	
	static {
		Trace.BeginInit(IltSAN.class);
		
		IltSAN.StateSystem();
		
		Trace.EndInit(IltSAN.class);
	}
	
	/**
	 * The empty body still forces class initialization of IltSAN, so calling it guarantees the
	 * static block has built the state system.
	 */
	public static void ForceInit(IltForceClassInit init) {
	}
}
