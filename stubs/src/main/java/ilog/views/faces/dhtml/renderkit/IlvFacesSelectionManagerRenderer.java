// Stand-in for ilog.views.faces.dhtml.renderkit.IlvFacesSelectionManagerRenderer of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

public class IlvFacesSelectionManagerRenderer {
}
