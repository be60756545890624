// Stand-in for ilog.views.faces.dhtml.interactor.IlvFacesSelectInteractor of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.interactor;

import javax.faces.context.FacesContext;

public class IlvFacesSelectInteractor {

    public void updateModel(FacesContext facesContext1) {
    }

    public Object saveState(FacesContext facesContext1) {
        return null;
    }

    public void restoreState(FacesContext facesContext1, Object object12) {
    }
}
