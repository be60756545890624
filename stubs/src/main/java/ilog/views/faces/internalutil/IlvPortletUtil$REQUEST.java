// Stand-in for ilog.views.faces.internalutil.IlvPortletUtil$REQUEST of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

public class IlvPortletUtil$REQUEST {

    public static Object getPortletSession(Object object11, boolean flag2) {
        return null;
    }
}
