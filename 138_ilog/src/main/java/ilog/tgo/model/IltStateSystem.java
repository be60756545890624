package ilog.tgo.model;

import ilog.cpl.util.IlpFilter;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateCollection;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateSystemController;
import ilog.tgo.model.internal.IltStateTable;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.model.state.event.IltStateSystemEvent;
import ilog.tgo.model.state.event.IltStateSystemListener;
import ilog.tgo.util.Trace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;
import java.util.logging.Level;

/**
 * IltStateSystem is a container of state objects. State objects of a system can be simple states or aggregate ones.
 * <p>
 * A state system can also use the states of other state systems: {@link #useStateSystem}
 * 
 * <p>
 * These methods
 * {@link #add(IltState)}, {@link #remove(IltState)} and {@link #states}
 * work only on the top-level states, not on the nested ones.
 * 
 * This class provides several methods overloaded with the
 * IltStatePath parameter to operate on nested states.
 *
 * These methods can query the state descriptions accesible by the path:
 * {@link #hasLocal(IltState)}/{@link #has(IltState)},
 * {@link #hasLocal(IltStatePath)}/{@link #has(IltStatePath)},
 * {@link #getAllPaths(IlpFilter)}/{@link #getAllPaths(IltState)}.
 * 
 * This class also applies the state values of an object through the mapper of the state system:
 * {@link #map(IltObject, IltCompositeGraphic)} and
 * {@link #mapState(IltObject, IltCompositeGraphic, IltStatePath, Object)}.
 *
 * @see IltState
 * @see IltSimpleState
 * @see IltAggregateState
 * @see IltStatePath
 * @see IltStateSystemController
 * @see IltStateSystemEvent
 * @see IltStateSystemListener
 */
public class IltStateSystem
	extends IltBaseSystem
	implements IltStateCollection {
	/**
	 * A static method that creates or returns (if already existing) the state system with the given name.
	 */
	public static IltStateSystem New(String name) {
		// State systems are registered by name in the controller, so a second call with the same
		// name returns the instance created by the first call instead of building a new one.
		IltStateSystem system = IltStateSystemController.GetStateSystem(name);
		if (system == null) {
			system = new IltStateSystem(name);
			IltStateSystemController.InitStateSystem(system);
		}
		return system;
	}

    /**
     * This static method creates or returns (if already existing) the state system given by the given name.
     * It also installs the mapper given in parameter, whether the state system is created
     * or already exists.
     */
    public static IltStateSystem New(String name, IltStateSystemMapper mapper) {
        // An existing system has its mapper replaced. Callers that share a name therefore also
        // share whichever mapper was installed last.
        IltStateSystem system = IltStateSystemController.GetStateSystem(name);
        if (system == null) {
            system = new IltStateSystem(name, mapper);
            IltStateSystemController.InitStateSystem(system);
        }
        else {
            system.setMapper(mapper);
        }
        return system;
    }

	static {
		Trace.BeginInit(IltStateSystem.class);
		Trace.EndInit(IltStateSystem.class);
	}

	private IltStateTable stateTable;
	/**
	 * Holds the state systems in use, in the order they were added. The has, collectPaths, map and
	 * mapState methods walk them in that order.
	 */
	private Vector otherSystems;
	/**
	 * Stays null until the first primary path is recorded. getPrimaryStates maps null to an empty
	 * list.
	 */
	protected Collection _primaryStates;
	/**
	 * Null means no names are pending. fixDependencies sets it back to null once every name has
	 * been resolved.
	 */
	private Vector pendingSystemNames; // contains the name of the forward dependencies, ie of the state systems used

	/**
	 * Builds an instance of this class with a given name.
	 */
	IltStateSystem(String name) {
		super(name);
		// Both constructors call this method, so a subclass override runs before the subclass's
		// own field initializers.
		initialize();
	}
    
    /**
     * Builds an instance of this class with a given name and a defined mapper.
     */
    IltStateSystem(String name, IltStateSystemMapper mapper) {
        super(name, mapper);
        initialize();
    }

	/**
	 *  Initializes this instance of {@link ilog.tgo.model.IltStateSystem}.This method MUST be called in the constructor.
	 */
	protected void initialize() {
		stateTable = new IltStateTable();
		otherSystems = new Vector();
		// Created lazily by addPrimaryStatePath.
		_primaryStates = null;
	}

	/**
	 * Adds the specified state object to this system.
	 * When adding this state object with this class, it also dispatches a {@link IltStateSystemEvent.Type#StateAdded} 
	 * event to listeners attached to it.
	 * 
	 * @param state the state to add.
	 * @return true if the state was added. This method returns false in case the state object already has been added
	 * previously.
	 * @see #remove
	 * @see #has
	 * @see #states
	 */
	public boolean add(IltState state) {
		return add(null, state);
	}
	/**
	 * Removes the specified state object to this system.
	 * When removing this state object with this class, it also dispatches a {@link IltStateSystemEvent.Type#StateRemoved} 
	 * event to listeners attached to it.
	 * 
	 * @param state the state to removed.
	 * @return true if the state was removed. This method returns false in case the state object was not added
	 * in the state system.
	 * @see #add
	 * @see #has
	 * @see #states
	 */
	public boolean remove(IltState state) {
		return remove(null, state);
	}

	/**
	 * Returns true if the specified state object is in this statesystem or in any of its aggregates,
	 * or in any of the other state systems in use.
	 * 
	 * @param state the state object to be found in this state system.
	 * @return true if the specified state object has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #hasLocal
	 */
	public boolean has(IltState state) {
		return has(state, true);
	}
	/**
	 * Returns true if the specified state object is in this statesystem or in any of its aggregates.
	 * 
	 * @param state the state object to be found in this state system.
	 * @param deep if true, search also in other state systems in use.
	 * @return true if the specified state object has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #hasLocal
	 */
	public boolean has(IltState state, boolean deep) {
		// Checks the top-level states and all nested aggregates before looking at any state system
		// in use.
		if (hasRecursivelly(state))
			return true;
		if (deep) {
			Enumeration enumeration = otherSystems.elements();
			while (enumeration.hasMoreElements()) {
				IltStateSystem system = (IltStateSystem) enumeration.nextElement();
				// The nested call uses the one-argument has, which is deep. The search therefore
				// also reaches the systems that each used system itself uses.
				if(system.has(state))
					return true;
			}
		}

		return false;
	}
	/**
	 * Returns an Enumeration of all top level state objects in this system.
	 * 
	 * @return an Enumeration of all top level state objects object in this state system.
	 * @see #add
	 * @see #remove
	 * @see #has
	 */
	public Enumeration states() {
		return stateTable.states();
	}

	/**
	 * Adds the specified state object to this system, under the parent state (if not null).
	 * When adding this state object with this class, it also dispatches a {@link IltStateSystemEvent.Type#StateAdded} 
	 * event to listeners attached to it.
	 * 
	 * @param parentStatePath the parent state of the state to add.
	 * @param state the state to add.
	 * @return true if the state was added. This method returns false in case the state object already has been added
	 * previously.
	 * @see #remove
	 * @see #has
	 * @see #states
	 */
	public boolean add(IltStatePath parentStatePath, IltState state) {
		// A null parent path means the state is added at the top level. A parent that is not an
		// aggregate makes the call return false without adding anything or firing an event.
		if (state == null)
			return false;
		boolean success = false;
		if (parentStatePath != null) {
			IltState parentState = parentStatePath.getLastPathComponent();
			if (parentState instanceof IltAggregateState)
				success = ((IltAggregateState) parentState).add(state);
		}
		else
			success = stateTable.add(state);
		if (success && hasListeners())
			fireStateAdded(new IltStateSystemEvent(this, new IltStatePath(parentStatePath, state)));
		return success;
	}

	/**
	 * Removes the specified state object to this system, under the parent state (if not null).
	 * The path of the state is also removed from the mapper of this state system.
	 * 
	 * When removing this state object with this class, it also dispatches a {@link IltStateSystemEvent.Type#StateRemoved} 
	 * event to listeners attach to it.
	 * 
	 * @param parentStatePath the parent state of the state to remove.
	 * @param state the state to removed.
	 * @return true if the state was removed. This method returns false in case the state object was not added
	 * in the state system.
	 * @see #add
	 * @see #has
	 * @see #states
	 */
	public boolean remove(IltStatePath parentStatePath, IltState state) {
		boolean success = false;
		// A null state returns false without touching the mapper.
		if (state != null) {
			if (parentStatePath != null) {
				IltState parentState = parentStatePath.getLastPathComponent();
				if (parentState instanceof IltAggregateState)
					success = ((IltAggregateState) parentState).remove(state);
			}
			else {
				success = stateTable.remove(state);
			}
			// The path is removed from the mapper even when the state was not found. Only the
			// event depends on success.
			IltStatePath path = new IltStatePath(parentStatePath, state);
			IltStateSystemMapper mymapper = (IltStateSystemMapper) getMapper();
			mymapper.remove(path);
			if (success && hasListeners()) {
				fireStateRemoved(new IltStateSystemEvent(this, path));
			}
		}
		return success;
	}

	/**
	 * Returns true if the specified path is known by this statesystem
	 * or by any of the other state systems in use.
	 * 
	 * @param path the state path to be found in this state system.
	 * @return true if the specified path has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #hasLocal
	 */
	public boolean has(IltStatePath path) {
		return has(path, true);
	}

	/**
	 * Returns true if the specified path is known by this statesystem.
	 * 
	 * @param path the state path to be found in this state system.
	 * @param TBD if true, search also in other state systems in use.
	 * @return true if the specified path has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #hasLocal
	 */
	public boolean has(IltStatePath path, boolean TBD) {
		if (path != null) {
			if (hasLocal(path))
				return true;
            if (TBD) {
    			Enumeration enumeration = otherSystems.elements();
    			while (enumeration.hasMoreElements()) {
    				IltStateSystem system = (IltStateSystem) enumeration.nextElement();
    				// This nested call is always deep, whatever TBD says, so every system
    				// reachable through the systems in use is searched.
    				if (system.has(path)) 
    					return true;
                }    
            }
		}
		return false;
	}

	/**
	 * Returns true if the specified state object is in this statesystem or in one of its aggregates.
	 * This method does not search the state from other State System in use.
	 * 
	 * @param state the state object to be found in this state system.
	 * @return true if the specified state object has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #hasLocal
	 */
	public boolean hasRecursivelly(IltState state) {
		return stateTable.hasRecursivelly(state);
	}
 
	/**
	 * Returns true if the specified state object is at the top level in this state system.
	 * Unlike {@link #has(IltState)}, this method does not look down in the aggregation tree.
	 * This method does not search into the other state systems in use.
	 * 
	 * @param state the state object to be found in this state system.
	 * @return true if the specified state object has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #has
	 */
	public boolean hasLocal(IltState state) {
		return stateTable.has(state);
	}
	/**
	 * Returns true if the specified state path is known by this statesystem.
	 * This method unlike {@link #has(IltStatePath)} does not use
	 * any state from other  State System in use.
	 * 
	 * @param path the state path to be found in this state system.
	 * @return true if the specified path has been found in this state system.
	 * @see #add
	 * @see #remove
	 * @see #states
	 * @see #has
	 */
	public boolean hasLocal(IltStatePath path) {
		if (path == null)
			return false;
		// A path with no parent is checked against the top-level table only.
		if (path.getParentPath() == null)
			return hasLocal(path.getLastPathComponent());

		IltState[] statepath = path.getPath();
		int length = statepath.length;
		if (length == 0)
			return false;

		// The walk starts at the root, and each component must be a direct child of the previous
		// aggregate. For example, A/B/C needs A at the top level, B inside A and C inside B.
		IltState parent = null;

		for (int i = 0; i < length; i++) {
			IltState state = statepath[i];
			if (parent == null) {
				if (!stateTable.has(state))
					return false;
			}
			else {
				if (parent instanceof IltAggregateState) {
					if (!((IltAggregateState) parent).has(state))
						return false;
				}
				else {
					// an aggregate expected, but none there => incomplete tree
					return false;
				}
			}
			parent = state;
		}
		return true;
	}

	// Collects the paths matching the filter; when multi is false, stops at the first system with a match
	private IltStatePath[] collectPaths(IlpFilter filter, boolean multi) {
		IltStatePath parent = null;
		Vector result = new Vector();
		// Top-level states are searched first, so local matches always come before matches from
		// the systems in use in the returned array.
		Enumeration mystates = states();
		while (mystates.hasMoreElements()) {
			IltState state = (IltState) mystates.nextElement();
			state.getAllPaths(result, parent, filter, multi);
			if (!multi && result.size() > 0)
				break;
		}
		IltStatePath[] found = null;
        // With multi false, the systems in use are consulted only when this system found nothing.
        if (multi || (!multi && result.size() == 0)) {
    		// With multi false, only the first system in use that returns a non-null array
    		// contributes paths. With multi true, every system in use contributes.
    		Enumeration systems = otherSystems.elements();
    		while (systems.hasMoreElements()) {
    			IltStateSystem system = (IltStateSystem) systems.nextElement();
    			found = system.collectPaths(filter, multi);
    			if (found != null) {
    				if (!multi)
    					break;
    				for (int i = 0; i < found.length; i++)
    					result.addElement(found[i]);
    				found = null;
    			}
    		}
        }
		// The result is either null or a non-empty array, never an empty one. getPath relies on
		// this when it reads element zero.
		if (found != null || result.size() > 0) {
			int length = found != null ? found.length : 0;
			int total = length + result.size();
			IltStatePath[] merged = new IltStatePath[total];

			Enumeration paths = result.elements();
			int index = 0;
			while (paths.hasMoreElements()) {
				IltStatePath path = (IltStatePath) paths.nextElement();
				merged[index++] = path;
			}
			if (found != null) {
				for (int i = 0; i < found.length; i++) {
					merged[index++] = found[i];
				}
			}
			found = merged;

			// The message is only built when FINEST logging is enabled, so the concatenation costs
			// nothing otherwise.
			if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST)) {
				StringBuffer message = new StringBuffer();
				for (int i = 0; i < total; i++) {
					message.append("\n");
					message.append(found[i]);
				}
				IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST, "IltStateSystem.getAllPaths: {0}", //$NON-NLS-1$
						new Object[] { message });
			}
		}

		return found;
	}

	/**
	 * Returns an array of the IltStatePaths matching the given filter,
	 * including any occurences within aggregates sub-states.
	 */
	public IltStatePath[] getAllPaths(IlpFilter filter) {
		return collectPaths(filter, true);
	}

	/**
	 * Returns an array of IltStatePaths if to the given IltState are found,
	 * including any occurences within aggregates sub-states.
	 */
	public IltStatePath[] getAllPaths(IltState state) {
		return getAllPaths(IltState.CreateStateFilter(state));
	}

	/**
	 * Returns one IltStatePath associated with the given String name,
	 * including any occurences within aggregates sub-states.
	 */
	public IltStatePath getPath(String name) {
		IltStatePath path = null;
		if (name != null) {
			// The name is upper-cased before matching, and the search stops at the first system
			// that has a match. Only the first path found is returned.
			IltStatePath[] paths = collectPaths(IltState.CreateNameFilter(name.toUpperCase()), false);
			if (paths != null)
				path = paths[0];
		}
		return path;
	}

	/**
	 * Returns a representation of this object in String format.
	 */
	public String toString() {
		return "-- Printing state system : " + getName() + "\n" + stateTable.toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Records the given path as a primary state path, if not already recorded.
	 */
	public void addPrimaryStatePath(IltStatePath statePath) {
		// Recording the same path twice is ignored, so getPrimaryStates holds each path at most
		// once.
		if (_primaryStates == null)
			_primaryStates = new ArrayList();
		if (!_primaryStates.contains(statePath))
			_primaryStates.add(statePath);
	}

	/**
	 * Returns a collection of primary states.
	 * Primary states are states that has been added as primary states, using
	 * {@link #addPrimary(IltState)} or {@link #addPrimary(IltStatePath, IltState)}.
	 * <p>
	 * @return a readonly collection, never null.
	 */
	public Collection getPrimaryStates() {
		if (_primaryStates != null)
			return Collections.unmodifiableCollection(_primaryStates);
		else
			return Collections.EMPTY_LIST;
	}

	/**
	 * Adds the given state as a top level state to this state system.
	 * Also add a primary state mapper to any corresponding state object with state mapper.
	 * @param state
	 * @return path to the state if addition succeds, null otherwise.
	 */
	public IltStatePath addPrimary(IltState state) {
		return addPrimary(null, state);
	}

	/**
	 * Adds the given state as a sub state to the givne parent path.
	 * Also add a primary state mapper to any corresponding state object with state mapper.
	 * @param parentPath
	 * @param state
	 * @return path to the state if addition succeds, null otherwise.
	 */
	public IltStatePath addPrimary(IltStatePath parentPath, IltState state) {
		// The path is recorded and the primary mapper created only after add succeeds. A duplicate
		// or rejected state returns null and leaves the mapper untouched.
		if (add(parentPath, state)) {
			IltStatePath statePath = new IltStatePath(parentPath, state);
			addPrimaryStatePath(statePath);
			IltStateSystemMapper mymapper = (IltStateSystemMapper) getMapper();
			mymapper.createPrimaryStateMapper(statePath);
			return statePath;
		}
		else
			return null;
	}

	/**
	 * Adds the given state as a top level state to this state system.
	 * Also add a secondary state mapper to any corresponding state object with state mapper.
	 * @param state
	 * @return path to the state if addition succeds, null otherwise.
	 */
	public IltStatePath addSecondary(IltState state) {
		return addSecondary(null, state);
	}

	/**
	 * Adds the given state as a sub state to the givne parent path.
	 * Also add a secondary state mapper to any corresponding state object with state mapper.
	 * @param parentPath
	 * @param state
	 * @return path to the state if addition succeds, null otherwise.
	 */
	public IltStatePath addSecondary(IltStatePath parentPath, IltState state) {
		// Unlike addPrimary, the path is not recorded in the primary state collection.
		if (add(parentPath, state)) {
			IltStatePath statePath = new IltStatePath(parentPath, state);
			IltStateSystemMapper mymapper = (IltStateSystemMapper) getMapper();
			mymapper.createSecondaryStateMapper(statePath);
			return statePath;
		}
		else
			return null;
	}

	/**
	 * Maps the default values of the states of this state system that the given object
	 * does not set. The state systems in use are also asked to map the object.
	 */
	public void map(IltObject object, IltCompositeGraphic compositeGraphic) {
		IltStateSystemMapper mymapper = (IltStateSystemMapper) getMapper();
		if (mymapper != null) {
			IltObjectState state = object.getObjectState();
			if (state != null) {
				// One path object is reused for every top-level simple state, and its last
				// component is reset before each mapper call.
				IltStatePath path = new IltStatePath(null, null);
				Enumeration states = stateTable.states();
				while (states.hasMoreElements()) {
					IltState iltstate = (IltState) states.nextElement();
					if (iltstate instanceof IltAggregateState) {
						// Aggregates are walked by mapStateTree, which applies the defaults of
						// their nested simple states.
						mapStateTree(mymapper, object, compositeGraphic, null, iltstate);
					}
					else {
						Object defaultValue = iltstate.getDefault();
						// A default is applied only where the object's own state does not set a
						// value, so explicit values are never overwritten here.
						if (defaultValue != null && !state.has(iltstate)) {
							// map the default value to the mappers
							path.setLastPathComponent(iltstate);
							mymapper.mapState(object, compositeGraphic, path, defaultValue);
						}
					}
				}
				Object value = null;
				Object subvalue = null;
			}
		}

		// Map also the states of all the state system  in use
		Enumeration systems = otherSystems.elements();
		while (systems.hasMoreElements()) {
			IltStateSystem system = (IltStateSystem) systems.nextElement();
			system.map(object, compositeGraphic);
		}

	}

	/**
	 * Recursively applies the defaults of the simple leaves under the given state. Each leaf
	 * default is skipped when the object already holds a value for that exact path, or when the
	 * object has no state at all.
	 */
	private void mapStateTree(IltStateSystemMapper mymapper, IltObject object, IltCompositeGraphic compositeGraphic,
			IltStatePath path, IltState state) {
		if (state instanceof IltAggregateState) {
			IltStatePath newpath = new IltStatePath(path, state);
			Enumeration substates = ((IltAggregateState) state).states();
			while (substates.hasMoreElements()) {
				IltState substate = (IltState) substates.nextElement();
				mapStateTree(mymapper, object, compositeGraphic, newpath, substate);
			}
		}
		else {
			Object defaultValue = state.getDefault();
			if (defaultValue != null) {
				IltObjectState ostate = object.getObjectState();
				IltStatePath newpath = new IltStatePath(path, state);
				// if the default object state does not override the state of the object in ostate
				if (ostate != null && !ostate.has(newpath)) {
					mymapper.mapState(object, compositeGraphic, newpath, defaultValue);
				}
			}
		}
	}

	/**
	 * Updates the specifed path value using the mappers of this state system.
	 * Checks if this state system stores the path before applying the state value to the mapper.
	 * <p>
	 * @param object 
	 * @param compositeGraphic
	 * @param path holding either a simple state or an aggregate state.
	 * @param value depending on the state type specified in the path parameter, a particular class
	 * 				is required: either IltAggregateStateValue or a Object (value or null)
	 * <p>
	 */
	public void mapState(IltObject object, IltCompositeGraphic compositeGraphic, IltStatePath path, Object value) {
		// only update if contains
		if (hasLocal(path)) {

			IltStateSystemMapper mymapper = (IltStateSystemMapper) getMapper();
			if (mymapper != null) {
				mymapper.mapState(object, compositeGraphic, path, value);
			}

			// Map recursivelly
			if (path.getLastPathComponent() instanceof IltAggregateState) {
				// For an aggregate path, the value must be an IltAggregateStateValue, otherwise
				// the cast fails. A null value gives a NullPointerException when its states are
				// enumerated.
				IltStateValueTable avalue = (IltAggregateStateValue) value;
				// One child path is reused for every sub-state, and its last component is reset
				// before each recursive call.
				IltStatePath currentPath = new IltStatePath(path, null);
				Enumeration states = avalue.states();
				Enumeration values = avalue.values();
				// States and values are read in step. Iteration stops at the end of the shorter
				// enumeration.
				while (states.hasMoreElements() && values.hasMoreElements()) {
					IltState substate = (IltState) states.nextElement();
					Object subvalue = values.nextElement();
					currentPath.setLastPathComponent(substate);
					mapState(object, compositeGraphic, currentPath, subvalue);
				}
			}
		}
		else {
			Enumeration systems = otherSystems.elements();
			while (systems.hasMoreElements()) {
				IltStateSystem system = (IltStateSystem) systems.nextElement();
				system.mapState(object, compositeGraphic, path, value);
			}
		}
	}

	/**
	 * Returns true if the given listener is of class IltStateSystemListener. This method is overloaded by the
	 * derivated class that needs to authorize only a particular class of listener
	 */
	protected boolean validateListener(EventListener listener) {
		return (listener instanceof IltStateSystemListener);
	}

	/**
	 * Dispatches a StateAdded event to its listeners.
	 * 
	 * @param event the state added event to dispatch.
	 * @see #add
	 */
	public void fireStateAdded(IltStateSystemEvent event) {
		//dispatch the event thru a special multicaster manager
		notify(IltStateSystemEvent.Type.StateAdded, event);
	}
	/**
	 * Dispatches a StateRemoved event to its listeners.
	 * 
	 * @param event the state removed event to dispatch.
	 * @see #remove
	 */
	public void fireStateRemoved(IltStateSystemEvent event) {
		//dispatch the event thru a special multicaster manager
		notify(IltStateSystemEvent.Type.StateRemoved, event);
	}
	
	/**
	 * Dispatches a SystemAdded event to its listeners.
	 * 
	 * @param event the state system added event to dispatch.
	 * @see #useStateSystem
	 */
	public void fireStateSystemAdded(IltStateSystemEvent event) {
		//dispatch the event thru a special multicaster manager
		notify(IltStateSystemEvent.Type.StateSystemAdded, event);
	}
	
	/**
	 * Dispatches a SystemRemoved event to its listeners.
	 * 
	 * @param event the state system removed event to dispatch.
	 * @see #unUseStateSystem
	 */
	public void fireStateSystemRemoved(IltStateSystemEvent event) {
		//dispatch the event thru a special multicaster manager
		notify(IltStateSystemEvent.Type.StateSystemRemoved, event);
	}
	/**
	 * Returns true if the given mapper is of class IltStateSystemMapper. This method is overloaded by thederivated class
	 * that needs toauthorize only a particular class of mapper.
	 */
	protected boolean validateMapper(IltMapper mapper) {
		// Null is accepted as a valid mapper here. map checks for a null mapper, but remove and
		// the addPrimary and addSecondary methods do not.
		return mapper == null || (mapper instanceof IltStateSystemMapper);
	}

	/**
	 * Creates a new IltSystemMapper. This method is overloaded by the derivated class that needs toauthorize only a
	 * particular class of mapper.
	 */
	protected IltMapper createMapper() {
		return new IltStateSystemMapper();
	}
	
	/**
	 * Use the states from the given system
	 * @param stateSystem
	 */
	public void useStateSystem(IltStateSystem stateSystem) {
		// A system cannot use itself, and adding one already in use is ignored. The event is fired
		// only when the list actually changes.
		if (stateSystem != null && stateSystem != this) {
			int index = otherSystems.indexOf(stateSystem);
			if(index == -1) {
				otherSystems.addElement(stateSystem);
				if (hasListeners())
					fireStateSystemAdded(new IltStateSystemEvent(this, stateSystem));				
			}
		}
	}

	/**
	 * Remove the states from the given system
	 * @param stateSystem
	 */
	public void unUseStateSystem(IltStateSystem stateSystem) {
		if (stateSystem != null) {
			int index = otherSystems.indexOf(stateSystem);
			if (index != -1) {
				// The event is only fired if the system was actually in use.
				otherSystems.removeElement(stateSystem);
				if (hasListeners())
					fireStateSystemRemoved(new IltStateSystemEvent(this, stateSystem));
			}
		}
	}

	/**
	 * Traverses all IltStateSystem currently in use.
	 * @return enumeration of IltStateSystem
	 */
	public Enumeration otherStateSystems() {
		return otherSystems.elements();
	}
	
	/**
	 * This function does not have any effect on this state system. 
	 * Returns this state system unchanged.
	 */
	public Object clone() {
		// Returns the same instance, so a "clone" shares every table and listener with this
		// system. State systems stay unique per name.
		return this;
	}

	/**
	 * Resolves the pending state system names through the controller and uses the state systems found;
	 * the names not yet resolved are kept.
	 */
	public void fixDependencies() {
		if (pendingSystemNames != null) {
			Enumeration names = pendingSystemNames.elements();
			Vector names2 = new Vector();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				// Names that cannot be resolved yet are kept for a later call. Systems that are
				// found are added without firing StateSystemAdded.
				IltStateSystem system = IltStateSystemController.GetStateSystem(name);
				if (system != null) {
					if (otherSystems.indexOf(system) == -1)
						otherSystems.addElement(system);
				}
				else {
					names2.addElement(name);
				}
			}

			if (names2.size() > 0) {
				pendingSystemNames.removeAllElements();
				// Only the unresolved names remain pending. For example, if two of three names
				// resolve, one name stays in the list.
				pendingSystemNames = names2;
			}
			else
				pendingSystemNames = null;
		}
	}

	/**
	 * Merges another state system into the this state system.
	 * All top level states from the other state system are added directly to the state table of this one,
	 * inside a batch.
	 * 
	 * @param stateSystem the state system to merge into this state system.
	 */
	public void merge(IltStateSystem stateSystem) {
		startBatch();
		Enumeration states = stateSystem.states();
		while (states.hasMoreElements()) {
			IltState state = (IltState) states.nextElement();
			// States go straight into the table, bypassing add, so no StateAdded event is fired
			// for them.
			stateTable.add(state);
		}
		endBatch();
	}

}
