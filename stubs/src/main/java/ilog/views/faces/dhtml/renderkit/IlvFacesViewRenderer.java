// Stand-in for ilog.views.faces.dhtml.renderkit.IlvFacesViewRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import ilog.views.faces.component.IlvFacesView;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Every method ignores its arguments: dependency resolution, decoding and encoding do nothing,
 * isTiled answers false, and the lookups return null.
 */
public class IlvFacesViewRenderer {

    protected void resolveDependencies(UIComponent uIComponent1, IlvDependencyManager dependencyManager2) {
    }

    public void resolveDependency(IlvFacesView facesView1, String string2, String string3, IlvDependencyManager dependencyManager4) {
    }

    protected void emitJSSetProperties(FacesContext facesContext1, UIComponent uIComponent2) throws java.io.IOException {
    }

    public boolean isTiled(UIComponent uIComponent1) {
        return false;
    }

    protected Object getTiledRenderer() {
        return null;
    }

    public Object getReferenceNodeRef(FacesContext facesContext1, UIComponent uIComponent2) {
        return null;
    }

    public void decode(FacesContext facesContext1, UIComponent uIComponent2) {
    }

    public Object getParameterMap(FacesContext facesContext1, UIComponent uIComponent2) {
        return null;
    }

    public void encodeBegin(FacesContext facesContext1, UIComponent uIComponent2) throws java.io.IOException{
    }

    public void encodeRecursive(FacesContext facesContext1, UIComponent uIComponent2) {
    }
}
