// Stand-in for ilog.views.util.IlvResourceUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class IlvResourceUtil {

    public static ResourceBundle getBundle(String string1, Locale locale2) {
        return null;
    }

    public static ResourceBundle getBundle(String string1, Locale locale2, ClassLoader classLoader3) {
        return null;
    }

    public static String getCurrentLocaleString(Class class11, String string2) {
        return null;
    }

    public static String getServerLocaleString(Class class11, String string2) {
        return null;
    }
}
