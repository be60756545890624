// Stand-in for ilog.views.faces.internalutil.TrinidadUtil of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.faces.context.FacesContext;

public class TrinidadUtil {

    public static Object getTrinidadRequestContext(FacesContext facesContext1) {
        return null;
    }
}
