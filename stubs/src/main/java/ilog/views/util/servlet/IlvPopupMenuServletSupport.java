// Stand-in for ilog.views.util.servlet.IlvPopupMenuServletSupport of the graphics framework: only what this project calls.
package ilog.views.util.servlet;

public class IlvPopupMenuServletSupport {
}
