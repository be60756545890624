package ilog.tgo.util.internal;

import ilog.views.util.IlvClassLoaderUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * This class is used to initialize a class with unknown name.
 */
public abstract class IltForceClassInit {

    /**
     * Loads, initializes, and verifies that a given class is correctly
     * loaded.
     * @param className the class name.
     * @exception Error if the class is not correctly loaded.
     */
    public static void LoadInit(String className) {
        Class clc;
        try {
            // The class is loaded through IlvClassLoaderUtil, relative to this class.
            clc = IlvClassLoaderUtil.forName(IltForceClassInit.class,
                                             className);
            // getMethods lists public methods only, inherited ones included. The first static void
            // method whose single parameter is IltForceClassInit is called, whatever its name.
            Method[] methods = clc.getMethods();
            int l = methods.length;
            int i;
            for (i = 0; i < l; i++) {
                Method m = methods[i];
                if (Modifier.isStatic(m.getModifiers()) &&
                    m.getReturnType() == Void.TYPE) {
                    // looks for a public static void method taking a single
                    // IltForceClassInit argument
                    Class types[] = m.getParameterTypes();
                    if (types.length == 1 &&
                        types[0] == IltForceClassInit.class) {
                        // The argument is null; the parameter type only serves to pick the method.
                        m.invoke(null, new Object[] {null});
                        break;
                    }
                }
            }
            // i equals l only if the loop ended without finding a matching method.
            if (i == l) {
                throw new Error("IltForceClassInit: " + clc + " has no "
                                + "\"public static void forceinit "
                                + "(IltForceClassInit object)\"");
            }
            // Each caught failure prints a trace and falls through to the Error below. Other
            // throwables propagate unchanged.
            return;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Prints the exception thrown by the invoked method itself, not the reflection
            // wrapper.
            e.getTargetException().printStackTrace();
        }
        throw new Error("IltForceClassInit: cannot load and initialize class "
                        + className);
    }

    private IltForceClassInit() {}
}
