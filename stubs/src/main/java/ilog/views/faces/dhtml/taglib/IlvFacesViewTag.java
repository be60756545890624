// Stand-in for ilog.views.faces.dhtml.taglib.IlvFacesViewTag of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.taglib;

import javax.faces.component.UIComponent;

public class IlvFacesViewTag {

    protected void setProperties(UIComponent uIComponent1) {
    }

    public void setProperty(UIComponent uIComponent1, String string2, String string3) {
    }

    public void setVBProperty(UIComponent uIComponent1, String string2, String string3) {
    }

    public void release() {
    }

    public Object getServlet() {
        return null;
    }
}
