package ilog.tgo.model;

import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.util.Trace;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A description for a tree of state instances.
 * It registers the states declared as public static fields of a state class.
 */

public class IltStateInfo {

    private Class definingClass;
    private String description;
    /**
     * Holds every registered info in registration order. It is created in the static block at the
     * end of this class.
     */
    static private Vector allInfos;

    /**
     * Allows to access the class that defines this state info.
     */
    public Class getDefiningClass() {
        return definingClass;
    }

    /**
     * Allows to access the description of this state info.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns an enumeration of all existing state infos in JVM.
     */
    public static Enumeration AllStateInfos() {
        return allInfos.elements();
    }

    /**
     * Returns the instance of this class that describes the class
     * aClass. This method returns null if there is no instance in the JVM
     * for the class aClass.
     */
    public static IltStateInfo FromClass(Class aClass) {
        IltStateInfo step;
        // Uses a linear scan and exact class match, so a subclass with no info of its own gets
        // null.
        for (int i = 0, l = allInfos.size(); i < l; i++) {
            step = (IltStateInfo)allInfos.elementAt(i);
            if (step.getDefiningClass() == aClass) {
                return step;
            }
        }
        return null;
    }

    private IltStateInfo parent;

    public IltStateInfo getParent() {
        // Only a non-null parent is cached. If the superclass info is not registered yet, the
        // lookup is retried on a later call. IltState itself has no parent.
        if (parent == null) {
            parent = (definingClass == IltState.class) ?
                null : FromClass(definingClass.getSuperclass());
        }
        return parent;
    }


    /**
     * This method returns <code>true</code> if this state info is the same as
     * or inherited by state.
     */
    public boolean isInside(IltStateInfo state) {
        // Walks up from the argument, so this returns true when this info is the argument or one
        // of its ancestors. A null argument throws NullPointerException.
        IltStateInfo step = state;

        while (true) {
            if (step == this)
                return true;

            step = step.getParent();

            if (step == null)
                return false;
        }
    }

    void initStates(Class clazz) {
        // getFields also returns inherited public fields. The exact type test below skips them,
        // because they are declared with the superclass type.
        Field[] fds = clazz.getFields();
        int len = fds.length;
        IltState state;
        try {
            for (int i = 0; i < len; i++) {
                Field field = fds[i];
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) &&
                    Modifier.isPublic(modifiers))
                    {
                        Class type = field.getType();
                        if (type == clazz) {
                            state = (IltState)field.get(null);
                            // A null field gets a state built by reflection and written back, so
                            // such fields must not be final. An IllegalAccessException stops
                            // processing of all remaining fields, because the try block surrounds
                            // the whole loop.
                            if (state == null) {
                                state = createState(clazz, field.getName());
                                field.set(null, state);
                            } else if (state.getName() == null) {
                                // An existing unnamed state takes the raw field name, while a
                                // created state gets the spaced display name.
                                state.setName(field.getName());
                            }
                            addState(state);
                        }
                    }
            }
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs a public (String, String, String) constructor. Otherwise the exception is printed and
     * null is returned.
     */
    private static IltState createState(Class clazz, String name) {
        name = toDisplayName(name);
        Class[] reqArgs =
            new Class[] {
                String.class,
                String.class,
                String.class };
        IltState state = null;
        try {
            Constructor cons = clazz.getConstructor(reqArgs);
            if (cons != null) {
                state = (IltState) cons.newInstance(
                    new Object[] {
                        name,
                        null,
                        null });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return state;
    }

    /**
     * Inserts a space before every upper-case letter except the first. For example, "OutOfService"
     * becomes "Out Of Service" and "ABC" becomes "A B C".
     */
    private static String toDisplayName(String name) {
        StringBuffer result = new StringBuffer();
        int len = name.length();
        for (int i = 0; i < len; i++) {
            if (i > 0 && Character.isUpperCase(name.charAt(i))) {
                result.append(' ');
            }
            result.append(name.charAt(i));
        }
        return result.toString();
    }

    /**
     * Constructor. Use such code:
     * <pre>
     * metainfo = new IltStateInfo(IltPortState.class, "IltPortState");
     * </pre>
     * in the static initializer of each state class.
     *
     * @param definingClass the class whose states are specified by this info.
     * @param description a short description for this info.
     */
    public IltStateInfo(Class definingClass, String description) {
        this.definingClass = definingClass;
        this.description = description;
        // States are collected before this info is added to allInfos, so FromClass on the defining
        // class returns null until then.
        initStates(definingClass);
        allInfos.addElement(this);
    }

    private Vector states;

    private Vector getStateList() {
        if (states == null) {
            states = new Vector();
        }
        return states;
    }

    /**
     * Returns <code>true</code> if this info already contains state.
     * @return boolean
     */
    public boolean hasState(IltState state) {
        // contains uses IltState.equals, so a state with the same name as one already listed
        // counts as present and addState skips it.
        return getStateList().contains(state);
    }

    /**
     * Returns one of this info's states or null if name is not valid.
     * @param state the state's name.
     */
    public IltState getState(String state) {
        Vector list = getStateList();
        for (int i = 0; i < list.size(); i++) {
            IltState ilts = (IltState) list.get(i);
            // The name must not be null. It is matched against the primary name first, then
            // against every alias.
            if (state.equals(ilts.getName())) {
                return ilts;
            }
            String[] update = ilts.getAliases();
            for (int j = 0; j < update.length; j++) {
                if (state.equals(update[j])) {
                    return ilts;
                }
            }
        }
        return null;
    }

    /**
     * Adds one state to this info set of states.
     * The state must not be null.
     * @param state (IltState) to be added.
     */
    public void addState(IltState state) {
        if (!hasState(state)) {
            getStateList().addElement(state);
        }
    }

    /**
     * Returns an enumeration of states.
     * @return Enumeration
     */
    public Enumeration states() {
        return getStateList().elements();
    }

    //
    // Beans API
    //

    /**
     * Removes this state from the target state info object.
     * @param state state to be removed.
     */
    public void removeState(IltState state) {
        getStateList().removeElement(state);
    }

    /**
     * Returns the exact state or its equivalent (if its name was an
     * older compatible name).
     *
     * @param state the internal state.
     */
    public IltState intern(IltState state) {
        String name = state.getName();
        if (name != null) {
            // The name may be mapped to a compatible current name first. The match is then by name
            // only, and the argument itself is returned when nothing matches.
            name = IltStateNames.GetCompatibilityName(state, name);
            Vector vector = getStateList();
            int count = vector.size();
            for (int i = 0; i < count; i++) {
                IltState portState = (IltState)vector.elementAt(i);
                if (name.equals(portState.getName())) {
                    return portState;
                }
            }
        }
        return state;
    }

    /**
     * Returns a string representation of this state info.
     * @return String
     */
    public String toString() {
        return (getClass().getName() + "[class=" +
                definingClass.getName()  + "]");
    }

    static {
        Trace.BeginInit(IltStateInfo.class);
        // Must run before any IltStateInfo is constructed or looked up. Every static method here
        // reads this vector.
        allInfos = new Vector();
        Trace.EndInit(IltStateInfo.class);
    }

}
