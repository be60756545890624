// Stand-in for ilog.views.faces.IlvFacesPageIdUtil of the graphics framework: only what this project calls.
package ilog.views.faces;
import ilog.views.util.IlvBatchable;

import javax.servlet.http.HttpSessionBindingListener;

public class IlvFacesPageIdUtil {

    /**
     * Always null, since these setters store nothing, unlike the library's.
     */
    public static Object getSessionAttributeWithPageId(String string1) {
        return null;
    }

    public static void setSessionAttributeWithPageId(String string1, Object object12) {
    }
    public static void setSessionAttributeWithPageId(String string1, HttpSessionBindingListener httpSessionBindingListener2) {
    }

    public static Object getSessionAttributeWithPageId(int n1) {
        return null;
    }

    public static void setSessionAttributeWithPageId(int n1, IlvBatchable batchable2) {
    }
}
