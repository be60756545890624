// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLSizedRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvDHTMLSizedRenderer {

    public Object getReferenceNodeRef(FacesContext facesContext1, UIComponent uIComponent2) {
        return null;
    }
}
