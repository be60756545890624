// Stand-in for ilog.views.faces.dhtml.renderkit.internal.IlvScriptBundleRepository of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit.internal;

import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;

public class IlvScriptBundleRepository {

    public static void registerBundle(IlvScriptDescriptor scriptDescriptor1) {
    }
}
