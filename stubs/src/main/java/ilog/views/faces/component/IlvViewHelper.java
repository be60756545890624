// Stand-in for ilog.views.faces.component.IlvViewHelper of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import javax.faces.context.FacesContext;

/**
 * Default methods ignore arguments and getters return null, storing nothing.
 */
public interface IlvViewHelper {

    default String getViewId() {
        return null;
    }

    default void setViewId(String string1) {
    }

    default IlvBasicView getView() {
        return null;
    }

    default void setView(IlvBasicView basicView1) {
    }

    default void updateModel(FacesContext facesContext1) {
    }

    default Object saveState(FacesContext facesContext1) {
        return null;
    }

    default void restoreState(FacesContext facesContext1, Object object12) {
    }
}
