// Stand-in for ilog.views.servlet.internal.IlvManagerServletUtil of the graphics framework: only what this project calls.
package ilog.views.servlet.internal;

import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import javax.servlet.http.HttpServletRequest;

public class IlvManagerServletUtil {

    public static IlvRect getBBoxParameter(HttpServletRequest httpServletRequest1) {
        return null;
    }

    public static IlvTransformer getTransformer(IlvRect rect1, int n2, int n3) {
        return null;
    }

    public static String[] getLayerParameter(HttpServletRequest httpServletRequest1) {
        return null;
    }

    public static void setVisibleLayers(IlvManagerView managerView1, String[] strings2, IlvManagerLayer[] managerLayers3) {
    }
}
