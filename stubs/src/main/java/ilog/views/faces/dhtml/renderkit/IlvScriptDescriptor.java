// Stand-in for ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import java.io.Writer;

public class IlvScriptDescriptor {

    public void addScriptsToLoad(IlvScriptManager scriptManager1, Writer writer2) {
    }

    public String getBundleId() {
        return null;
    }

    public IlvScriptDescriptor() {
    }

    public IlvScriptDescriptor(String string1, Object object12) {
    }
}
