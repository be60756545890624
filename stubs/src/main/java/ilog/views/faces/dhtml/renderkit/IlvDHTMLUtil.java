// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvDHTMLUtil {

    public static int getJSRef(UIComponent uIComponent1) {
        return 0;
    }

    public static Object encodeNamespace(FacesContext facesContext1, String string2) {
        return null;
    }

    public static String getControllerURL() {
        return null;
    }
}
