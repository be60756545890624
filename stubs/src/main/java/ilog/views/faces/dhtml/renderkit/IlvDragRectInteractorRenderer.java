// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDragRectInteractorRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import java.util.HashMap;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * decode and emitJSSetProperties do nothing; getParameterMap always returns null.
 */
public class IlvDragRectInteractorRenderer {

    protected void emitJSSetProperties(FacesContext facesContext1, UIComponent uIComponent2) throws java.io.IOException {
    }

    public void decode(FacesContext facesContext1, UIComponent uIComponent2) {
    }

    public HashMap getParameterMap(FacesContext facesContext1, UIComponent uIComponent2) {
        return null;
    }
}
