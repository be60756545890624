// Stand-in for ilog.views.servlet.IlvManagerServlet of the graphics framework: only what this project calls.
package ilog.views.servlet;

import ilog.views.faces.dhtml.servlet.IlvFacesManagerServletSupport;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

public class IlvManagerServlet {

    public IlvManagerServlet() {
    }

    public IlvManagerServlet(IlvFacesManagerServletSupport facesManagerServletSupport1) {
    }

    public void init(ServletConfig servletConfig1) throws ServletException {
    }

    public Object getServletContext() {
        return null;
    }

    public Object getServletSupport() {
        return null;
    }
}
