/*
 * Keeps one strategy record per state class and resolves map and list strategies by inheritance.
 * Each constructed record joins a global list that FromClass searches by class identity; a missing
 * record can come from forcing the class's static initialization and, failing that, is built on
 * the spot. getParent links a record to its superclass's record, stopping at IltObjectState, and
 * the strategy getters walk that chain until a record with a strategy is found.
 */
package ilog.tgo.model;

import ilog.tgo.mapper.state.IltListStateStrategy;
import ilog.tgo.mapper.state.IltMapStateStrategy;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

import java.util.Enumeration;
import java.util.Vector;

public class IltObjectStateInfo {

    private Class definingClass;
    private String description;
    private IltMapStateStrategy mapStrategy;
    private IltListStateStrategy listStrategy;
    private IltObjectStateInfo parent;
    /**
     * Global registry appended to by every constructor; nothing here removes entries.
     */
    private static Vector allInfos;

    static {
        Trace.BeginInit(IltObjectStateInfo.class);
        allInfos = new Vector();
        Trace.EndInit(IltObjectStateInfo.class);
    }

    //////////////////////////////////////////////////////////////
    // Static : find infos
    //////////////////////////////////////////////////////////////
    
    public static Enumeration AllObjectStateInfos() {
        return allInfos.elements();
    }

    /**
     * Linear search by class identity; if two records exist for one class, the first registered
     * wins. With createIfMissing, forcing the class's initialization lets its static metainfo
     * register, and the recursive call with false rechecks without looping. A class that still has
     * none gets a printed hint and a fresh record, which the constructor registers so later
     * lookups find it.
     */
    public static IltObjectStateInfo FromClass(Class clazz, boolean createIfMissing) {
        int len = allInfos.size();
        for (int i = 0; i < len; ++i) {
            IltObjectStateInfo info = (IltObjectStateInfo)allInfos.elementAt(i);
            if (info.getDefiningClass() == clazz) return info;
        }
        if (!createIfMissing) return null;
        String clazzName = clazz.getName();
        IltForceClassInit.LoadInit(clazzName);
        IltObjectStateInfo info2 = FromClass(clazz,false);
        if (info2 == null) {
            System.out.println("ilog.tgo.model.IltObjectState.IltObjectStateInfo: missing IltObjectStateInfo for class " + clazzName + ", try adding");
            System.out.println("  public static IltObjectStateInfo metainfo = new IltObjectStateInfo(" + clazzName + ".class,\"" + clazzName + "\");");
            info2 = new IltObjectStateInfo(clazz, clazzName);
        }
        return info2;
    }
        
    //////////////////////////////////////////////////////////////
    // Construction
    //////////////////////////////////////////////////////////////
        
    public IltObjectStateInfo(Class cl, String desc) {
        definingClass = cl;
        description = desc;
        allInfos.addElement(this);
    }

    public IltObjectStateInfo getParent() {
        if (parent == null) {
            // The root class has no parent; any other class resolves its superclass's record,
            // creating one if needed, and caches it.
            parent = (definingClass == IltObjectState.class ? null : FromClass(definingClass.getSuperclass(),true));
        }
        return parent;
    }

    public Class getDefiningClass() {
        return definingClass;
    }
    
    public String getDescription() {
        return description;
    }

    //////////////////////////////////////////////////////////////
    // map strategy
    //////////////////////////////////////////////////////////////
             
    public IltMapStateStrategy getMapStrategy() {
        if (mapStrategy != null) {
            return mapStrategy;
        } else if (getParent() != null) {
            return parent.getMapStrategy();
        } else {
            return null;
        }
    }

    public void setMapStrategy(IltMapStateStrategy st) {
        mapStrategy = st;
    }

    //////////////////////////////////////////////////////////////
    // list strategy
    //////////////////////////////////////////////////////////////
             
    public IltListStateStrategy getListStrategy() {
        if (listStrategy != null) {
            return listStrategy;
        } else if (getParent() != null) {
            return parent.getListStrategy();
        } else {
            return null;
        }
    }

    public void setListStrategy(IltListStateStrategy st) {
        listStrategy = st;
    }

    public String toString() {
        return getClass().getName() + "[\"" + description + "\"]";    
    }
}
