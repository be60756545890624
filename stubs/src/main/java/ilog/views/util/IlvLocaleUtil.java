// Stand-in for ilog.views.util.IlvLocaleUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import com.ibm.icu.util.ULocale;
import java.util.Locale;

public class IlvLocaleUtil {

    public static Object getCurrentLocale() {
        return null;
    }

    public static Object getThreadULocale() {
        return null;
    }

    public static void setThreadULocale(ULocale uLocale1) {
    }

    public static Locale getServerLocale() {
        return null;
    }
}
