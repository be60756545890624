// Stand-in for ilog.views.faces.dhtml.component.IlvFacesSelectionManager of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.component;

import javax.faces.context.FacesContext;

public class IlvFacesSelectionManager {

    public void setFillOnDefaultValue(Boolean boolean1) {
    }

    public void updateModel(FacesContext facesContext1) {
    }

    public Object saveState(FacesContext facesContext1) {
        return null;
    }

    public void restoreState(FacesContext facesContext1, Object object12) {
    }
}
