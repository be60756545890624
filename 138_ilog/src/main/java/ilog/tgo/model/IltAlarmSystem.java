package ilog.tgo.model;

import ilog.cpl.util.IlpFilter;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.mapper.state.IltStateMapper;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltAlarmSeverityStateFactory;
import ilog.tgo.model.internal.IltAlarmSystemController;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateCollection;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.model.state.event.IltAlarmSystemEvent;
import ilog.tgo.model.state.event.IltAlarmSystemListener;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Use this class to model alarms.
 *
 * <p>For each alarm severity, a severity state is created under the root
 * alarm state. It gives access to a state holding the number of new alarms
 * and to a state holding the number of acknowledged alarms. This class
 * provides an API for manipulating alarm severities and alarms.
 */
public class IltAlarmSystem
    extends IltBaseSystem
    implements IltStateCollection
{
    //-------------------------------------------------------------------------
    // internal registration
    //-------------------------------------------------------------------------

    private static final Integer zeroCount;

    // Initialize trace
    static
    {
        Trace.BeginInit(IltAlarmSystem.class);

        // Shared boxed zero sent to listeners whenever a count drops to zero. The value table
        // itself never holds a zero, because a zero count clears its entry instead.
        zeroCount = new Integer(0);

        // Defines a default alarm severity factory.
        DefaultAlarmSeverityStateFactory = new IltAlarmSeverityStateFactory()
        {
            public IltAlarmSeverityState create(IltAlarmSeverity severity)
            {
                // The severity state takes the severity's name.
                return new IltAlarmSeverityState(severity.getName(),
                    null, null, severity);
            }
        };

        Trace.EndInit(IltAlarmSystem.class);
    } // static


    /**
     * Systems are shared per name. An existing system registered with the controller is returned
     * as is, and a new one is registered before it is returned.
     */
    public static IltAlarmSystem New(String name)
    {
        IltAlarmSystem system = IltAlarmSystemController.GetAlarmSystem(name);

        if (system == null)
        {
            // create system.
            system = new IltAlarmSystem(name);
            IltAlarmSystemController.InitAlarmSystem(system);
        }

        return system;
    }


    /**
     * Same lookup as above. For an existing system, the given mapper replaces the current one
     * through setMapper.
     */
    public static IltAlarmSystem New(String name, IltAlarmSystemMapper mapper)
    {
        IltAlarmSystem system = IltAlarmSystemController.GetAlarmSystem(name);

        if (system == null)
        {
            // create system.
            system = new IltAlarmSystem(name, mapper);
            IltAlarmSystemController.InitAlarmSystem(system);
        }
        else
        {
            // update the mapper.
            system.setMapper(mapper);
        }

        return system;
    }


    protected IltAlarmSystem(String name)
    {
        super(name);
        // Runs after super, so the tables exist before any severity is added.
        initialize();
    }


    protected IltAlarmSystem(String name, IltAlarmSystemMapper mapper)
    {
        super(name, mapper);
        initialize();
    }


    protected void initialize()
    {
        // The root state takes the system's name.
        rootState = new IltAggregateState(getName(), null, null);
        IltAggregateState.metainfo.addState(rootState);
        // A path with no parent, i.e. [root]. Every severity path extends it.
        alarmStatePath = new IltStatePath(null, rootState);
        severityPaths = new Hashtable();
        acknowledgedStates = new Hashtable();
        newAlarmStates = new Hashtable();
    }


    public IltStatePath getAlarmStatePath()
    {
        return alarmStatePath;
    }


    public String toString()
    {
        return "-- Printing alarm system : " + getName() + "\n" + rootState.toString();
    } // toString


    //-------------------------------------------------------------------------
    // alarm structure
    //-------------------------------------------------------------------------

    /**
     * Adds the specified state to this alarm system. If the root state does
     * not contain the specified state, it is added to the root state, and
     * <code>true</code> is returned. Otherwise, this root state is unmodified
     * and <code>false</code> is returned.
     */
    public boolean add(IltState state)
    {
        return rootState.add(state);
    }


    /**
     * Removes the specified state from this alarm system if it is present.
     * Returns <code>true</code> if this alarm system contained the specified
     * state (or equivalently, if this alarm system changed as a result of
     * the call). The alarm system remains unchanged and <code>false</code>
     * is returned if the alarm system did not contain the specified object
     * state.
     */
    public boolean remove(IltState state)
    {
        return rootState.remove(state);
    }


    /**
     * Returns <code>true</code> if this alarm system contains the specified
     * state.
     *
     * @param state state whose presence in this alarm system is to be tested.
     * @return <code>true</code> if this alarm system contains the specified
     * state.
     *
     * @see #has(IltStatePath)
     */
    public boolean has(IltState state)
    {
        // The root itself counts as contained. hasRecursivelly then searches below it.
        if (rootState.equals(state))
        {
            return true;
        }
        return rootState.hasRecursivelly(state);
    }


    /**
     * Returns an enumeration on the states contained in the alarm system.
     *
     * @return an enumeration of {@link IltState}.
     */
    public Enumeration states()
    {
        return rootState.states();
    }


    /**
     * This method calls {@link #hasLocal}.
     *
     * @see #hasLocal
     *
     */
    public boolean has(IltStatePath path)
    {
        return hasLocal(path);
    }


    /**
     * Returns <code>true</code> if this alarm system contains the specified
     * state path.
     *
     * <p>This method returns <code>false</code> if the first state of the
     * path is not the root state of the alarm system or if one of the states
     * of the path is not a child of the previous one in the alarm system
     * structure.
     *
     * @param path  a {@link IltStatePath} object.
     * @return <code>true</code> if the alarm system contains the
     * specified alarm state path; <code>false</code>
     * otherwise.
     *
     * @see #has(IltState)
     */
    public boolean hasLocal(IltStatePath path)
    {
        if (path == null)
        {
            return false;
        }

        final IltState[] p = path.getPath();
        final int       len = p.length;

        // An empty path matches nothing, not even the root.
        if (len == 0)
        {
            return false;
        }

        IltState        current;
        IltState        parent = null;

        for (int index = 0; index < len; index++)
        {
            current = p[index];
            if (parent == null)
            {
                // Compared by identity, so a root that is equal but a different object does not
                // match.
                if (rootState != current)
                {
                    return false;
                }
            }
            else
            {
                // Only an aggregate can hold children, so a leaf in the middle of the path ends
                // the match.
                if (!(parent instanceof IltAggregateState))
                {
                    return false;
                }

                if (!((IltAggregateState)parent).has(current))
                {
                    return false;
                }
            }

            parent = current;
        }

        return true;
    } // hasLocal


    /**
     * Returns an array containing all paths that match the specified filter.
     *
     * @param filter if not <code>null</code>, only returns the paths that
     * are accepted by this filter.
     */
    public IltStatePath[] getAllPaths(IlpFilter filter)
    {
        // Always returns an array, which is empty when no path matches.
        final Vector paths = new Vector();
        rootState.getAllPaths(paths, null, filter, true);
        final int size = paths.size();
        IltStatePath[] pathArray = new IltStatePath[size];

        if (size > 0)
        {
            for (int index = 0; index < size; index++)
            {
                pathArray[index] = (IltStatePath)paths.get(index);
            }
        }

        return pathArray;
    } // getAllPaths


    // package
    Object[] getNewAlarmValues()
    {
        return getNewAlarmValues((IlpFilter)null);
    } // getNewAlarmValues


    // package
    Object[] getNewAlarmValues(IlpFilter filter)
    {
        // Each value is a two-element key array {severity state, new alarm state}, as built by
        // addSeverityState. The order follows the Hashtable and is not defined.
        if (filter == null)
        {
            // all alarm values requested.
            return newAlarmStates.values().toArray();
        }

        // returns all values of alarm severities that match the filter.
        Set subset = newAlarmStates.entrySet();
        Vector values = new Vector(newAlarmStates.size());
        Map.Entry entry;

        for (Iterator i = subset.iterator(); i.hasNext(); )
        {
            entry = (Map.Entry)i.next();
            // The filter is applied to the severity key, not to the state arrays.
            if (filter.accept((IltAlarmSeverity)entry.getKey()))
            {
                values.add(entry.getValue());
            }
        }

        return values.toArray();
    } // getNewAlarmValues


    // package
    Object[] getAcknowledgedAlarmValues()
    {
        return getAcknowledgedAlarmValues((IlpFilter)null);
    } // getAcknowledgedAlarmValues


    // package
    Object[] getAcknowledgedAlarmValues(IlpFilter filter)
    {
        if (filter == null)
        {
            // all alarm values requested.
            return acknowledgedStates.values().toArray();
        }

        // returns all values of alarm severities that match the filter.
        Set subset = acknowledgedStates.entrySet();
        Vector values = new Vector(acknowledgedStates.size());
        Map.Entry entry;

        for (Iterator i = subset.iterator(); i.hasNext(); )
        {
            entry = (Map.Entry)i.next();
            // The filter tests the severity key, and the value is the {severity state,
            // acknowledged alarm state} pair.
            if (filter.accept((IltAlarmSeverity)entry.getKey()))
            {
                values.add(entry.getValue());
            }
        }

        return values.toArray();
    } // getAcknowledgedAlarmValues


    // package
    IltState[] getNewAlarmStates(IltAlarmSeverity severity)
    {
        return (IltState[])newAlarmStates.get(severity);
    } // getNewAlarmStates


    // package
    IltState[] getAcknowledgedAlarmStates(IltAlarmSeverity severity)
    {
        return (IltState[])acknowledgedStates.get(severity);
    } // getAcknowledgedAlarmStates


    // package : returns the severity part for the specified severity.
    IltState[] getSeverityStates(IltAlarmSeverity severity)
    {
        // Returns a one-element array holding the severity state, or null for an unknown severity.
        IltStatePath path = getPath(severity);

        if (path != null)
        {
            IltState[] states = new IltState[1];

            states[0] = path.getLastPathComponent();
            return states;
        }

        return null;
    } // getSeverityStates


    //-------------------------------------------------------------------------
    // severities
    //-------------------------------------------------------------------------

    /**
     * Returns an enumeration on the severities modeled by this alarm system.
     *
     * @return an enumeration of {@link IltAlarmSeverity}.
     */
    public Enumeration severities()
    {
        // Keys come in Hashtable order, which is unspecified. The highest-severity searches depend
        // on this order only for ties.
        return severityPaths.keys();
    } // severities


    public Enumeration severityStates()
    {
        // Elements are the IltStatePath values of severityPaths, not the states themselves.
        return severityPaths.elements();
    } // severityStates


    /**
     * Checks if an state for the specified severity exists in this alarm
     * system.
     *
     * @param severity the alarm severity to be used in the search.
     * @return <code>true</code> if an alarm state for the specified severity
     * exists in this alarm system; <code>false</code> otherwise.
     */
    public boolean has(IltAlarmSeverity severity)
    {
        return severityPaths.containsKey(severity);
    }


    /**
     * Adds a state model for the specified severity in this alarm system.
     *
     * <p>If the alarm system already contains a state for this severity, then
     * this method does nothing and <code>false</code> is returned. The
     * severity state is created by the current severity state factory.
     *
     * @param severity the alarm severity.
     */
    public boolean add(IltAlarmSeverity severity)
    {
        if (has(severity))
        {
            return false;
        }

        // The order below is: create the state, register it with the meta-information, attach it
        // under the root, record the severity tables, create its mapper, then notify. Listeners
        // therefore see the severity only after get(severity) and getMapper(severity) can find it.
        IltAlarmSeverityState newState = severityStateFactory.create(severity);
        if (newState == null)
        {
            // A null from a custom factory is rejected before anything is registered, so the
            // system is left unchanged.
            throw new IllegalArgumentException("Alarm severity state factory returns an invalid value.");
        }

        // define new state in the meta-information structure.
        IltAlarmSeverityState.metainfo.addState(newState);

        // add state in alarm system.
        add(newState);

        // add state to severity list
        IltStatePath path = addSeverityState(newState);

        // initialize mapper
        ((IltAlarmSystemMapper)getMapper()).createAlarmSeverityStateMapper(path);

        // The event object is built only when listeners exist.
        if (hasListeners())
        {
            // throw notification.
            fireSeverityAdded(new IltAlarmSystemEvent(this, newState));
        }

        return true;
    } // add


    /**
     * Removes the state corresponding to the specified severity in this alarm
     * system.
     *
     * <p>If this alarm system contains the specified alarm state severity, it
     * is removed. Returns <code>true</code> if this alarm system contained the
     * specified alarm state severity (or equivalently, if this alarm system
     * changed as a result of the call). The alarm system remains unchanged and
     * <code>false</code> is returned if the alarm system did not contain the
     * specified alarm state severity.
     */
    public boolean remove(IltAlarmSeverity severity)
    {
        // find the severity state path.
        IltStatePath path = (IltStatePath)severityPaths.get(severity);
        // An unknown severity leaves the mapper and the state tree untouched.
        if (path == null)
        {
            return false;
        }

        // remove mapper if any associated with that state.
        ((IltAlarmSystemMapper)getMapper()).remove(path);

        // remove the severity state.
        IltAlarmSeverityState state = (IltAlarmSeverityState)path.getLastPathComponent();

        // remove it from its parent state.
        boolean removed = ((IltStateCollection)path.getParentPath().getLastPathComponent()).remove(state);
        // The event fires only if the parent actually removed the state. The three tables below
        // are cleared either way, so the severity is forgotten even when false is returned.
        if (removed && hasListeners())
        {
            // throw notification.
            fireSeverityRemoved(new IltAlarmSystemEvent(this, state));
        }

        // updates alarm system data.
        severityPaths.remove(severity);
        acknowledgedStates.remove(severity);
        newAlarmStates.remove(severity);

        return removed;
    } // remove


    /**
     * Returns the alarm severity state associated to the specified alarm
     * severity.
     *
     * <p>The returned state is part of a state hierarchy added to this
     * alarm system.
     *
     * @return <code>null</code> if such a state doesn't exist.
     */
    public IltAlarmSeverityState get(IltAlarmSeverity severity)
    {
        IltStatePath path = getPath(severity);
        return path == null ? null : (IltAlarmSeverityState)path.getLastPathComponent();
    } // get


    /**
     * Returns the state path for the specified severity.
     *
     * @return the state path for the specified severity or <code>null</code>
     * if it does not exist.
     */
    public IltStatePath getPath(IltAlarmSeverity severity)
    {
        return (IltStatePath)severityPaths.get(severity);
    } // getPath


    /**
     * Returns the state path for the specified state ID for this alarm
     * system.
     *
     * @param stateID the state ID for which we look a path in the alarm
     * system.
     * @return the first state path in the alarm system that matches the
     * specified ID or null if no such state exists.
     */
    public IltStatePath getPath(String stateID)
    {
        // IDs are upper-cased before matching, so "abc" and "ABC" find the same path, and a null
        // ID returns null. With several matches, the first path collected by getAllPaths wins.
        if (stateID != null)
        {
            // update ID case.
            stateID = stateID.toUpperCase();

            // returns the path that matches the specified state ID.
            IltStatePath[] paths = getAllPaths(IltState.CreateNameFilter(stateID));
            if (paths != null && paths.length > 0)
            {
                return paths[0];
            }
        }

        return null;
    } // getPath


    /**
     * Returns the new alarm path for the specified alarm severity.
     */
    public IltStatePath getNewAlarmPath(IltAlarmSeverity severity)
    {
        IltStatePath severityPath = getPath(severity);

        if (severityPath != null)
        {
            IltAlarmSeverityState severityState = (IltAlarmSeverityState)severityPath.getLastPathComponent();
            // A new path object is built on every call: the severity path [root, severity state]
            // extended by the new alarm state. Returns null for an unknown severity.
            return severityPath.pathByAddingChild(severityState.getNewAlarmState());
        }

        return null;
    } // getNewAlarmPath


    /**
     * Returns the acknowledged alarm path for the specified alarm severity.
     */
    public IltStatePath getAcknowledgedAlarmPath(IltAlarmSeverity severity)
    {
        IltStatePath severityPath = getPath(severity);

        if (severityPath != null)
        {
            IltAlarmSeverityState severityState = (IltAlarmSeverityState)severityPath.getLastPathComponent();
            // Same construction as getNewAlarmPath, ending in the acknowledged alarm state.
            return severityPath.pathByAddingChild(severityState.getAcknowledgedAlarmState());
        }

        return null;
    } // getAcknowledgedAlarmPath


    // private
    private IltStatePath addSeverityState(IltAlarmSeverityState state)
    {
        // Records the severity in three tables. The path is [root, severity state], because
        // alarmStatePath is [root]. The two pairs built below are the keys State uses in its value
        // table, and the same array objects are returned for every later lookup of this severity.
        IltAlarmSeverity severity = state.getSeverity();

        // add in severity list.
        IltStatePath path = new IltStatePath(alarmStatePath, state);
        // add(severity) returns early for a known severity, so this put runs once per severity.
        severityPaths.put(severity, path);

        // construct combination pair.
        IltState[] states = new IltState[2];

        // associate the severity with acknowledged alarm state.
        states[0] = state;
        states[1] = state.getAcknowledgedAlarmState();
        acknowledgedStates.put(severity, states);

        // associate the severity with new alarm state.
        states = new IltState[2];
        states[0] = state;
        states[1] = state.getNewAlarmState();
        newAlarmStates.put(severity, states);

        return path;
    } // addSeverityState


    /**
     * Changes the severity state factory which is used to create severity
     * state in {@link #add(IltAlarmSeverity)} method.
     *
     * @see #add(IltAlarmSeverity)
     */
    public void setAlarmSeverityStateFactory(IltAlarmSeverityStateFactory factory)
    {
        // null reverts to whatever DefaultAlarmSeverityStateFactory holds at the time of the call.
        severityStateFactory = factory != null ? factory : DefaultAlarmSeverityStateFactory;
    } // setAlarmSeverityStateFactory


    /**
     * Initialized from the static default, which the static block has already set before any
     * instance exists.
     */
    private IltAlarmSeverityStateFactory severityStateFactory = DefaultAlarmSeverityStateFactory;

    /**
     * Defines a default alarm severity factory.
     */
    public static IltAlarmSeverityStateFactory DefaultAlarmSeverityStateFactory;


    //-------------------------------------------------------------------------
    // specific firing
    //-------------------------------------------------------------------------

    public void fireSeverityAdded(IltAlarmSystemEvent event)
    {
        notify(IltAlarmSystemEvent.Type.SeverityAdded, event);
    } // fireSeverityAdded


    public void fireSeverityRemoved(IltAlarmSystemEvent event)
    {
        notify(IltAlarmSystemEvent.Type.SeverityRemoved, event);
    } // fireSeverityRemoved


    //-------------------------------------------------------------------------
    // cloning
    //-------------------------------------------------------------------------

    public Object clone()
    {
        // Returns this same instance, so callers get the shared system, not a copy.
        return this;
    } // clone


    /**
     * Merges this alarm system with the specified one.
     * All states from the given alarm system are added to this one.
     * @param alarmSystem the alarm system to copy.
     */
    public void merge(IltAlarmSystem alarmSystem)
    {
        // States the root already contains are left alone. Only the root changes; the severity
        // tables keep their entries.
        startBatch();

        // merge states.
        Enumeration e = alarmSystem.states();
        IltState state;

        while (e.hasMoreElements())
        {
            state = (IltState)e.nextElement();
            rootState.add(state);
        }

        endBatch();
    } // merge


    //-------------------------------------------------------------------------
    // graphic mapping
    //-------------------------------------------------------------------------

    /**
     * Sets a new mapper associated with this alarm system. Severity state
     * mappers known by the current mapper are transferred to the new one;
     * missing ones are created.
     *
     * @param mapper an IltAlarmSystemMapper instance.
     */
    public void setMapper(IltMapper mapper)
        throws IllegalArgumentException
    {
        // Captured before super.setMapper replaces it, so existing state mappers can still be read
        // from the old mapper.
        final IltAlarmSystemMapper currentMapper = (IltAlarmSystemMapper)getMapper();

        // Setting the mapper that is already in use does nothing.
        if (mapper != currentMapper)
        {
            // update class objects.
            super.setMapper(mapper);

            IltAlarmSystemMapper newMapper = (IltAlarmSystemMapper)mapper;
            Enumeration e = severityPaths.elements();
            IltStatePath path;
            IltStateMapper stateMapper;

            // initialize a mapper for every severity state of the
            // alarm hierarchy.
            while (e.hasMoreElements())
            {
                path = (IltStatePath)e.nextElement();

                // check if the new mapper knows the path
                if (newMapper.get(path) == null)
                {
                    stateMapper = currentMapper.get(path);
                    if (stateMapper != null)
                    {
                        newMapper.add(path, stateMapper);
                    }
                    else
                    {
                        newMapper.createAlarmSeverityStateMapper(path);
                    }
                }
            }
        }
    } // setMapper


    /**
     * The casts of getMapper() to IltAlarmSystemMapper throughout this class assume this type.
     */
    protected boolean validateMapper(IltMapper mapper)
    {
        return mapper instanceof IltAlarmSystemMapper;
    } // validateMapper


    protected IltMapper createMapper()
    {
        return new IltAlarmSystemMapper();
    } // createMapper


    /**
     * Returns the severity state mapper for the specified severity.
     */
    public IltStateMapper getMapper(IltAlarmSeverity severity)
    {
        IltStatePath path = getPath(severity);

        if (path != null)
        {
            // Null when the mapper has no state mapper for this path.
            return ((IltAlarmSystemMapper)getMapper()).get(path);
        }

        return null;
    } // getMapper


    //-------------------------------------------------------------------------
    // map
    //-------------------------------------------------------------------------

    public void map(IltObject object, IltCompositeGraphic currentComposite)
    {
        final IltAlarmSystemMapper alarmSystemMapper = (IltAlarmSystemMapper)getMapper();

        if (alarmSystemMapper != null)
        {
            // map states
            mapStates(alarmSystemMapper, object, currentComposite, null, rootState);
        }
    } // map


    // private : map the specified state. If the state has children, the children
    //	are also mapped.
    private void mapStates(IltAlarmSystemMapper mapper, IltObject object,
                           IltCompositeGraphic compositeGraphic, IltStatePath path, IltState state)
    {
        if (state instanceof IltAggregateState)
        {
            Enumeration e = ((IltAggregateState)state).states();
            while (e.hasMoreElements())
            {
                final IltState child = (IltState)e.nextElement();
                // Each level extends the path with the aggregate being walked. Starting from a
                // null path at the root, a leaf two levels down is mapped at [root, aggregate,
                // leaf].
                mapStates(mapper, object, compositeGraphic, new IltStatePath(path, state), child);
            }
        }
        else
        {
            Object defaultValue = state.getDefault();

            // Only leaves with a default value are mapped, and only when the object has a state
            // that does not already hold this path, so a default never overwrites a value. An
            // object without an object state gets nothing.
            if (defaultValue != null)
            {
                final IltObjectState os = object.getObjectState();
                final IltStatePath subPath = new IltStatePath(path, state);

                // map the default value only if the object state does not
                // already hold this path.
                if (os != null && !os.has(subPath))
                {
                    mapper.mapState(object, compositeGraphic, subPath, defaultValue);
                }
            }
        }
    } // mapStates


    public void mapState(IltObject object, IltCompositeGraphic compositeGraphic,
                         IltStatePath absoluteStatePath, Object value)
    {
        final IltAlarmSystemMapper alarmSystemMapper = (IltAlarmSystemMapper)getMapper();

        if (alarmSystemMapper != null)
        {
            // check if the specified state path is the alarm system path.
            if (absoluteStatePath.equals(getAlarmStatePath()))
            {
                // iterate over all states
                final IltStateValueTable alarmValues = (IltAggregateStateValue)value;
                final IltStatePath subPath;

                // map root value
                alarmSystemMapper.mapState(object, compositeGraphic, absoluteStatePath, alarmValues);
                if (alarmValues != null)
                {
                    Enumeration iStates = alarmValues.states();
                    Enumeration iValues = alarmValues.values();
                    IltState subState;
                    Object subValue;

                    // One path object is reused for every entry and only its last component is
                    // replaced each time. A mapper that keeps subPath will see it change on the
                    // next entry.
                    subPath = new IltStatePath(absoluteStatePath, null);

                    // The two enumerations are read in step, pairing each state with its value.
                    // The loop stops as soon as either one runs out.
                    while (iStates.hasMoreElements() && iValues.hasMoreElements())
                    {
                        subState = (IltState)iStates.nextElement();
                        subValue = iValues.nextElement();

                        subPath.setLastPathComponent(subState);
                        alarmSystemMapper.mapState(object, compositeGraphic, subPath, subValue);
                    }
                }
            }
            else
            {
                // map state
                alarmSystemMapper.mapState(object, compositeGraphic, absoluteStatePath, value);
            }
        }
    } // mapState


    //-------------------------------------------------------------------------
    // listeners handling internals
    //-------------------------------------------------------------------------

    protected boolean validateListener(EventListener listener)
    {
        return listener instanceof IltAlarmSystemListener;
    } // validateListener


    //-------------------------------------------------------------------------
    // instance fields
    //-------------------------------------------------------------------------

    // root state
    private IltAggregateState 		rootState;
    // alarm system path relative to root state.
    private IltStatePath			alarmStatePath;

    // maps alarm severities to severity state paths.
    private Hashtable 				severityPaths;
    // maps alarm severities to alarm severity + acknowledged alarm state.
    private Hashtable 				acknowledgedStates;
    // maps alarm severities to alarm severity + new alarm state.
    private Hashtable 				newAlarmStates;


    /**
     * An IltAlarmSystem.State object holds the counts of new alarms and
     * acknowledged alarms for each severity of an alarm system. This class
     * provides methods for changing the number of alarms of each severity.
     */
    public static abstract class State
        extends IltState
        implements Cloneable
    {
        //---------------------------------------------------------------------
        // internal registration
        //---------------------------------------------------------------------

        // Initialize trace
        static
        {
            Trace.BeginInit(State.class);
            Trace.EndInit(State.class);
        } // static


        //---------------------------------------------------------------------
        // instance methods
        //---------------------------------------------------------------------

        /**
         * The state value table holding the alarm counts.
         */
        protected IltAggregateStateValue _alarmValues;

        /**
         * Every count lookup goes through this system's key tables. A severity it does not know
         * reads as 0 and cannot be set.
         */
        public abstract IltAlarmSystem getAlarmSystem();

        /**
         * Returns the current value and all children values.
         */
        public IltAggregateStateValue getValue()
        {
            return _alarmValues;
        }

        public void setNotifier(IltStateValueChangeNotifier notifier)
        {
            _notifier = notifier;
        } // setNotifier

        /**
         * The object state change notifier.
         */
        protected IltStateValueChangeNotifier _notifier;

        public IltStateValueChangeNotifier getNotifier()
        {
            return _notifier;
        } // getNotifier

        protected boolean hasNotifier()
        {
            return _notifier != null;
        } // hasNotifier


        /**
         * Builds a new IltAlarmSystem.State instance with an empty
         * {@link IltAggregateStateValue}.
         */
        public State()
        {
            this(new IltAggregateStateValue());
        }

        public State(IltAggregateStateValue values)
        {
            super(null, null, null);
            // The table is used as given, not copied. The no-argument constructor passes a fresh
            // empty one.
            _alarmValues = values;
        } // State


        /**
         * Returns a copy of this state.
         */
        public Object clone()
        {
            try {
                // super.clone copies fields shallowly, so the clone shares _notifier. Only the
                // value table is replaced by its clone, so the two states' counts can change
                // independently.
                final State clone = (State)super.clone();
                // do not clone notifier.
                clone._alarmValues = (IltAggregateStateValue)clone._alarmValues.clone();
                return clone;
            }
            catch (CloneNotSupportedException e) {
                // Cannot happen, since State implements Cloneable.
                throw new InternalError();
            }
        } // clone


        /**
         * Returns <code>true</code> if the specified object is equals to this
         * state value.
         */
        public boolean equals(Object obj)
        {
            // Two states are equal when their value tables are equal. The notifier and the alarm
            // system are not compared.
            if (obj instanceof State)
            {
                State castedObj = (State)obj;
                return _alarmValues.equals(castedObj.getValue());
            }
            return false;
        } // equals


        /**
         * Returns the total count of new alarms.
         */
        public int getNewAlarmCount()
        {
            // Sums over every severity's new-alarm key pair.
            return getCount(getAlarmSystem().getNewAlarmValues());
        } // getNewAlarmCount


        /**
         * Returns the new alarm count for the specified alarm severity.
         *
         * @param severity an {@link IltAlarmSeverity} instance.
         *
         * @see IltAlarmSystem#getNewAlarmValues(IlpFilter)
         */
        public int getNewAlarmCount(IltAlarmSeverity severity)
        {
            final IltState[] states = getAlarmSystem().getNewAlarmStates(severity);

            if (states != null)
            {
                // A missing entry, or a severity with no key pair, reads as 0.
                final Integer value = (Integer)_alarmValues.get(states);

                if (value != null)
                {
                    return value;
                }
            }

            return 0;
        } // getNewAlarmCount


        public void setNewAlarmCount(IltAlarmSeverity severity, int count)
        {
            // Negative counts are clamped to 0, which clears the entry. For example, -3 behaves
            // exactly like 0.
            if (count < 0)
            {
                count = 0;
            }

            final IltState[] states = getAlarmSystem().getNewAlarmStates(severity);

            if (states != null)
            {
                // Captured once, so the end call in finally always pairs with the start call. The
                // fire below checks hasNotifier again.
                final boolean changing = hasNotifier();

                if (changing)
                {
                    _notifier.startChangingObjectState();
                }

                try
                {
                    Integer value = null;
                    boolean result = false;

                    if (count == 0)
                    {
                        value = zeroCount;
                        // A zero count is stored as no entry. Every reader treats a missing entry
                        // as 0, and listeners receive the shared zeroCount.
                        result = _alarmValues.clear(states);
                    }
                    else
                    {
                        value = new Integer(count);
                        result = _alarmValues.set(states, value);
                    }

                    // The event fires only when the table reports a change, so setting the value
                    // already held is silent.
                    if (result && hasNotifier())
                    {
                        _notifier.fireObjectStateSet(getAlarmSystem().getNewAlarmPath(severity), value);
                    }

                    // The guard avoids building the argument array when FINEST is off.
                    if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                    {
                        IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                            "setNewAlarmCount state [{0}] - {1} - value = {2}",
                            new Object[]
                            {(result ? Boolean.TRUE : Boolean.FALSE), states, new Integer(count)});
                    }
                }
                finally
                {
                    if (changing)
                    {
                        _notifier.endChangingObjectState();
                    }
                }
            }
            else
            {
                // An unknown severity changes nothing and is only logged at FINE.
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "setNewAlarmCount - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // setNewAlarmCount


        public void addNewAlarm(IltAlarmSeverity severity)
        {
            final IltState[] states = getAlarmSystem().getNewAlarmStates(severity);

            if (states != null)
            {
                final boolean changing = hasNotifier();

                if (changing)
                {
                    _notifier.startChangingObjectState();
                }

                try
                {
                    final Integer oldValue = (Integer)_alarmValues.get(states);
                    // A missing entry starts at 0, so the first alarm gives 1. There is no upper
                    // bound: a count at Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                    int count = oldValue != null ? oldValue.intValue() : 0;
                    count++;
                    Integer newValue = new Integer(count);
                    final boolean changed = _alarmValues.set(states, newValue);
                    if (changed && hasNotifier())
                    {
                        _notifier.fireObjectStateSet(getAlarmSystem().getNewAlarmPath(severity), newValue);
                    }

                    if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                    {
                        IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                            "addNewAlarm [{0}] - {1} - Value = {2}",
                            new Object[]
                            {(changed ? Boolean.TRUE : Boolean.FALSE), states, newValue});
                    }
                }
                finally
                {
                    if (changing)
                    {
                        _notifier.endChangingObjectState();
                    }
                }
            }
            else
            {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "addNewAlarm - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // addNewAlarm


        public void removeNewAlarm(IltAlarmSeverity severity)
        {
            final IltState[] states = getAlarmSystem().getNewAlarmStates(severity);

            if (states != null)
            {
                boolean changed;
                final boolean changing = hasNotifier();
                if (changing)
                {
                    _notifier.startChangingObjectState();
                }

                try
                {
                    final Integer oldValue = (Integer)_alarmValues.get(states);
                    int count = oldValue != null ? oldValue.intValue() : 0;

                    // At zero nothing changes and no event fires, so the count never goes below 0.
                    // A drop to zero clears the entry.
                    if (count > 0)
                    {
                        count--;
                        Integer newValue = null;

                        if (count == 0)
                        {
                            newValue = zeroCount;
                            changed = _alarmValues.clear(states);
                        }
                        else
                        {
                            newValue = new Integer(count);
                            changed = _alarmValues.set(states, newValue);
                        }

                        if (changed && hasNotifier())
                        {
                            _notifier.fireObjectStateSet(getAlarmSystem().getNewAlarmPath(severity), newValue);
                        }

                        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                        {
                            IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                                "removeNewAlarm [{0}] - {1} - Value = {2}",
                                new Object[]
                                {(changed ? Boolean.TRUE : Boolean.FALSE), states, newValue});
                        }
                    }
                }
                finally
                {
                    if (changing)
                    {
                        _notifier.endChangingObjectState();
                    }
                }
            }
            else
            {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "removeNewAlarm - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // removeNewAlarm


        public void removeAllNewAlarms(IltAlarmSeverity severity)
        {
            final IltState[] states = getAlarmSystem().getNewAlarmStates(severity);

            if (states != null)
            {
                boolean changed;
                final boolean changing = hasNotifier();

                if (changing)
                {
                    _notifier.startChangingObjectState();
                }

                try
                {
                    // The entry is cleared whatever the count was. The event carries zeroCount
                    // only if an entry was actually removed.
                    changed = _alarmValues.clear(states);
                    if (changed && hasNotifier())
                    {
                        _notifier.fireObjectStateSet(getAlarmSystem().getNewAlarmPath(severity), zeroCount);
                    }
                }
                finally
                {
                    if (changing)
                    {
                        _notifier.endChangingObjectState();
                    }
                }
            }
            else
            {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "removeAllNewAlarms - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // removeAllNewAlarms


        public void removeAllNewAlarms()
        {
            // Delegates to the filter overload, which wraps all per-severity calls in one notifier
            // bracket.
            removeAllNewAlarms((IlpFilter)null);
        } // removeAllNewAlarms


        /**
         * Returns the total count of acknowledged alarms.
         */
        public int getAcknowledgedAlarmCount()
        {
            return getCount(getAlarmSystem().getAcknowledgedAlarmValues());
        } // getAcknowledgedAlarmCount


        /**
         * Returns the acknowledged alarm count for the specified alarm
         * severity.
         *
         * @see IltAlarmSystem#getAcknowledgedAlarmValues(IlpFilter)
         */
        public int getAcknowledgedAlarmCount(IltAlarmSeverity severity)
        {
            final IltState[] states = getAlarmSystem().getAcknowledgedAlarmStates(severity);

            if (states != null)
            {
                final Integer value = (Integer)_alarmValues.get(states);

                if (value != null)
                {
                    return value.intValue();
                }
            }
            else
            {
                // Unlike getNewAlarmCount, an unknown severity is logged here.
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "getAcknowledgedAlarmCount - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }

            return 0;
        } // getAcknowledgedAlarmCount


        public void setAcknowledgedAlarmCount(IltAlarmSeverity severity, int count)
        {
            if (count < 0)
            {
                count = 0;
            }

            final IltState[] states = getAlarmSystem().getAcknowledgedAlarmStates(severity);

            if (states != null)
            {
                final boolean changing = hasNotifier();
                if (changing)
                {
                    _notifier.startChangingObjectState();
                }

                try
                {
                    Integer value = null;
                    boolean result = false;

                    if (count == 0)
                    {
                        value = zeroCount;
                        result = _alarmValues.clear(states);
                    }
                    else
                    {
                        value = new Integer(count);
                        result = _alarmValues.set(states, value);
                    }

                    if (result && hasNotifier())
                    {
                        _notifier.fireObjectStateSet(getAlarmSystem().getAcknowledgedAlarmPath(severity), value);
                    }

                    if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                    {
                        IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                            "setAcknowledgedAlarmCount [{0}] - {1} - Value = {2}",
                            new Object[]
                            {(result ? Boolean.TRUE : Boolean.FALSE), states, new Integer(count)});
                    }
                }
                finally
                {
                    if (changing)
                    {
                        _notifier.endChangingObjectState();
                    }
                }
            }
            else
            {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "setAcknowledgedAlarmCount - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // setAcknowledgedAlarmCount


        public void addAcknowledgedAlarm(IltAlarmSeverity severity)
        {
            // Reads and writes go through the public getter and setter, so the setter opens its
            // own notifier bracket and applies its checks. For an unknown severity, the getter
            // returns 0 and the setter only logs.
            int count = getAcknowledgedAlarmCount(severity);
            count++;
            setAcknowledgedAlarmCount(severity, count);
        } // addAcknowledgedAlarm


        public void removeAcknowledgedAlarm(IltAlarmSeverity severity)
        {
            int count = getAcknowledgedAlarmCount(severity);

            // At zero, or for an unknown severity, nothing changes and no event fires.
            if (count > 0)
            {
                count--;
                setAcknowledgedAlarmCount(severity, count);
            }
            else
            {
                if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                {
                    IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                        "removeAcknowledgedAlarm - Alarm severity state to {0} was not found",
                        new Object[] {severity.getName()});
                }
            }
        } // removeAcknowledgedAlarm


        public void removeAllAcknowledgedAlarms(IltAlarmSeverity severity)
        {
            // The setter is skipped when the count is already zero, so no event fires.
            if (getAcknowledgedAlarmCount(severity) > 0)
            {
                setAcknowledgedAlarmCount(severity, 0);
            }
        } // removeAllAcknowledgedAlarms


        public void removeAllAcknowledgedAlarms()
        {
            removeAllAcknowledgedAlarms((IlpFilter)null);
        } // removeAllAcknowledgedAlarms


        /**
         * Returns the total count of alarms.
         */
        public int getAlarmCount()
        {
            // Each total sums over all severities of the alarm system, as described at getCount.
            return getNewAlarmCount() + getAcknowledgedAlarmCount();
        } // getAlarmCount


        public int getAlarmCount(IltAlarmSeverity severity)
        {
            return getNewAlarmCount(severity) + getAcknowledgedAlarmCount(severity);
        } // getAlarmCount


        public void acknowledgeAlarm(IltAlarmSeverity severity)
        {
            // Moves exactly one alarm from new to acknowledged. Both count updates and both events
            // happen between one start/end pair on the notifier.
            final boolean changing = hasNotifier();
            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {
                final IltState[] newStates = getAlarmSystem().getNewAlarmStates(severity);

                if (newStates != null)
                {
                    boolean changed;
                    // removes one of the new alarm count
                    final Integer oldNewValue = (Integer)_alarmValues.get(newStates);
                    int newCount = oldNewValue != null ? oldNewValue.intValue() : 0;

                    // With no new alarm nothing moves, and the acknowledged count stays as it was.
                    if (newCount > 0)
                    {
                        Integer newValue;

                        newCount--;
                        if (newCount == 0)
                        {
                            newValue = zeroCount;
                            changed = _alarmValues.clear(newStates);
                        }
                        else
                        {
                            newValue = new Integer(newCount);
                            changed = _alarmValues.set(newStates, newValue);
                        }

                        if (changed && hasNotifier())
                        {
                            _notifier.fireObjectStateSet(getAlarmSystem().getNewAlarmPath(severity), newValue);
                        }

                        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                        {
                            IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                                "1. acknowledgeAlarm [{0}] - {1} - Value = {2}",
                                new Object[]
                                {(changed ? Boolean.TRUE : Boolean.FALSE), newStates, new Integer(newCount)});
                        }

                        // adds one of the acknowledged alarm count
                        final IltState[] ackStates = getAlarmSystem().getAcknowledgedAlarmStates(severity);
                        // ackStates is not checked for null. addSeverityState fills the new and
                        // acknowledged tables together, and remove(severity) empties both
                        // together, so a severity that has new-alarm keys also has acknowledged
                        // keys.
                        final Integer oldAckValue = (Integer)_alarmValues.get(ackStates);
                        int ackCount = oldAckValue != null ? oldAckValue.intValue() : 0;
                        ackCount++;
                        final Integer ackValue = new Integer(ackCount);
                        changed = _alarmValues.set(ackStates, ackValue);

                        if (changed && hasNotifier())
                        {
                            _notifier.fireObjectStateSet(getAlarmSystem().getAcknowledgedAlarmPath(severity), ackValue);
                        }

                        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                        {
                            IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                                "2. acknowledgeAlarm [{0}] - {1} - Value = {2}",
                                new Object[]
                                {(changed ? Boolean.TRUE : Boolean.FALSE), ackStates, new Integer(ackCount)});
                        }
                    }
                }
                else
                {
                    if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINEST))
                    {
                        IltModelLoggers.ilog_tgo_model_state.log(Level.FINEST,
                            "acknowledgeAlarm - Alarm severity state to {0} was not found",
                            new Object[] {severity.getName()});
                    }
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // acknowledgeAlarm


        public void acknowledgeAllAlarms(IltAlarmSeverity severity)
        {
            final boolean changing = hasNotifier();
            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {	// acknowledges all new alarms
                final IltAlarmSystem alarmSystem = getAlarmSystem();
                final IltState[] newStates = alarmSystem.getNewAlarmStates(severity);

                if (newStates != null)
                {
                    boolean changed;
                    // 1. gets new alarms count
                    final Integer oldNewValue = (Integer)_alarmValues.get(newStates);
                    int count = oldNewValue != null ? oldNewValue.intValue() : 0;

                    if (count > 0)
                    {	// 2. removes present value (it will be transferred to the acknowledged alarms)
                        // The new count is cleared rather than set to zero, so a zero count still
                        // has no table entry. The cleared amount is then added to the acknowledged
                        // count. With 3 new and 2 acknowledged alarms, the new count becomes 0 and
                        // the acknowledged count becomes 5.
                        changed = _alarmValues.clear(newStates);
                        // Events here depend on the notifier seen at method entry, not on a fresh
                        // hasNotifier() check.
                        if (changed && changing)
                        {
                            _notifier.fireObjectStateSet(alarmSystem.getNewAlarmPath(severity), zeroCount);
                        }

                        // 3. gets acknowledged alarm count
                        final IltState[] ackStates = alarmSystem.getAcknowledgedAlarmStates(severity);
                        final Integer oldAckValue = (Integer)_alarmValues.get(ackStates);
                        if (oldAckValue != null)
                        {
                            count += oldAckValue.intValue();
                        }

                        // 4. updates the acknowledged alarm value.
                        final Integer ackValue = new Integer(count);
                        // set rather than clear, since the sum includes at least one moved alarm
                        // and is therefore positive.
                        changed = _alarmValues.set(ackStates, ackValue);
                        if (changed && changing)
                        {
                            _notifier.fireObjectStateSet(alarmSystem.getAcknowledgedAlarmPath(severity), ackValue);
                        }
                    }
                }
                else
                {
                    if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.FINE))
                    {
                        IltModelLoggers.ilog_tgo_model_state.log(Level.FINE,
                            "acknowledgeAllAlarms - Alarm severity state to {0} was not found",
                            new Object[] {severity.getName()});
                    }
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // acknowledgeAllAlarms


        public void acknowledgeAllAlarms()
        {
            acknowledgeAllAlarms((IlpFilter)null);
        } // acknowledgeAllAlarms


        /**
         * Removes all new and acknowledged alarm counts for all alarm
         * severities defined in the alarm system.
         */
        public void removeAllAlarms()
        {
            // A null filter clears both counts of every severity.
            removeAllAlarms((IlpFilter)null);
        } // removeAllAlarms


        protected void removeAllNewAlarms(IlpFilter filter)
        {
            // One outer bracket surrounds all per-severity calls, and each of those calls opens
            // its own inner bracket.
            final boolean changing = hasNotifier();
            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {
                final Enumeration e = getAlarmSystem().severities();
                IltAlarmSeverity severity;

                while (e.hasMoreElements())
                {
                    severity = (IltAlarmSeverity)e.nextElement();
                    // A null filter accepts every severity.
                    if (filter == null || filter.accept(severity))
                    {
                        removeAllNewAlarms(severity);
                    }
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // removeAllNewAlarms


        protected void removeAllAcknowledgedAlarms(IlpFilter filter)
        {
            final boolean changing = hasNotifier();
            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {
                final Enumeration e = getAlarmSystem().severities();
                IltAlarmSeverity severity;

                while (e.hasMoreElements())
                {
                    severity = (IltAlarmSeverity)e.nextElement();
                    if (filter == null || filter.accept(severity))
                    {
                        removeAllAcknowledgedAlarms(severity);
                    }
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // removeAllAcknowledgedAlarms


        protected void removeAllAlarms(IlpFilter filter)
        {
            final boolean changing = hasNotifier();
            final IltAlarmSystem alarmSystem = getAlarmSystem();

            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {
                final Enumeration e = alarmSystem.severities();
                IltAlarmSeverity severity;

                while (e.hasMoreElements())
                {
                    severity = (IltAlarmSeverity)e.nextElement();

                    if (filter != null && !filter.accept(severity))
                    {
                        continue;
                    }

                    // A severity with no state is skipped, so the key lookups below never hand
                    // null to clear.
                    if (alarmSystem.get(severity) == null)
                    {
                        continue;
                    }

                    // remove new alarm value
                    _alarmValues.clear(alarmSystem.getNewAlarmStates(severity));
                    // remove acknowledged alarm value
                    _alarmValues.clear(alarmSystem.getAcknowledgedAlarmStates(severity));

                    // Both zero events are sent whenever a notifier exists, even for entries that
                    // were already empty, because the results of clear are not checked.
                    if (changing)
                    {
                        _notifier.fireObjectStateSet(alarmSystem.getNewAlarmPath(severity), zeroCount);
                        _notifier.fireObjectStateSet(alarmSystem.getAcknowledgedAlarmPath(severity), zeroCount);
                    }
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // removeAllAlarms


        protected void acknowledgeAllAlarms(IlpFilter filter)
        {
            final IltAlarmSystem alarmSystem = getAlarmSystem();
            final boolean changing = hasNotifier();

            if (changing)
            {
                _notifier.startChangingObjectState();
            }

            try
            {
                final Enumeration e = alarmSystem.severities();
                IltAlarmSeverity severity;

                while (e.hasMoreElements())
                {
                    severity = (IltAlarmSeverity)e.nextElement();

                    if (filter != null && !filter.accept(severity))
                    {
                        continue;
                    }

                    // Each severity is moved in full by the per-severity overload, inside this
                    // outer bracket.
                    acknowledgeAllAlarms(severity);
                }
            }
            finally
            {
                if (changing)
                {
                    _notifier.endChangingObjectState();
                }
            }
        } // acknowledgeAllAlarms


        // --- Reset -----------------------------------------------------------


        /**
         * Resets the state value by removing all alarms.
         */
        public void reset()
        {
            removeAllAlarms();
        } // reset


        // --- Properties --------------------------------------------------


        /**
         * Returns the highest severity with new alarm remaining. <code>null</code>
         * is returned if no new alarm is found.
         */
        public IltAlarmSeverity internalGetHighestNewAlarmSeverity()
        {
            return internalGetHighestNewAlarmSeverity((IlpFilter)null);
        } // internalGetHighestNewAlarmSeverity


        /**
         * Returns the highest severity with new alarm remaining. <code>null</code>
         * is returned if no new alarm is found.
         */
        public IltAlarmSeverity internalGetHighestNewAlarmSeverity(IlpFilter filter)
        {
            // A linear scan that keeps the severity with the strictly greatest getSeverity() among
            // those with at least one new alarm. On a tie the first one enumerated stays, and
            // Hashtable order decides which one that is. With new alarms at severity values 4 and
            // 2, the result has value 4. Returns null when nothing qualifies.
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if new alarm.
                if (getNewAlarmCount(severity) <= 0)
                {
                    // no new alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestNewAlarmSeverity


        /**
         * Returns the highest severity below the specified one with new alarm
         * remaining. <code>null</code> is returned if no new alarm is found.
         */
        public IltAlarmSeverity internalGetHighestNewAlarmSeverity(IltAlarmSeverity maxSeverity)
        {
            return internalGetHighestNewAlarmSeverity(maxSeverity, null);
        } // internalGetHighestNewAlarmSeverity


        /**
         * Returns the highest severity below the specified one with new alarm
         * remaining. <code>null</code> is returned if no new alarm is found.
         */
        public IltAlarmSeverity internalGetHighestNewAlarmSeverity(IltAlarmSeverity maxSeverity, IlpFilter filter)
        {
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if at or above specified severity.
                if (severity.getSeverity() >= maxSeverity.getSeverity())
                {
                    // not below the specified severity.
                    continue;
                }

                // check if new alarm.
                if (getNewAlarmCount(severity) <= 0)
                {
                    // no new alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestNewAlarmSeverity


        /**
         * Returns the highest severity with acknowledged alarm remaining. <code>null</code>
         * is returned if no acknowledged alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAcknowledgedAlarmSeverity()
        {
            return internalGetHighestAcknowledgedAlarmSeverity((IlpFilter)null);
        } // internalGetHighestAcknowledgedAlarmSeverity


        /**
         * Returns the highest severity with acknowledged alarm remaining.
         * <code>null</code> is returned if no acknowledged alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAcknowledgedAlarmSeverity(IlpFilter filter)
        {
            // Same scan as the new-alarm search, but it counts acknowledged alarms only. Ties keep
            // the first severity enumerated.
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if acknowledged alarm.
                if (getAcknowledgedAlarmCount(severity) <= 0)
                {
                    // no acknowledged alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestAcknowledgedAlarmSeverity


        /**
         * Returns the highest severity below the specified one with
         * acknowledged alarm remaining. <code>null</code> is returned if no
         * acknowledged alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAcknowledgedAlarmSeverity(
            IltAlarmSeverity maxSeverity)
        {
            return internalGetHighestAcknowledgedAlarmSeverity(maxSeverity, null);
        } // internalGetHighestAcknowledgedAlarmSeverity


        /**
         * Returns the highest severity below the specified one with
         * acknowledged alarm remaining. <code>null</code> is returned if no
         * acknowledged alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAcknowledgedAlarmSeverity(
            IltAlarmSeverity maxSeverity, IlpFilter filter)
        {
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if at or above specified severity.
                if (severity.getSeverity() >= maxSeverity.getSeverity())
                {
                    // not below the specified severity.
                    continue;
                }

                // check if acknowledged alarm.
                if (getAcknowledgedAlarmCount(severity) <= 0)
                {
                    // no acknowledged alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestAcknowledgedAlarmSeverity


        /**
         * Returns the highest severity with alarm remaining. <code>null</code>
         * is returned if no alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAlarmSeverity()
        {
            return internalGetHighestAlarmSeverity((IlpFilter)null);
        } // internalGetHighestAlarmSeverity


        /**
         * Returns the highest severity with alarm remaining. <code>null</code>
         * is returned if no alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAlarmSeverity(IlpFilter filter)
        {
            // Same scan, but a severity qualifies when its new and acknowledged counts together
            // are positive.
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if any alarm.
                if (getAlarmCount(severity) <= 0)
                {
                    // no alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestAlarmSeverity


        /**
         * Returns the highest severity below the specified one with alarm
         * remaining. <code>null</code> is returned if no alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAlarmSeverity(IltAlarmSeverity maxSeverity)
        {
            return internalGetHighestAlarmSeverity(maxSeverity, null);
        } // internalGetHighestAlarmSeverity


        /**
         * Returns the highest severity below the specified one with alarm
         * remaining. <code>null</code> is returned if no alarm is found.
         */
        public IltAlarmSeverity internalGetHighestAlarmSeverity(IltAlarmSeverity maxSeverity, IlpFilter filter)
        {
            IltAlarmSeverity highest = null;
            final Enumeration e = getAlarmSystem().severities();
            IltAlarmSeverity severity;

            while (e.hasMoreElements())
            {
                severity = (IltAlarmSeverity)e.nextElement();

                // check if this severity is accepted by the filter.
                if (filter != null && !filter.accept(severity))
                {
                    continue;
                }

                // check if at or above specified severity.
                if (severity.getSeverity() >= maxSeverity.getSeverity())
                {
                    // not below the specified severity.
                    continue;
                }

                // check if any alarm.
                if (getAlarmCount(severity) <= 0)
                {
                    // no alarm.
                    continue;
                }

                // check if severity is greater than current severity.
                if (highest != null && highest.getSeverity() >= severity.getSeverity())
                {
                    // lower severity.
                    continue;
                }

                // updates current highest severity.
                highest = severity;
            }

            return highest;
        } // internalGetHighestAlarmSeverity


        /**
         * Sums the counts stored under each key array, and keys without an entry add 0. For pairs
         * holding 3, nothing and 2, the total is 5. Each element must be an IltState[] key, as
         * returned by getNewAlarmValues or getAcknowledgedAlarmValues, and the sum is not checked
         * for overflow.
         */
        protected int getCount(Object[] values)
        {
            int total = 0;

            if (values != null)
            {
                final IltStateValueTable table = _alarmValues;
                Object o;

                for (int index = 0; index < values.length; index++)
                {
                    o = values[index];
                    final IltState[] path = (IltState[])o;
                    final Integer count = (Integer)table.get(path);

                    if (count != null)
                    {
                        total += count.intValue();
                    }
                }
            }

            return total;
        } // getCount


    } // IltAlarmSystem.State

    //-------------------------------------------------------------------------
} // IltAlarmSystem
