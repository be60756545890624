package ilog.tgo.model;

import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.mapper.IltObjectMapper;
import ilog.tgo.mapper.state.IltSONETStateSystemMapper;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateSystemInfo;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.util.Collection;
import java.util.Iterator;

/**
 * The <code>IltSONET</code> class provides a way to define and access 
 * protections on links (also known as networks segments) and 
 * the states of a link. The protections are 
 * elements of straightforward enumerated type
 * <code>IltSONET.Protection</code> defined in this class.
 * <p/>
 * Predefined protections are:
 * <ul> 
 * <li> 
 * <code>IltSONET.Protection.Locked</code></li>
 * <li> 
 * <code>IltSONET.Protection.Exercisor</code></li>
 * <li> 
 * <code>IltSONET.Protection.WaitToRestore</code></li>
 * <li> 
 * <code>IltSONET.Protection.ForcedSwitch</code></li>
 * <li> 
 * <code>IltSONET.Protection.ManualSwitch</code></li>
 * <li> 
 * <code>IltSONET.Protection.Pending</code></li>
 * </ul>
 * <p/>
 * The states of a link are straightforward enumerated
 * elements of type <code>IltSONET.State</code> also defined here.
 * <p/>
 * Predefined states are:
 * <ul>
 * <li> 
 * <code>IltSONET.State.Disabled</code></li>
 * <li> 
 * <code>IltSONET.State.Inactive</code></li>
 * <li> 
 * <code>IltSONET.State.Active</code></li>
 * <li> 
 * <code>IltSONET.State.ActiveProtecting</code></li>
 * <li> 
 * <code>IltSONET.State.TroubledProtected</code></li>
 * <li> 
 * <code>IltSONET.State.TroubledUnprotected</code></li>
 * </ul>
 * <p/>
 * The default state of a link is 
 * <code>IltSONET.State.Inactive</code>.
 * <p/>
 * @see ilog.tgo.model.IltLink
 * @see ilog.tgo.model.IltSONETObjectState
 * @see ilog.tgo.model.IltSONET.Protection
 * @see ilog.tgo.model.IltSONET.State
 * @see ilog.tgo.model.internal.IltStateSystemInfo
 */

public class IltSONET {
    static IltStateSystemInfo stateSystemInfo;
    /**
     * Created lazily by StateSystem(). The two protection paths below stay null until then, so
     * other code reads them through their getters.
     */
    private static IltStateSystem stateSystem = null;
    private static IltStatePath fromProtectionsPath, toProtectionsPath;

    static {
	Trace.BeginInit(IltSONET.class);
	stateSystemInfo = new IltStateSystemInfo(IltSONET.class,IltrString.SONET_States);
	Trace.EndInit(IltSONET.class);
    }
    
    /**
     * Protected so the class is not instantiated directly. All of its API is static.
     */
    protected IltSONET() {
    }
 
    /**
     * Gets the state system for SONET states.
     *
     * @return The state system for SONET states.
     */
    public static IltStateSystem StateSystem ()
    {
	// stateSystem is assigned before initializeStateSystem() runs, and that method calls
	// StateSystem() again. Because the field is already non-null, the inner call returns at once
	// instead of recursing.
	if (stateSystem == null) {
	    stateSystem = IltStateSystem.New(IltStateNames.SONET,
			       new IltSONETStateSystemMapper());
	    initializeStateSystem();
	}
	return stateSystem;
    }


    /**
     * Registers a new SONET state.
     * The name should be unique and not <code>null</code>.
     * <p/>
     * @param name The state name which is unique.
     * @param displayName The US-English display name.
     * @return The newly created and registered SONET state.
     * @exception NullPointerException if the name is <code>null</code>
     */
    public static State NewState( String name,
				  String displayName)
    {
	// Checked before the State is built, so a null name registers nothing.
	if(name == null) throw new NullPointerException("Name of a new SONET state cannot be null");
	// User-defined states get a null resource key. The given display name is passed as the label.
	State state = new State(name, displayName, null);
	registerState(state);
	return state;
    }
    
    /**
     * Adds a new SONET state to the primary symbolic state.
     * <p/>
     * @param state The SONET state to add.
     */
    protected static void AddNewState(State state) {
	((IltSymbolicState)GetPrimaryStatePath().getLastPathComponent()).add(state);
    }

    /**
     * Order: the state goes into the type's meta information, gets its own new base style mapping,
     * then is added to the primary symbolic state and to IltBiSONET. AddNewState builds the state
     * system on first use through GetPrimaryStatePath().
     */
    private static void registerState(State state) {
	State.metainfo.addState(state);        
	IltObjectMapper.SetBaseStyleMapping(IltSONETStateSystemMapper.GetBaseStyle(state),
					    new IltBaseStyleMapping());
	AddNewState(state);
	IltBiSONET.AddNewState(state);
    }

    /**
     * Registers a new protection.
     * The name should be unique.
     * <p/>
     * @param name The name, which is unique.
     * @param displayName The US-English display name.
     * @return The newly created and registered item.
     */
    public static Protection NewProtection( String name,
					    String displayName)
    {
	Protection protection = new Protection(name, displayName, null);

	Protection.metainfo.addState(protection);
	
	// This must run before the paths are read. fromProtectionsPath and toProtectionsPath are null
	// until the state system has been initialized.
	IltStateSystem stateSystem = StateSystem();
	// The protection is added under both ends, so it can be set on either end of a link.
	stateSystem.add(fromProtectionsPath, protection);
	stateSystem.add(toProtectionsPath, protection);
	
	((IltSONETStateSystemMapper)((IltBaseSystem)StateSystem()).getMapper()).initializeProtection(protection);
	
	return protection;

    }


    /**
     * Gets the state path to the state system's primary states.
     * <p/>
     * @return A state path to the primary network segment states,
     *  or <code>null</code> if there is none.
     */
    public static IltStatePath GetPrimaryStatePath() {
	// The state system is built on the first call. initializeStateSystem() registers exactly one
	// primary path, the SONET symbolic state, so that path is the one returned. The result is null
	// only if no primary path is registered.
	Collection c = StateSystem().getPrimaryStates();
	if(!c.isEmpty()) {
	    Iterator i = c.iterator();
	    if(i.hasNext()) 
		return (IltStatePath)i.next();
	}
	return null;
    }

    /**
     * Gets the state path to the state system's aggregate states that represent set of protections 
     * on the starting node of a link.
     * <p/>
     * @return A state path to the set of protections on the link's starting node.
     */
    public static IltStatePath GetFromProtectionsPath() {
	// Called only for its side effect: building the state system assigns both protection paths.
	if(fromProtectionsPath == null) StateSystem();
	return fromProtectionsPath;
    }

    /**
     * Gets the state path to the state system's aggregate states that represent set of protections 
     * on the destination node of a link.
     * <p/>
     * @return A state path to the set of protections on the link's destination node.
     */
    public static IltStatePath GetToProtectionsPath() {
	if(toProtectionsPath == null) StateSystem();
	return toProtectionsPath;
    }
    
    /**
     * Initializes the SONET state system.
     */
    private static void initializeStateSystem() {
	// Returns the field that StateSystem() has just assigned, so there is no recursion.
	IltStateSystem stateSystem = StateSystem();

	// Create and register symbolic state
	IltSymbolicState symbolicState= 
	    new IltSymbolicState(IltStateNames.SONET_STATE, IltrString.SONET_State, "ilog.tgo.SONET_State", null);
	// The built-in states are added in this order. Referencing State.Disabled runs State's static
	// initializer first if it has not run yet.
	IltSymbolicState.metainfo.addState(symbolicState);
	symbolicState.add(State.Disabled);
	symbolicState.add(State.Inactive);
	symbolicState.add(State.Active);
	symbolicState.add(State.ActiveProtecting);
	symbolicState.add(State.TroubledProtected);
	symbolicState.add(State.TroubledUnprotected);
	stateSystem.add(symbolicState);
	
	// GetPrimaryStatePath() returns this path, and AddNewState() extends the state at its end.
	stateSystem.addPrimaryStatePath(new IltStatePath(null, symbolicState));
	
	// Create and register aggregate states
	IltAggregateState aggregateState = 
	    new IltAggregateState(IltStateNames.SONET_FROM_PROTECTIONS, null, null);
	// Each end of a link has its own aggregate state holding the same six protections.
	// NewProtection() adds to both of them.
	IltAggregateState.metainfo.addState(aggregateState);
	aggregateState.add(Protection.Locked);
	aggregateState.add(Protection.Exercisor);
	aggregateState.add(Protection.WaitToRestore);
	aggregateState.add(Protection.ForcedSwitch);
	aggregateState.add(Protection.ManualSwitch);
	aggregateState.add(Protection.Pending);
	stateSystem.add(aggregateState);
	
	// Kept so that NewProtection() and IltSONETObjectState can address this aggregate by path.
	fromProtectionsPath = new IltStatePath(null, aggregateState);
	
	aggregateState = 
	    new IltAggregateState(IltStateNames.SONET_TO_PROTECTIONS, null, null);
	IltAggregateState.metainfo.addState(aggregateState);
	aggregateState.add(Protection.Locked);
	aggregateState.add(Protection.Exercisor);
	aggregateState.add(Protection.WaitToRestore);
	aggregateState.add(Protection.ForcedSwitch);
	aggregateState.add(Protection.ManualSwitch);
	aggregateState.add(Protection.Pending);
	stateSystem.add(aggregateState);
	
	toProtectionsPath = new IltStatePath(null, aggregateState);
	
	// Use other state systems
	stateSystem.useStateSystem(IltMisc.StateSystem());
	stateSystem.useStateSystem(IltPerformance.StateSystem());
	stateSystem.useStateSystem(IltSAN.StateSystem());

	// Initialize the state system mapper
	((IltSONETStateSystemMapper)((IltBaseSystem)stateSystem).getMapper()).initialize();
    }
    

    /**
     * Forces the class to initialize.
     * The initializer does nothing but the initialization of the class takes place
     * when invoking this function.
     */
    public static void ForceInit(IltForceClassInit init) {}
    


    /**
     * The enumerated type that contains the possible SONET protections of an
     * IltLink instance.
     * In addition to its static values, IltSONET.Protection allows users to define new static values with the
     * {@link IltSONET#NewProtection} method.
     * @see ilog.tgo.model.IltSONET#NewProtection
     */
     
     public static class Protection extends IltSymbolicState {
	/**
	 * The usual "no protection" protection.
	 */
	public static Protection Locked;
	/**
	 * The protection is being tested.
	 */
	public static Protection Exercisor;
	/**
	 * The protection has been switched to alternate protection domain as a result of
	 * signal failure or signal degrade, which may be due to a standby
	 * obstruction.  The switch will be reversed when the failure or
	 * degrade clears, after the provisioned time has expired.
	 */
	public static Protection WaitToRestore;
	/**
	 * The protection is being forced to switch to alternate protection domain.
	 */
	public static Protection ForcedSwitch;
	/**
	 * The protection is manually switched to alternate protection domain.
	 */
	public static Protection ManualSwitch;
	/**
	 * This protection is pending unprotection.
	 *
	 */
	public static Protection Pending;

	/**
	 * The meta information for the protection type.
	 */
	public static IltStateInfo	metainfo;
	
	static {
	    // The six built-in protections are created before metainfo. NewProtection() adds each new
	    // protection to metainfo, so it must exist first.
	    Trace.BeginInit(Protection.class);
	    
	    Locked = new Protection(IltStateNames.SONET_PROTECTION_LOCKED,
				    IltrString.SONET_Protection_Locked,
				    "ilog.tgo.SONET_Protection_Locked");
	    Exercisor = new Protection(IltStateNames.SONET_PROTECTION_EXERCISOR,
				    IltrString.SONET_Protection_Exercisor,
				    "ilog.tgo.SONET_Protection_Exercisor");
	    WaitToRestore = new Protection(IltStateNames.SONET_PROTECTION_WAIT_TO_RESTORE,
				    IltrString.SONET_Protection_Wait_To_Rest,
				    "ilog.tgo.SONET_Protection_Wait_To_Rest"); 
	    ForcedSwitch = new Protection(IltStateNames.SONET_PROTECTION_FORCED_SWITCH,
				    IltrString.SONET_Protection_Forced_Switch,
				    "ilog.tgo.SONET_Protection_Forced_Switch"); 
	    ManualSwitch = new Protection(IltStateNames.SONET_PROTECTION_MANUAL_SWITCH,
				    IltrString.SONET_Protection_Manual_Switch,
				    "ilog.tgo.SONET_Protection_Manual_Switch"); 
	    Pending = new Protection(IltStateNames.SONET_PROTECTION_PENDING,
				     IltrString.SONET_Protection_Pending,
				     "ilog.tgo.SONET_Protection_Pending"); 
	    
	    metainfo = new IltStateInfo(Protection.class,
					IltrString.SONET_Protection);
            Trace.EndInit(Protection.class);
        }

	public Protection() { }
	
	public Protection(String name, String label, String resourceKey) {
	    super(name, label, resourceKey, null);
	}
    }
    
    /**
     * Sub-enumerated type allowing an IltLink to determine which end of a SONET link is being addressed.
     * @see ilog.tgo.model.IltLink
     */

    public static final class End extends IlEnum {
	/**
	 * Each instance takes the next index in creation order. IltSONETObjectState treats index 0 as
	 * the from end and any other index as the to end, so From must be the first End created.
	 */
	int	index = End.nextIndex++;
	private static int nextIndex;
	
	public static End From;
	public static End To;

	public static IlEnumInfo metainfo;

	static {
	    Trace.BeginInit(End.class);
	    // Reset before metainfo is built, so instances created from then on are numbered from 0.
	    nextIndex = 0;
	    metainfo = new IlEnumInfo(End.class);
	    Trace.EndInit(End.class);
	}
    }


    /**
     * The enumerated type that contains the possible SONET states of an IltLink instance.
     * The class provides singleton instances of each one of the SONET states.
     * Use the <code>IltSONET.NewState()</code>
     * method to register new state values.
     */

    public static class State extends IltSymbolicState implements IltSymbolicStateValue {
	/**
	 * The Disabled state signifies that the entire trail is disabled.
	 * This state will block fault and performance updates from being propagated.
	 */
	public static State Disabled;
	/**
	 * The Inactive state signifies that there is no end to end SONET for that
	 * particular trail.
	 */
	public static State Inactive;
	/**
	 * The Active state signifies that the trail is enabled and does not have
	 * any fault or maintenance condition to report.
	 */
	public static State Active;
	/**
	 * The ActiveProtecting state signifies that the protection system is
	 * being exercised.
	 */
	public static State ActiveProtecting;
	/**
	 * The TroubledProtected state signifies that the trail is still protected, 
	 * yet there is at least one fault or maintenance condition on that trail.
	 */
	public static State TroubledProtected;
	/**
	 * The TroubledUnprotected state signifies that the protection scheme was not
	 * able to successfully process the fault or maintenance condition.
	 */
	public static State TroubledUnprotected;

	/**
	 * The meta information for the state type.
	 */
	public static IltStateInfo	metainfo;
	
	static {
	    // The built-in states are created before metainfo. NewState() adds to metainfo through
	    // registerState().
	    Trace.BeginInit(State.class);

	    Disabled = new State(IltStateNames.SONET_STATE_DISABLED,
				    IltrString.SONET_State_Disabled,
				    "ilog.tgo.SONET_State_Disabled");
	    Inactive = new State(IltStateNames.SONET_STATE_INACTIVE, 
				    IltrString.SONET_State_Inactive,
				    "ilog.tgo.SONET_State_Inactive");
	    Active = new State(IltStateNames.SONET_STATE_ACTIVE,
				    IltrString.SONET_State_Active,
				    "ilog.tgo.SONET_State_Active"); 
	    ActiveProtecting = new State(IltStateNames.SONET_STATE_ACTIVE_PROTECTING,
				    IltrString.SONET_State_Active_Protecting,
				    "ilog.tgo.SONET_State_Active_Protecting"); 
	    TroubledProtected = new State(IltStateNames.SONET_STATE_TROUBLED_PROTECTED,
				    IltrString.SONET_State_Troubled_Protected,
				    "ilog.tgo.SONET_State_Troubled_Protected");
	    TroubledUnprotected = new State(IltStateNames.SONET_STATE_TROUBLED_UNPROTECTED,
				    IltrString.SONET_State_Troubled_Unprotected,
				    "ilog.tgo.SONET_State_Troubled_Unprotected");
	    
	    metainfo = new IltStateInfo(State.class,
					IltrString.SONET_State);
            Trace.EndInit(State.class);
        }

	public State() { }
	
	public State(String name, String label, String resourceKey) {
	    super(name, label, resourceKey, null);
	}
    }
}
