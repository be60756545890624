// Stand-in for ilog.views.faces.dhtml.servlet.IlvFacesPopupMenuActionListener of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.servlet;

public class IlvFacesPopupMenuActionListener implements ilog.views.servlet.ServerActionListener {
}
