// Stand-in for ilog.views.faces.internalutil.IlvRendererUtil of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvRendererUtil {

    public static String getFormClientId(FacesContext facesContext1, UIComponent uIComponent2) {
        return null;
    }
}
