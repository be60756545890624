// Stand-in for ilog.views.util.servlet.internal.IlvServletUtil of the graphics framework: only what this project calls.
package ilog.views.util.servlet.internal;

import javax.servlet.http.HttpServletRequest;

public class IlvServletUtil {

    public static int getIntParameter(HttpServletRequest httpServletRequest1, String string2) {
        return 0;
    }

    public static boolean getOptionalBooleanParameter(HttpServletRequest httpServletRequest1, String string2, boolean flag3) {
        return false;
    }
}
