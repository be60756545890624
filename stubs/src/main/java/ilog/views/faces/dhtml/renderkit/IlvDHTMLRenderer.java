// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class IlvDHTMLRenderer {

    public void encodeEnd(FacesContext facesContext1, UIComponent uIComponent2) throws java.io.IOException{
    }

    public void emitScriptsLoad(ResponseWriter responseWriter1) {
    }
}
