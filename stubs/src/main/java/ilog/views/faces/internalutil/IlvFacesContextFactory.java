// Stand-in for ilog.views.faces.internalutil.IlvFacesContextFactory of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IlvFacesContextFactory {

    public static FacesContext getFacesContext(Object object11, HttpServletRequest httpServletRequest2, HttpServletResponse httpServletResponse3, String string4, String string5, boolean flag6) {
        return null;
    }
}
