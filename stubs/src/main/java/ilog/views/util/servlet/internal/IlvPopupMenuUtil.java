// Stand-in for ilog.views.util.servlet.internal.IlvPopupMenuUtil of the graphics framework: only what this project calls.
package ilog.views.util.servlet.internal;

import javax.servlet.http.HttpServletRequest;

public class IlvPopupMenuUtil {

    public static String[] extractParameterFromRequest(HttpServletRequest httpServletRequest1, String string2) {
        return null;
    }
}
