// Stand-in for ilog.views.faces.component.IlvBasicView of the graphics framework: only what this project calls.
package ilog.views.faces.component;

public class IlvBasicView extends javax.faces.component.UIComponentBase {

    public String getFamily() {
        return "ilog.views.faces";
    }
}
