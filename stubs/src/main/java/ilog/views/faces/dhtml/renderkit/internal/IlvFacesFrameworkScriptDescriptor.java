// Stand-in for ilog.views.faces.dhtml.renderkit.internal.IlvFacesFrameworkScriptDescriptor of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit.internal;

public class IlvFacesFrameworkScriptDescriptor {

    public static Object instance;
}
