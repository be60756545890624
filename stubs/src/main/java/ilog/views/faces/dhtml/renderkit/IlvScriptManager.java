// Stand-in for ilog.views.faces.dhtml.renderkit.IlvScriptManager of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

public class IlvScriptManager {

    public void addScript(String string1) {
    }

    public void addLocaleScript(Object object11, String string2) {
    }
}
