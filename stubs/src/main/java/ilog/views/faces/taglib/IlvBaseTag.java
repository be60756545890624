// Stand-in for ilog.views.faces.taglib.IlvBaseTag of the graphics framework: only what this project calls.
package ilog.views.faces.taglib;

import javax.faces.component.UIComponent;

public class IlvBaseTag {

    protected void setProperties(UIComponent uIComponent1) {
    }

    public void setVBProperty(UIComponent uIComponent1, String string2, String string3) {
    }
}
