package ilog.tgo.model;

import ilog.tgo.mapper.state.IltMiscStateSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStateSystemInfo;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

/**
 * Definition of the miscellaneous states
 */
public class IltMisc 
{
	//----------------------------------------------------------------------
	// Secondary state.
	/**
	 * The <code>IltMisc.SecState</code> class represents a set of additional secondary
	 * state values specific to this package.
	 */
	public static class SecState extends IltSymbolicState {
		
		//---------------------------------------------------------------
		// Public SecState constants
		//---------------------------------------------------------------
		
		/** State after a software package was uploaded. */
		public static SecState SoftwareUpload;
		/** State after a software package was downloaded. */
		public static SecState SoftwareDownload;
		/** State after the software limit was exceeded. */
		public static SecState SoftwareLimitExceeded;
		/** Installed card type is different than the user had chosen. */
		public static SecState MismatchedCard;
		/** Installed card's kind is unknown. */
		public static SecState UnknownCard;
		/** Door is ajar. */
		public static SecState DoorAjar;
		/** Temperature fell below low threshold limit. */
		public static SecState LowTemperatureWarning;
		/** Temperature exceeded higher threshold limit. */
		public static SecState HighTemperatureWarning;
		/** Test passed. */
		public static SecState TestPassed;
		/** Test failed. */
		public static SecState TestFailed;
		/** Counter crossed a threshold. */
		public static SecState ThresholdCrossing;
		/** Planned to be removed. */
		public static SecState PlanToRemove;
		/** Hardware is being repaired. */
		public static SecState UnderRepair;

		/** State meta information */
		public static IltStateInfo metainfo;
		
		static {
			// BeginInit and EndInit bracket the creation of every constant, so loading SecState
			// brings all of them into being before any of them can be read.
			Trace.BeginInit(IltMisc.SecState.class);

			// Each constant combines an internal name from IltStateNames, a localized description
			// and an alternate name prefixed with "ilog.tgo.".
			SoftwareUpload = new SecState(IltStateNames.MISC_SECSTATE_SOFTWARE_UPLOAD,
					IltrString.Additional_SecState_Software_Upload,
					"ilog.tgo.Additional_SecState_Software_Upload");
			SoftwareDownload = new SecState(IltStateNames.MISC_SECSTATE_SOFTWARE_DOWNLOAD,
					IltrString.Additional_SecState_Software_Download,
					"ilog.tgo.Additional_SecState_Software_Download");
			SoftwareLimitExceeded = new SecState(IltStateNames.MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED,
					IltrString.Additional_SecState_Software_Limit_Exceeded,
					"ilog.tgo.Additional_SecState_Software_Limit_Exceeded");
			MismatchedCard = new SecState(IltStateNames.MISC_SECSTATE_MISMATCHED_CARD,
					IltrString.Additional_SecState_Mismatched_Card,
					"ilog.tgo.Additional_SecState_Mismatched_Card");
			UnknownCard = new SecState(IltStateNames.MISC_SECSTATE_UNKNOWN_CARD,
					IltrString.Additional_SecState_Unknown_Card,
					"ilog.tgo.Additional_SecState_Unknown_Card");
			DoorAjar = new SecState(IltStateNames.MISC_SECSTATE_DOOR_AJAR,
					IltrString.Additional_SecState_Door_Ajar,
					"ilog.tgo.Additional_SecState_Door_Ajar");
			LowTemperatureWarning = new SecState(IltStateNames.MISC_SECSTATE_LOW_TEMPERATURE_WARNING,
					IltrString.Additional_SecState_Low_Temperature_Warning,
					"ilog.tgo.Additional_SecState_Low_Temperature_Warning");
			HighTemperatureWarning = new SecState(IltStateNames.MISC_SECSTATE_HIGH_TEMPERATURE_WARNING,
					IltrString.Additional_SecState_High_Temperature_Warning,
					"ilog.tgo.Additional_SecState_High_Temperature_Warning");
			TestPassed = new SecState(IltStateNames.MISC_SECSTATE_TEST_PASSED,
					IltrString.Additional_SecState_Test_Passed,                          
					"ilog.tgo.Additional_SecState_Test_Passed");
			TestFailed = new SecState(IltStateNames.MISC_SECSTATE_TEST_FAILED,
					IltrString.Additional_SecState_Test_Failed,                          
					"ilog.tgo.Additional_SecState_Test_Failed");
			ThresholdCrossing = new SecState(IltStateNames.MISC_SECSTATE_THRESHOLD_CROSSING,
					IltrString.Additional_SecState_Threshold_Crossing,                          
					"ilog.tgo.Additional_SecState_Threshold_Crossing");
			PlanToRemove = new SecState(IltStateNames.MISC_SECSTATE_PLAN_TO_REMOVE,
					IltrString.Additional_SecState_Plan_To_Remove,                          
					"ilog.tgo.Additional_SecState_Plan_To_Remove");
			UnderRepair = new SecState(IltStateNames.MISC_SECSTATE_UNDER_REPAIR,
					IltrString.Additional_SecState_Under_Repair,                          
					"ilog.tgo.Additional_SecState_Under_Repair");
			
			// Built when SecState loads. NewSecState touches SecState, which runs this block
			// first, so metainfo is never null when addState is called there.
			metainfo = new IltStateInfo(SecState.class, IltrString.Additional_SecState);

			Trace.EndInit(IltMisc.SecState.class);
		}

		// -----------------------------------------------------------------------
		// Constructors
		// -----------------------------------------------------------------------

		/**
		 * Constructs and initializes an <code>SecState</code> object with the
		 * given name and description.
		 * @param name The unique identifier of the state.
		 * @param description Human-readable description of the state.
		 * @param altName The OSS name.
		 */
		public SecState(String name, String description, String altName) {
			// Only name, description and alternate name are supplied; the fourth constructor
			// argument is always null here.
			super(name, description, altName, null);
		}

		/** Default constructor. */
		public SecState() {
		}
	}

	
	//---------------------------------------------------------------------
	// StateSystem
	//---------------------------------------------------------------------

	static IltStateSystemInfo stateSystemInfo;

	/**
	 * Class initializer -- initialize information about system.
	 */
	static {
		// Runs once, when IltMisc loads, before any static method of this class can run.
		Trace.BeginInit(IltMisc.class);

		stateSystemInfo = new IltStateSystemInfo(IltMisc.class, IltrString.Additional_Secondary_States);

		Trace.EndInit(IltMisc.class);
	}

	/** State system linked to this one */
	private static IltStateSystem stateSystem;

	
	/**
	 * Everything useful here is static. A protected constructor blocks instances from unrelated
	 * classes.
	 */
	protected IltMisc() {
		// non instantiable -- you won't forget it.
	}
	
	/**
	 * Returns the State System associated with miscellaneous states.
	 */
	public static IltStateSystem StateSystem() {
		// The system is created on first use only; later calls return the same instance.
		if (stateSystem == null) {
			// Must be assigned before initializeStates runs. That method calls StateSystem()
			// again, and it only gets this instance back because the field is already non-null.
			stateSystem =
				IltStateSystem.New(IltStateNames.MISC,
						new ilog.tgo.mapper.state.IltMiscStateSystemMapper());
			initializeStates();
		}
		return stateSystem;
	}

	/**
	 * Creates a user defined miscellaneous secondary state.
	 * Calling this method is equivalent to:
	 * <br><code> new IltMisc.SecState(name, desc, null) </code>
	 * <br>registered in the miscellaneous state system and SecState.metainfo.
	 * @param name The unique state identifier
	 * @param desc A human-readable identification of the state
	 */
	public static SecState NewSecState(String name, String desc) {
		// User states get no alternate name.
		SecState state = new SecState(name, desc, null);
		SecState.metainfo.addState(state);
		// On first use this also registers all built-in states. The following cast relies on
		// StateSystem() having been built with an IltMiscStateSystemMapper. initializeState is
		// called only after add.
		StateSystem().add(state);
		((IltMiscStateSystemMapper) ((IltBaseSystem) StateSystem()).getMapper()).initializeState(state);
		return state;
	}

	/**
	 * Initialize states.
	 */
	private static void initializeStates() {
		// Returns the instance already stored by StateSystem() rather than creating a second
		// system.
		IltStateSystem ss = StateSystem();
		ss.add(SecState.SoftwareUpload);
		ss.add(SecState.SoftwareDownload);
		ss.add(SecState.SoftwareLimitExceeded);
		ss.add(SecState.MismatchedCard);
		ss.add(SecState.UnknownCard);
		ss.add(SecState.DoorAjar);
		ss.add(SecState.LowTemperatureWarning);
		ss.add(SecState.HighTemperatureWarning);
		ss.add(SecState.TestPassed);
		ss.add(SecState.TestFailed);
		ss.add(SecState.ThresholdCrossing);
		ss.add(SecState.PlanToRemove);
		ss.add(SecState.UnderRepair);
		// The cast holds because StateSystem() builds the system with this mapper type. initialize
		// runs only after every built-in state has been added.
		ilog.tgo.mapper.state.IltMiscStateSystemMapper m = 
			(ilog.tgo.mapper.state.IltMiscStateSystemMapper)((IltBaseSystem) ss).getMapper();
		m.initialize();
	}

	/**
	 * Allows forced initialization of class - do not use.
	 */
	public static void ForceInit(IltForceClassInit i) {}
}
