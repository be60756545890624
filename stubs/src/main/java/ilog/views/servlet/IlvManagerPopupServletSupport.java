// Stand-in for ilog.views.servlet.IlvManagerPopupServletSupport of the graphics framework: only what this project calls.
package ilog.views.servlet;

public class IlvManagerPopupServletSupport {
}
