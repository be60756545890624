package ilog.tgo.util.internal;

import java.util.Vector;

/**
 * This class ensures that none of a given set of classes
 * will ever be  garbage-collected.
 *
 * To add classes to the set, use the static method
 * <code>Register</code>
 * To release all the classes previously registered, use
 * the static method <code>Release</code>.
 * 
 */
public class IltUncollectable {
    /**
     * Use to store the set of registered classes.
     */
    private static Vector<Class<?>> classes = new Vector<Class<?>>();

    /**
     * A thread that is used to hold a reference to
     * this class.
     */
    private static Thread keepAliveThread = new Thread() {

        // Holds a strong reference to this class for as long as the thread object is reachable
        // from the static field.
        public Object permanentReference = IltUncollectable.class;

        public void run() {
            permanentReference = null;
        }
    };

    /**
     * Registers a class.
     *
     * When you register a class, you ensure that it will never
     * be garbage-collected.
     *
     * @param clazz the class to register.
     */
    public static void Register(Class<?> clazz) {
        // The Vector keeps each class strongly reachable until Release. A class registered twice
        // is stored twice.
        classes.addElement(clazz);
    }

    /**
     * Releases all the classes previously registered.
     */
    public static void Release() {
        if (null != keepAliveThread) {
            // run() executes directly on the calling thread; no thread is started. It just clears
            // the reference before the field is nulled.
            keepAliveThread.run();
            keepAliveThread = null;
        }
        // Register still works after Release, but keepAliveThread stays null.
        classes.clear();
    }
}
