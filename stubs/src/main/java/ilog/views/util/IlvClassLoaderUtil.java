// Stand-in for ilog.views.util.IlvClassLoaderUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import java.net.URL;

public class IlvClassLoaderUtil {

    /**
     * The named class, loaded by the loader of the given class, else by the thread's loader.
     */
    public static Class forName(Class relativeTo, String className) throws ClassNotFoundException {
        try {
            return Class.forName(className, true, relativeTo.getClassLoader());
        } catch (ClassNotFoundException e) {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                throw e;
            }
            return Class.forName(className, true, loader);
        }
    }

    /**
     * The resource found relative to the given class, else by the thread's loader.
     */
    public static URL getResource(Class relativeTo, String name) {
        URL url = relativeTo.getResource(name);
        if (url == null && Thread.currentThread().getContextClassLoader() != null) {
            url = Thread.currentThread().getContextClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
        }
        return url;
    }
}
