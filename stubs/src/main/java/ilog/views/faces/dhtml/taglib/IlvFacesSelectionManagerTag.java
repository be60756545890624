// Stand-in for ilog.views.faces.dhtml.taglib.IlvFacesSelectionManagerTag of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.taglib;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvFacesSelectionManagerTag {

    protected void setProperties(UIComponent uIComponent1) {
    }

    public FacesContext getFacesContext() {
        return null;
    }

    public void setVBProperty(UIComponent uIComponent1, String string2, String string3) {
    }
}
