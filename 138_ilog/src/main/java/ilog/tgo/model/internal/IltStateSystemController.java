package ilog.tgo.model.internal;

import ilog.tgo.model.IltStateSystem;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The IltStateSystemController is a list of
 * state systems used by {@link IltAggregateState} objects.
 * <nl>
 * <li> Done a static way to ensure each derived
 *      state systems are defined only one time
 *      (and shared by all).
 * </nl>
 * @see IltStateSystem
 * @see IltAggregateState
 * @see #InitStateSystem
 * @see #RemoveStateSystem
 * @see #GetStateSystem
 * @see #GetAllStateSystems
 * @see #SetAllStateSystems
 */
public class IltStateSystemController {
  
  private Hashtable systems;
  
  /*
   * The shared instance used by the static methods.
   */
  private static IltStateSystemController instance;
  
  static {
     Trace.BeginInit(IltStateSystemController.class);
     // The one shared instance, created at class load; all static methods delegate to it.
     instance = new IltStateSystemController();
     Trace.EndInit(IltStateSystemController.class);
  }
  

  /**
   * Init a state system.
   * Register a state system in the list of all state systems.
   * Add it only once.
   */
  static public void InitStateSystem(IltStateSystem ss) {
    instance.addStateSystem(ss);
  }

  /**
   * Remove a state system.
   */
  static public void RemoveStateSystem(IltStateSystem ss) {
    instance.removeStateSystem(ss);
  }

  /**
   * Return the state system associated to id.
   */
  static public IltStateSystem GetStateSystem(String id) {
    return instance.getStateSystem(id);
  }

  /**
   * Return all the state systems.
   */
  static public IltStateSystemController GetAllStateSystems() {
    return instance;
  }

  /**
   * Update the list of all the state systems from the specified state system controller.
   */
  static public void SetAllStateSystems(IltStateSystemController stateSystems) {
    // Merges rather than replaces: systems absent from the argument are kept, and same-named ones
    // are merged.
    for (Enumeration enumeration=stateSystems.stateSystems(); enumeration.hasMoreElements(); ) {
      IltStateSystem stateSystem = (IltStateSystem)enumeration.nextElement();
      InitStateSystem(stateSystem);
    }
  }

  /**
   * Constructor empty to define a instance.
   */
  protected IltStateSystemController() {
    systems = new Hashtable();
  }

  /**
   * Registers the specified state system.
   */
  public void addStateSystem(IltStateSystem stateSystem) {
    // Keyed by name, which needs the system to be an IltBaseSystem or the cast throws. If the name
    // is already registered, the new system is merged into the existing one and is not itself
    // stored.
    if (stateSystem==null)
      return;
    // S'il existe deja une version avec le meme nom, on y fusionne la nouvelle
    IltStateSystem ss = getStateSystem(((IltBaseSystem)stateSystem).getName());
    // On met la StateSystem dans la liste
    if (ss==null) {
      systems.put(((IltBaseSystem)stateSystem).getName(), stateSystem);
    } else {
      ss.merge(stateSystem);
    }
  }

  /**
   * Removes the specified state system.
   */
  public void removeStateSystem(IltStateSystem stateSystem) {
    if (stateSystem==null)
      return;
    // Removes by name, so whichever system is registered under that name goes, not necessarily
    // this instance.
    systems.remove(((IltBaseSystem)stateSystem).getName());
  }
  
  /**
   * Returns the state system associated with the specified id,
   * <b>null</b> if not found.
   */
  public IltStateSystem getStateSystem(String id) {
    // Returns null for an unknown id.
    IltStateSystem ss=null;
    // Pas de valeur par defaut !
    return (IltStateSystem)systems.get(id);
  }

  /**
   * Returns all the state systems.
   */
  public Enumeration stateSystems() {
    return systems.elements();
  }

  /**
   * Merge two state system controllers.
   * See IltStateSystem.merge() for the details
   * (will incorporate the new instances of states
   * and aliases in the old relevant instances).
   */
  void mergeStateSystems(IltStateSystemController stateSystemController) {
    // On met la StateSystem dans la liste
    if (stateSystemController!=null) {
      // Each system goes through addStateSystem, so same-named systems are merged.
      for (Enumeration enumeration=stateSystemController.systems.elements();
           enumeration.hasMoreElements(); ) {
        IltStateSystem sy = (IltStateSystem)enumeration.nextElement();
        addStateSystem(sy);
      }
    }
  }

  /**
   * Debug.
   */
  public void debug() {
    System.out.println("IltStateSystemController - Debug BEGIN --------------------------");
    // Walks keys and elements in parallel, which assumes both enumerations visit the table in the
    // same order.
    Enumeration enumeration1=systems.keys();
    Enumeration enumeration2=systems.elements();
    while (enumeration1.hasMoreElements()) {
      String id = (String)enumeration1.nextElement();
      IltStateSystem ss = (IltStateSystem)enumeration2.nextElement();
      System.out.println("IltStateSystem - "+id);
      System.out.println(ss.toString());
    }
    System.out.println("IltStateSystemController - Debug END--------------------------");
  }
  
}
