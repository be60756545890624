package ilog.tgo.model.internal;

import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class contains informations on a state system, in particular
 * the state system class.
 */
public class IltStateSystemInfo {
  
  private Class definingClass;
  private String description;
  private static Vector infos;
  
  static {
     Trace.BeginInit(IltStateSystemInfo.class);
     infos  = new Vector();
     Trace.EndInit(IltStateSystemInfo.class);
  }
  
  
  /**
   * Returns the class of the defining state system.
   */
  public Class getDefiningClass() {
    return definingClass;
  }

  /**
   * Returns the description of this info.
   */
  public String getDescription() {
    return description;
  }

  
  /**
   * Returns all states system informations.
   */
  public static Enumeration AllStateSystemInfos() {
    return infos.elements();
  }

  /**
   * From the defining class, returns the state system info.
   */
  public static IltStateSystemInfo FromClass(Class clazz) {
    // On cherche dans la liste des infos.
    // Si trouve, on la renvoi sinon, on renvoie null
    for (int i=0, n=infos.size(); i<n; i++) {
      IltStateSystemInfo info = (IltStateSystemInfo)infos.elementAt(i);
      // Compares by class identity; the first info registered for the class wins.
      if (info.getDefiningClass() == clazz)
        return info;
    }
    return null;
  }

  
  /**
   * Creates a StateSystem Info.
   */
  public IltStateSystemInfo(Class clazz, String desc) {
    // Every instance adds itself to the static list, which is never pruned. Several infos may
    // exist for one class.
    definingClass = clazz;
    description   = desc;

    // On l'ajoute a la liste des infos
    infos.addElement(this);
  }

  public String toString() {
    return this.getClass().getName()+"[class="+definingClass.getName()+"]";
  }

}
