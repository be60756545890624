// Stand-in for ilog.views.faces.component.IlvFacesComponent of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import javax.faces.context.FacesContext;

/**
 * Default methods do nothing, and isDecodedProperty always answers false.
 */
public interface IlvFacesComponent {

    default void setView(IlvFacesView facesView1) {
    }

    default boolean isDecodedProperty(String string1) {
        return false;
    }

    default void setDecodedProperty(String string1) {
    }

    default void resetDecodedProperties() {
    }

    default void clearDecodedPropertyMap() {
    }

    default Object saveState(FacesContext facesContext1) {
        return null;
    }

    default void restoreState(FacesContext facesContext1, Object object12) {
    }




}
