/*
 * Keeps a registry of alarm systems keyed by name, held in one instance that is built when the
 * class loads and reached through the static methods. Adding a system whose name is already
 * registered merges it into the registered one instead of replacing it. SetAllAlarmSystems and
 * mergeAlarmSystems use this to fold another controller's systems into the registry. Removal goes
 * by name only.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;

public class IltAlarmSystemController {
  // Static initialization
  static {
    Trace.BeginInit(IltAlarmSystemController.class);
    instance = new IltAlarmSystemController();
    Trace.EndInit(IltAlarmSystemController.class);
  }

  public static void InitAlarmSystem(IltAlarmSystem as) {
    instance.addAlarmSystem(as);
  }

  public static void RemoveAlarmSystem(IltAlarmSystem as) {
    instance.removeAlarmSystem(as);
  }

  public static IltAlarmSystem GetAlarmSystem(String name) {
    return instance.getAlarmSystem(name);
  }

  public static IltAlarmSystemController GetAllAlarmSystems() {
    return instance;
  }

  /**
   * Each system of the given controller is folded into the shared instance through
   * InitAlarmSystem, so matching names merge.
   */
  public static void SetAllAlarmSystems(IltAlarmSystemController alarmSystemController) {
    Enumeration asEnum = alarmSystemController.alarmSystems();
    while (asEnum.hasMoreElements()) {
      InitAlarmSystem((IltAlarmSystem) asEnum.nextElement());
    }
  }

  // Constructor
  protected IltAlarmSystemController() {
  }

  public void addAlarmSystem(IltAlarmSystem as) {
    // A null system is ignored.
    if (as == null)
      return;

    // Entries are keyed by getName, so two systems with the same name end up as one entry.
    IltAlarmSystem localAS = getAlarmSystem(as.getName());
    if (localAS == null) {
      systemTable.put(as.getName(), as);
    } else {
      localAS.merge(as);
    }
  }

  public void removeAlarmSystem(IltAlarmSystem as) {
    if (as == null)
      return;

    // Removes whatever entry has this name, even if that entry is a different object.
    systemTable.remove(as.getName());
  }

  public IltAlarmSystem getAlarmSystem(String name) {
    IltAlarmSystem as = null;
    as = (IltAlarmSystem) systemTable.get(name);
    return as;
  }

  public Enumeration alarmSystems() {
    return systemTable.elements();
  }

  void mergeAlarmSystems(IltAlarmSystemController alarmSystems) {
    if (alarmSystems != null) {
      Enumeration enumAlarmSystems = alarmSystems.systemTable.elements();
      while (enumAlarmSystems.hasMoreElements()) {
        addAlarmSystem(
          (IltAlarmSystem)enumAlarmSystems.nextElement());
      }
    }
  }

  public void debug() {
    System.out.println("IltAlarmSystemController - Debug BEGIN --------------------------");
    // Keys and elements are read in step, and each name is printed before its system.
    Enumeration enumAsNames = systemTable.keys();
    Enumeration enumAlarmSystems = systemTable.elements();
    while (enumAsNames.hasMoreElements()) {
      String asn = (String) enumAsNames.nextElement();
      IltAlarmSystem as = (IltAlarmSystem) enumAlarmSystems.nextElement();
      System.out.println("IltAlarmSystem - " + asn);
      System.out.println(as.toString());
    }
    System.out.println("IltAlarmSystemController - Debug END--------------------------");
  }

  private static IltAlarmSystemController instance;

  // fields
  private Hashtable systemTable = new Hashtable();
}
