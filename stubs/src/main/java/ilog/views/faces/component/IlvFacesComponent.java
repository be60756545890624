// Stand-in for ilog.views.faces.component.IlvFacesComponent of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import javax.faces.context.FacesContext;

public interface IlvFacesComponent {

    void setView(IlvFacesView facesView1);

    boolean isDecodedProperty(String string1);

    void setDecodedProperty(String string1);

    void resetDecodedProperties();

    void clearDecodedPropertyMap();

    Object saveState(FacesContext facesContext1);

    void restoreState(FacesContext facesContext1, Object object12);




}
