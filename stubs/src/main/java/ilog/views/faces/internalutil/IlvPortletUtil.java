// Stand-in for ilog.views.faces.internalutil.IlvPortletUtil of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

public class IlvPortletUtil {

    public static boolean isPortletEnabled() {
        return false;
    }

    public static boolean isPortletContext(Object object11) {
        return false;
    }
}
