// Stand-in for ilog.views.faces.dhtml.renderkit.IlvFacesTiledViewRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

public class IlvFacesTiledViewRenderer extends ilog.views.faces.dhtml.renderkit.IlvDHTMLSizedRenderer {
}
