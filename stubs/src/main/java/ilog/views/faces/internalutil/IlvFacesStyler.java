// Stand-in for ilog.views.faces.internalutil.IlvFacesStyler of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.swing.JComponent;

public class IlvFacesStyler {

    public void setStyleSheets(String string1) {
    }

    public IlvFacesStyler() {
    }

    public IlvFacesStyler(JComponent jComponent1, Object object12) {
    }
}
