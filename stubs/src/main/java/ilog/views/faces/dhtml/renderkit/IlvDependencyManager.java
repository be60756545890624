// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDependencyManager of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import javax.faces.component.UIComponent;

public class IlvDependencyManager {

    public boolean isRendered(UIComponent uIComponent1) {
        return false;
    }

    public void addDependencyListener(UIComponent uIComponent1, UIComponent uIComponent2, ComponentCreationListener componentCreationListener3) {
    }
}
