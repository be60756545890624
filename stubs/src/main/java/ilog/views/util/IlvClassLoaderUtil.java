// Stand-in for ilog.views.util.IlvClassLoaderUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import java.net.URL;

public class IlvClassLoaderUtil {

    public static Class forName(Class class11, String string2) {
        return null;
    }

    public static URL getResource(Class class11, String string2) {
        return null;
    }
}
