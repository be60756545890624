// Stand-in for ilog.views.servlet.IlvManagerServletSupport of the graphics framework: only what this project calls.
package ilog.views.servlet;

public class IlvManagerServletSupport {
}
