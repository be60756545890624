// Stand-in for ilog.views.util.servlet.IlvServletPageIdUtil of the graphics framework: only what this project calls.
package ilog.views.util.servlet;

import javax.servlet.http.HttpServletRequest;

public class IlvServletPageIdUtil {

    public static void setSessionAttributeWithPageId(HttpServletRequest httpServletRequest1, String string2, Object object13) {
    }

    public static Object getSessionAttributeWithPageId(HttpServletRequest httpServletRequest1, String string2) {
        return null;
    }
}
