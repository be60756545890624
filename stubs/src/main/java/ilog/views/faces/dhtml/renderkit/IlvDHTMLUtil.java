// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvDHTMLUtil {

    /**
     * The script expression naming the component's object in the page.
     */
    public static String getJSRef(UIComponent component) {
        return "window['" + component.getClientId(javax.faces.context.FacesContext.getCurrentInstance()) + "']";
    }

    public static Object encodeNamespace(FacesContext facesContext1, String string2) {
        return null;
    }

    public static String getControllerURL() {
        return null;
    }
}
