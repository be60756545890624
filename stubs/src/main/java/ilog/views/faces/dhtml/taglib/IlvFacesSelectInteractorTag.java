// Stand-in for ilog.views.faces.dhtml.taglib.IlvFacesSelectInteractorTag of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.taglib;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class IlvFacesSelectInteractorTag {

    protected void setProperties(UIComponent uIComponent1) {
    }

    public FacesContext getFacesContext() {
        return null;
    }
}
