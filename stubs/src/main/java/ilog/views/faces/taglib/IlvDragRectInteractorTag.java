// Stand-in for ilog.views.faces.taglib.IlvDragRectInteractorTag of the graphics framework: only what this project calls.
package ilog.views.faces.taglib;

import javax.faces.component.UIComponent;

public class IlvDragRectInteractorTag {

    protected void setProperties(UIComponent uIComponent1) {
    }

    public boolean setVBProperty(UIComponent uIComponent1, String string2, String string3) {
        return false;
    }

    public boolean isValueReference(String string1) {
        return false;
    }

    public void setProperty(UIComponent uIComponent1, String string2, String string3) {
    }
}
