// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLViewRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

public class IlvDHTMLViewRenderer {
}
