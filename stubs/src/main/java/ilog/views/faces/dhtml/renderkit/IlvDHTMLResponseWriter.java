// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvDHTMLResponseWriter {

    public IlvDHTMLResponseWriter() {
    }

    public IlvDHTMLResponseWriter(FacesContext facesContext1, UIComponent uIComponent2) {
    }

    public void writeJSStringProperty(String string1) {
    }

    public void writeJSStringProperty(String string1, String string2) {
    }

    public void writeJSProxyCreation(String string1, Object[] objects2) {
    }
}
