// Stand-in for ilog.views.faces.component.IlvFacesComponentBase of the graphics framework: only what this project calls.
package ilog.views.faces.component;

public class IlvFacesComponentBase extends javax.faces.component.UIComponentBase {

    public String getFamily() {
        return getClass().getName();
    }
}
