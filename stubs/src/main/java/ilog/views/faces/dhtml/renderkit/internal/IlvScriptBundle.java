// Stand-in for ilog.views.faces.dhtml.renderkit.internal.IlvScriptBundle of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit.internal;

public interface IlvScriptBundle {
}
