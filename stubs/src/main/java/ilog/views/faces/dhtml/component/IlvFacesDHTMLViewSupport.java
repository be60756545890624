// Stand-in for ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupport of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.component;

public interface IlvFacesDHTMLViewSupport {
}
