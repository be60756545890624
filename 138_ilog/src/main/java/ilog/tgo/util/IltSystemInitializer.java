/*
 * Runs the system initialization once, on a separate thread named "TGO Initializer", and lets
 * other threads wait for it to end. state moves from 0 to 1 when an Init call starts the thread
 * and to 2 when run finishes, whether or not a step failed; every Init returns at once when state
 * is above 0. The caller of Init holds lock while starting the thread, so run's steps begin only
 * after Init unlocks. run calls initSystem, builds a context, a data source and up to four
 * components, then disposes them all again, keeping a failure for GetError.
 */
package ilog.tgo.util;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpDefaultDataSource;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpDefaultContext;
import ilog.mt.IlSynchronizationStrategy;
import ilog.mt.IlSynchronizeOnLockStrategy;
import ilog.tgo.IltSystem;
import ilog.tgo.datasource.IltDefaultDataSource;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltNetworkElement;

import java.applet.Applet;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class IltSystemInitializer {

    public static void WaitInitialization() {
        // run() sets lock and initialized to null after reaching state 2, so a null here means
        // initialization has finished.
        ReentrantLock l = lock;
        Condition c = initialized;
        // The fields are copied first because run clears them; a state of 2 also means there is
        // nothing to wait for.
        if (state == 2 || l == null || c == null)
            return;
        l.lock();
        try {
            // The loop re-checks state after each wake-up, so a spurious wake-up does not end the
            // wait; run sets state to 2 before it signals.
            while (state < 2)
                c.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is reported through GetError instead of being
            // thrown.
            error = e;
        } finally {
            l.unlock();
        }
    }

    public static boolean IsInitialized() {
        return state == 2;
    }

    public static Throwable GetError() {
        // Reading clears the stored error, so a second call returns null unless a new error was
        // recorded in between.
        Throwable t = error;
        error = null;
        return t;
    }

    public static void Init() {
        // state is checked before lock is touched because run sets lock to null when it finishes;
        // a second Init during or after initialization does nothing.
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            new IltSystemInitializer.Initializer() {

                protected void initSystem() {
                    // Only initSystem differs between the Init overloads; their user-resource
                    // hooks are empty.
                    IltSystem.Init();
                }

                protected void initUserResource() {
                }

                protected void disposeUserResource() {
                }

            }.start2();
        } finally {
            l.unlock();
        }
    }

    public static void Init(final String propFileName) {
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            new IltSystemInitializer.Initializer() {

                protected void initSystem() throws Exception {
                    IltSystem.Init(propFileName);
                }

                protected void initUserResource() {
                }

                protected void disposeUserResource() {
                }

            }.start2();
        } finally {
            l.unlock();
        }
    }

    public static void Init(final Applet applet) {
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            new IltSystemInitializer.Initializer() {

                protected void initSystem() throws Exception {
                    IltSystem.Init(applet);
                }

                protected void initUserResource() {
                }

                protected void disposeUserResource() {
                }
            }.start2();
        } finally {
            l.unlock();
        }
    }

    public static void Init(final Applet applet, final String propFileName) {
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            new IltSystemInitializer.Initializer() {

                protected void initSystem() throws Exception {
                    IltSystem.Init(applet, propFileName);
                }

                protected void initUserResource() {
                }

                protected void disposeUserResource() {
                }

            }.start2();
        } finally {
            l.unlock();
        }
    }

    public static void Init(final IlpContext ctx) {
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            new IltSystemInitializer.Initializer() {

                protected void initSystem() {
                    IltSystem.Init(ctx);
                }

                protected void initUserResource() {
                }

                protected void disposeUserResource() {
                }

            }.start2();
        } finally {
            l.unlock();
        }
    }

    /**
     * Takes a caller-built Initializer, whose overridden hooks choose which components are created
     * and which user resources are set up and released.
     */
    public static void Init(IltSystemInitializer.Initializer task) {
        if (state > 0)
            return;
        ReentrantLock l = lock;
        l.lock();
        try {
            task.start2();
        } finally {
            l.unlock();
        }
    }

    protected static abstract class Initializer implements Runnable {

        protected abstract void initUserResource() throws Exception;

        /**
         * Each instantiate hook defaults to true; a subclass returning false skips that component
         * in run, and dispose asks the same hook so it disposes only what run tried to create.
         */
        protected boolean instantiateNetwork() {
            return true;
        }

        protected boolean instantiateEquipment() {
            return true;
        }

        protected boolean instantiateTable() {
            return true;
        }

        protected boolean instantiateTree() {
            return true;
        }

        /**
         * The first exception from a component's dispose ends the disposal calls and is ignored;
         * clearing the data source and disposeUserResource, after the try, still run, and all
         * fields are nulled at the end.
         */
        protected void dispose() {
            try {
                if (instantiateNetwork())
                    disposeInstance(network);
                if (instantiateEquipment())
                    disposeInstance(equipment);
                if (instantiateTable())
                    disposeInstance(table);
                if (instantiateTree())
                    disposeInstance(tree);
            } catch (Exception e) {
            }
            if (dataSource != null)
                ((IlpDefaultDataSource) dataSource).clear();
            disposeUserResource();
            context = null;
            network = equipment = table = tree = dataSource = null;
        }

        protected abstract void initSystem() throws Exception;

        protected abstract void disposeUserResource();

        void start2() {
            state = 1;
            Thread t = new Thread(this, "TGO Initializer");
            t.start();
        }

        public void run() {
            // The lock is held across every step, so a WaitInitialization caller that reaches
            // lock() meanwhile blocks until the finally below has signalled and unlocked.
            lock.lock();
            try {
                initSystem();
                initContext();
                initDataSource();
                if (instantiateNetwork())
                    network = createInstance("ilog.cpl.IlpNetwork");
                if (instantiateEquipment())
                    equipment = createInstance("ilog.cpl.IlpEquipment");
                if (instantiateTable())
                    table = createInstance("ilog.cpl.IlpTable");
                if (instantiateTree())
                    tree = createInstance("ilog.cpl.IlpTree");
                initUserResource();
            } catch (Exception e) {
                // A failing step stops the remaining ones; its exception is stored for GetError.
                error = e;
            } finally {
                // Order matters: state becomes 2 before signalAll so woken waiters leave their
                // loop, signalAll needs the lock still held, and lock and initialized are cleared
                // only after unlock, which WaitInitialization reads as finished.
                state = 2;
                dispose();
                initialized.signalAll();
                lock.unlock();
                lock = null;
                initialized = null;
            }
        }

        private void initContext() {
            context = new IlpDefaultContext();
            IlSynchronizationStrategy strategy = new IlSynchronizeOnLockStrategy();
            context.addService(ilog.mt.IlSynchronizationStrategy.class,
                    strategy);
        }

        private void initDataSource() {
            dataSource = new IltDefaultDataSource(context);
            // Two network elements are added, child with root as its parent; child is added before
            // root.
            IlpObject root = createNetworkElement("root");
            IlpObject child = createNetworkElement("child");
            dataSource.setParent(child, root);
            dataSource.addObject(child);
            dataSource.addObject(root);
        }

        private Object createInstance(String className)
                throws ClassNotFoundException, SecurityException,
                NoSuchMethodException, IllegalArgumentException,
                InstantiationException, IllegalAccessException,
                InvocationTargetException {
            // The class is loaded by name, built through its constructor taking an IlpContext, and
            // given the data source through setDataSource(IlpDataSource); if the class or either
            // member cannot be found, the reflective call throws and run records the exception.
            Class clazz = Class.forName(className);
            Constructor ctor = clazz
                    .getConstructor(new Class[] { IlpContext.class });
            Object obj = ctor.newInstance(new Object[] { context });
            Method m = clazz.getMethod("setDataSource",
                    new Class[] { IlpDataSource.class });
            m.invoke(obj, new Object[] { dataSource });
            return obj;
        }

        private void disposeInstance(Object obj) throws SecurityException,
                NoSuchMethodException, IllegalArgumentException,
                IllegalAccessException, InvocationTargetException {
            Class clazz = obj.getClass();
            Method m = clazz.getMethod("dispose", (Class[]) null);
            m.invoke(obj, (Object[]) null);
        }

        private IlpObject createNetworkElement(String name) {
            IltNetworkElement elem = new IltNetworkElement(name);
            // This first object state is replaced below by one whose alarm state holds a single
            // Major alarm, which is the value the element keeps.
            elem.setAttributeValue("objectState", new IltBellcoreObjectState());
            IltBellcoreObjectState os = new IltBellcoreObjectState();
            Object tmpObj = os.getAlarmState();
            ((IltAlarm.State) tmpObj).addNewAlarm(IltAlarm.Severity.Major);
            elem.setAttributeValue("objectState", os);
            return elem;
        }

        private Object network;
        private Object equipment;
        private Object table;
        private Object tree;
        private IltDefaultDataSource dataSource;
        private IlpDefaultContext context;
    }

    /**
     * volatile so that Init and WaitInitialization see what run writes from its own thread,
     * including the final nulls on lock and initialized; the lock is non-fair.
     */
    static private volatile ReentrantLock lock = new ReentrantLock(false);
    static private volatile Condition initialized = lock.newCondition();
    static private volatile int state = 0;

    static private Throwable error = null;

}
