// Stand-in for ilog.views.faces.component.IlvViewHelper of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import javax.faces.context.FacesContext;

public interface IlvViewHelper {

    String getViewId();

    void setViewId(String string1);

    IlvBasicView getView();

    void setView(IlvBasicView basicView1);

    void updateModel(FacesContext facesContext1);

    Object saveState(FacesContext facesContext1);

    void restoreState(FacesContext facesContext1, Object object12);
}
